/*
 * Shows the live magnetic field strength and rates it as good or disturbed. init gets the
 * SensorManager. onResume registers the magnetometer listener at UI rate and onPause removes it,
 * so readings and status updates arrive only while the screen is in front. Until the first reading
 * arrives, the status shows the good label.
 */
package com.melvovan.salklj.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.graphics.Color
import android.os.Bundle
import com.melvovan.salklj.base.BaseAdActivity
import com.melvovan.salklj.databinding.ActivityExplainBinding
import com.ly.tool.util.PublicUtil
import kotlin.math.sqrt

class ExplainActivity : BaseAdActivity<ActivityExplainBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        title = "校准说明"
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        binding.tvStatus.text = "良好"
    }

    private var mSensorManager: SensorManager? = null

    private val mSensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                // Takes the length of the three-axis field vector in microtesla. For example, (30,
                // 40, 0) gives sqrt(900 + 1600 + 0) = 50.
                val fieldStrength = sqrt(
                    (event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]).toDouble()
                )
                binding.tvMagnetic.text = "${PublicUtil.round(fieldStrength, 1)}uT"
                // The inclusive 20–70 band counts as good and is shown in blue. A reading of 50
                // passes, while (60, 60, 0) gives about 84.9, falls outside the band and shows
                // disturbance in red.
                if (fieldStrength >= 20 && fieldStrength <= 70) {
                    binding.tvStatus.text = "良好"
                    binding.tvStatus.setTextColor(Color.parseColor("#3A7FD9"))
                } else {
                    binding.tvStatus.text = "干扰"
                    binding.tvStatus.setTextColor(Color.parseColor("#D61F1F"))
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    private fun registerSensor() {
        // Registration is skipped while the nullable manager field is unset.
        if (null != mSensorManager) {
            val magneticSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            mSensorManager!!.registerListener(
                mSensorEventListener,
                magneticSensor,
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    private fun unregisterSensor() {
        if (null != mSensorManager) {
            mSensorManager!!.unregisterListener(mSensorEventListener)
        }
    }

    override fun onResume() {
        super.onResume()
        registerSensor()
    }

    /**
     * This pairs with the registration in onResume. Without it, the listener would keep receiving
     * events and updating views while the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        unregisterSensor()
    }

    override fun createObserver() {
    }

}
