/*
 * Toggles the camera torch from the light sensor. start stores the camera manager and registers
 * for light events; each event turns the torch on at or below 45 lux and off at or above 450 lux.
 * stop unregisters and drops the manager, so late events do nothing.
 */
package com.evrozo.ocr.scanner;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.evrozo.ocr.scanner.camera.CameraManager;

/** Turns the torch on in the dark and off in the light while scanning (the light sensor). */
final class DisplayController implements SensorEventListener {
    /**
     * The wide gap between the two thresholds keeps the torch from flickering near a single value;
     * readings between 45 and 450 lux leave it as it is.
     */
    private static final float DARK_LUX = 45f;
    private static final float BRIGHT_LUX = 450f;

    private final Activity activity;
    private CameraManager cameraManager;

    DisplayController(Activity activity) {
        this.activity = activity;
    }

    void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // On a device without a light sensor nothing is registered and the torch is never
        // switched.
        Sensor light = sm == null ? null : sm.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (light != null) {
            sm.registerListener(this, light, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    void stop() {
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) {
            sm.unregisterListener(this);
        }
        cameraManager = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (cameraManager == null) {
            return;
        }
        float lux = event.values[0];
        if (lux <= DARK_LUX) {
            cameraManager.setTorch(true);
        } else if (lux >= BRIGHT_LUX) {
            cameraManager.setTorch(false);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
