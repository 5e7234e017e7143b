/*
 * Feeds magnetometer readings to ExplainActivity and checks the field strength text and the status
 * it shows. The sensor is added to the shadow SensorManager before setup, so the activity finds it
 * when it registers its listener.
 */
package com.melvovan.salklj.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class ExplainActivityTest {

    @Test
    fun showsFieldStrengthAndWhetherItIsDisturbed() {
        val controller = Robolectric.buildActivity(ExplainActivity::class.java)
        val sensorManager = controller.get().applicationContext
            .getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Must come before setup(), because the listener registration in the activity's start
        // needs a magnetic sensor to exist.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        val activity = controller.setup().get()

        // The strength is the vector length: sqrt(30² + 40² + 0²) = 50, shown as 50.0uT with the
        // good status.
        send(sensorManager, 30f, 40f, 0f)
        assertEquals("50.0uT", activity.binding.tvMagnetic.text)
        assertEquals("良好", activity.binding.tvStatus.text)

        // sqrt(60² + 80²) = 100 gives the disturbed status, so the limit lies above 50 and at most
        // 100.
        send(sensorManager, 60f, 80f, 0f)
        assertEquals("100.0uT", activity.binding.tvMagnetic.text)
        assertEquals("干扰", activity.binding.tvStatus.text)
    }

    private fun send(sensorManager: SensorManager, x: Float, y: Float, z: Float) {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensor, floatArrayOf(x, y, z)).build()
        )
    }
}
