/*
 * Turns accelerometer and magnetometer readings into a compass heading. start registers this
 * object for both sensors, and each event stores a copy of its sensor's latest values. Once both
 * sets of values are present, a rotation matrix and orientation are computed and the heading goes
 * to the listener. stop unregisters from both sensors.
 */
package com.melvovan.salklj.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The heading in degrees (0 = north, clockwise to 360) from the accelerometer and the
 * magnetometer. Readings arrive between start and stop, once both sensors have reported.
 */
public class CompassUtil implements SensorEventListener {

    private final SensorManager sensorManager;
    private CompassListener listener;
    private float[] gravity;
    private float[] geomagnetic;

    public CompassUtil(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The values are copied because the framework may reuse the event's values array for
            // later events.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        // getRotationMatrix returns false when it cannot compute a matrix, for example in free
        // fall, and that event is then dropped.
        float[] r = new float[9];
        if (gravity == null || geomagnetic == null || !SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(r, orientation);
        // orientation[0] is the azimuth in radians from -π to π. For example, -90° becomes (-90 +
        // 360) % 360 = 270, and 45° stays 45.
        float degree = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
        if (listener != null) {
            listener.onChange(degree);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface CompassListener {
        void onChange(float degree);
    }
}
