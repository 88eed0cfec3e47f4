/*
 * The caller registers this object with a SensorManager and sets a listener. onSensorChanged turns
 * each accelerometer sample into a total force in g. Past the threshold, it updates the shared
 * timestamp and count and then calls the listener with the running count.
 */
package com.online.AndroidJalratix.game;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells its listener of each shake of the device: an acceleration above 2.7 g, at most one every 500 ms; the count
 * of shakes starts again after 3 s without one.
 */
public class ShakeDetector implements SensorEventListener {

    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7F;
    private static final int SHAKE_SLOP_TIME_MS = 500;
    private static final int SHAKE_COUNT_RESET_TIME_MS = 3000;

    private OnShakeListener mListener;
    private long mShakeTimestamp;
    private int mShakeCount;

    public interface OnShakeListener {
        void onShake(int count);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mListener == null) return;
        // Dividing by earth gravity puts each axis in g. For example, (20, 15, 9.81) m/s² gives
        // about 2.04, 1.53 and 1.00, and gForce is the square root of 7.50, about 2.74, which is
        // above 2.7 and counts.
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            long now = System.currentTimeMillis();
            // A sample within 500 ms of the last counted shake is dropped without touching the
            // timestamp or the count; with the last shake at 1000 and now at 1400, it returns.
            if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) return;
            // mShakeTimestamp starts at 0, so the first shake always resets the count and reports
            // 1.
            if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) mShakeCount = 0;
            mShakeTimestamp = now;
            mShakeCount++;
            mListener.onShake(mShakeCount);
        }
    }
}
