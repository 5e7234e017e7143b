/*
 * Tests the compass and satellite readouts of RadarFragment, reached through MainActivity's first
 * menu entry. setUp grants location permissions and registers accelerometer and magnetometer
 * sensors. turnTo then drives them with a flat-device reading whose horizontal field points at the
 * requested heading. sendSatellites pushes one GnssStatus through the shadow LocationManager, and
 * counts reads the three count labels. A plain login shows the pay tip and zero counts, while an
 * account given MapVr through Vip.buyMapVr hides the tip and shows per-system numbers.
 */
package com.melvovan.salklj.fragment

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.GnssStatus
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.melvovan.salklj.R
import com.melvovan.salklj.TestServer
import com.melvovan.salklj.Vip
import com.melvovan.salklj.activity.MainActivity
import com.melvovan.salklj.dialog.PayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class RadarFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Events sent through this manager's shadow go to the listeners registered with it, which is
     * how turnTo reaches the fragment.
     */
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both sensors are added here so that getDefaultSensor in send finds them; Robolectric's
        // sensor manager returns null for sensor types that were never added.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
    }

    @Test
    fun lockedShowsHeadingAndVipTipButNoSatellites() {
        TestServer.login("radar1", "abc123")
        val radar = launchRadar()

        turnTo(90.0)
        assertEquals("90°", radar.binding.tvData.text.toString())
        assertEquals(View.VISIBLE, radar.binding.llPayVipTip.visibility)
        radar.binding.llPayVipTip.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PayDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        sendSatellites(radar)
        // A heading update follows the GNSS status, so the counts are read after another sensor
        // event; for an account without MapVr they must still all read zero.
        turnTo(180.0)
        assertEquals(listOf("0颗卫星", "0颗卫星", "0颗卫星"), counts(radar))
    }

    @Test
    fun withMapVrCountsEachSystem() {
        Vip.buyMapVr("radar2")
        val radar = launchRadar()

        assertEquals(View.GONE, radar.binding.llPayVipTip.visibility)
        sendSatellites(radar)
        turnTo(45.0)
        // Seven satellites are sent. The three labels read 2, 1 and 3, matching the Beidou, GPS
        // and GLONASS totals, and the single Galileo satellite appears in none of them.
        assertEquals(listOf("2颗卫星", "1颗卫星", "3颗卫星"), counts(radar))
    }

    private fun launchRadar(): RadarFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.llMenu1.performClick()
        // Idling lets the menu click's fragment work finish before the fragment is looked up by
        // tag f0.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("f0") as RadarFragment
    }

    /** Device lying flat, its top pointing [degree] clockwise from magnetic north. */
    private fun turnTo(degree: Double) {
        val r = Math.toRadians(degree)
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f)
        // For heading θ the field is (−30 sin θ, 30 cos θ, −40). At 0° it lies along +y, toward
        // the device top; at 90° it is (−30, 0, −40), which must read as 90°. Gravity along +z
        // keeps the device flat, and the −40 vertical part does not change the heading.
        send(Sensor.TYPE_MAGNETIC_FIELD, (-30 * sin(r)).toFloat(), (30 * cos(r)).toFloat(), -40f)
    }

    private fun send(type: Int, x: Float, y: Float, z: Float) {
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensorManager.getDefaultSensor(type), floatArrayOf(x, y, z)).build()
        )
    }

    /** Two Beidou, one GPS, three GLONASS and one Galileo satellite. */
    private fun sendSatellites(radar: RadarFragment) {
        val types = listOf(GnssStatus.CONSTELLATION_BEIDOU, GnssStatus.CONSTELLATION_BEIDOU, GnssStatus.CONSTELLATION_GPS,
            GnssStatus.CONSTELLATION_GLONASS, GnssStatus.CONSTELLATION_GLONASS, GnssStatus.CONSTELLATION_GLONASS,
            GnssStatus.CONSTELLATION_GALILEO)
        val status = GnssStatus.Builder().apply {
            types.forEachIndexed { i, type ->
                addSatellite(type, i + 1, 30f, 45f, i * 50f, true, true, true, false, 0f, false, 0f)
            }
        }.build()
        val locationManager = radar.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).sendGnssStatus(status)
        // Idling runs any main-looper work the status caused before the labels are read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun counts(radar: RadarFragment) =
        listOf(R.id.tvSatelliteCount1, R.id.tvSatelliteCount2, R.id.tvSatelliteCount3)
            .map { radar.binding.root.findViewById<TextView>(it).text.toString() }
}
