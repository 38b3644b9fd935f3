package com.tencent.qqlive.qadcore.canvasad.legonative.widget.views;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the gyroscope's rotation around the vertical axis into a pan progress in [-1, 1] for
 * panorama image views; register while shown, unregister when hidden.
 */
public class GyroscopeObserver implements SensorEventListener {
    private static final float NS2S = 1.0f / 1000000000.0f;
    /** Rotation (radians) that pans from the centre to an edge. */
    private static final double MAX_ROTATE_RADIAN = Math.PI / 9;

    private SensorManager sensorManager;
    private long lastTimestamp;
    private double rotateRadian;
    private final List<PanoramaImageView> views = new ArrayList<>();

    public void register(Context context) {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
        }
        lastTimestamp = 0;
        rotateRadian = 0;
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    void addPanoramaImageView(PanoramaImageView view) {
        if (view != null && !views.contains(view)) {
            views.add(view);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp == 0) {
            lastTimestamp = event.timestamp;
            return;
        }
        double dt = (event.timestamp - lastTimestamp) * NS2S;
        lastTimestamp = event.timestamp;
        rotateRadian += event.values[1] * dt;
        rotateRadian = Math.max(-MAX_ROTATE_RADIAN, Math.min(MAX_ROTATE_RADIAN, rotateRadian));
        float progress = (float) (rotateRadian / MAX_ROTATE_RADIAN);
        for (PanoramaImageView view : views) {
            view.updateProgress(progress);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
