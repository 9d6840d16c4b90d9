package com.quatatec.anim.handler;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.quatatec.anim.view.GyroscopeLottieView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Turns the phone's gyroscope into the tilt of the weather animations: while started, the turn
 * rates are summed into two angles (each held within a quarter turn), and every registered view is
 * told them as a share of that quarter turn.
 */
public final class GyroscopeManager implements SensorEventListener {
    private static final GyroscopeManager INSTANCE = new GyroscopeManager();
    private static final float NS_TO_S = 1f / 1000000000f;
    private static final double MAX_ANGLE = Math.PI / 2;

    private final Set<GyroscopeLottieView> views = new LinkedHashSet<>();
    private SensorManager sensorManager;
    private long lastTimestamp;
    private double angleX;
    private double angleY;

    private GyroscopeManager() {
    }

    public static GyroscopeManager getInstance() {
        return INSTANCE;
    }

    public void register(GyroscopeLottieView view) {
        views.add(view);
    }

    public void unregister(GyroscopeLottieView view) {
        views.remove(view);
    }

    /** Listens to the gyroscope, where the device has one. */
    public void start(Context context) {
        if (sensorManager != null) {
            return;
        }
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) {
            sensorManager = manager;
            manager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        lastTimestamp = 0;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp != 0) {
            float dt = (event.timestamp - lastTimestamp) * NS_TO_S;
            angleX = clamp(angleX + event.values[1] * dt);
            angleY = clamp(angleY + event.values[0] * dt);
            for (GyroscopeLottieView view : views) {
                view.update(angleX / MAX_ANGLE, angleY / MAX_ANGLE);
            }
        }
        lastTimestamp = event.timestamp;
    }

    private static double clamp(double angle) {
        return Math.max(-MAX_ANGLE, Math.min(MAX_ANGLE, angle));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
