/*
 * Turns gyroscope readings into tilt updates for GyroscopeLottieView instances through one shared
 * instance. A map tracks whether each view's activity is registered, and a list holds the
 * registered activities. register records the activity, marks its views active and attaches this
 * listener at SENSOR_DELAY_GAME. onSensorChanged multiplies angular speed by the time since the
 * previous event, adds it to each active view's angles, clamps them to ±maxAngle and passes ratios
 * in [-1, 1] to update. unregister clears the activity's views and detaches the sensor once no
 * activity remains.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.View;

import com.quatatec.anim.view.GyroscopeLottieView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GyroscopeSensorManager implements SensorEventListener {

    public GyroscopeSensorManager() {}

    public static class Holder {
        public final static GyroscopeSensorManager INSTANCE = new GyroscopeSensorManager();
        public static GyroscopeSensorManager get() {
            return INSTANCE;
        }
    }

    public static final String TAG = GyroscopeSensorManager.class.getSimpleName();

    /**
     * SensorEvent timestamps are in nanoseconds; multiplying a difference by this gives seconds.
     */
    public static final float NS_TO_S = 1f / 1000000000f;


    public long lastTimestamp;
    /**
     * True means the view's activity is registered and the view receives updates. False keeps the
     * view in the map but skips it.
     */
    public Map<GyroscopeLottieView, Boolean> mViewsMap = new HashMap<>(9);
    public List<Activity> activities = new ArrayList<>();

    /**
     * π/2 radians. Clamping to ±maxAngle and dividing by it keeps the values passed to update
     * within [-1, 1].
     */
    public double maxAngle = Math.PI / 2;

    public SensorManager sensorManager;

    public volatile boolean registered = false;

    public static GyroscopeSensorManager getInstance() {
        return Holder.get();
    }

    private Activity getActivity(View view) {
        // The cast requires each view's context to be an Activity itself.
        return (Activity) view.getContext();
    }

    private boolean registerSensor(Activity activity) {

        // Only an existing manager is checked here. On the first call the activity is added, and
        // the gyroscope check happens below.
        if (sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {
            return false;
        }
        try {
            activities.add(activity);

            // Re-marks every view whose activity is in the list, which activates views added
            // before their activity was registered.
            for (GyroscopeLottieView gyroscopeView : mViewsMap.keySet()) {

                for (Activity activity1 : activities) {
                    if (getActivity(gyroscopeView) == activity1) {
                        mViewsMap.put(gyroscopeView, true);
                    }
                }
            }
            if (sensorManager == null) {
                sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            }
            if (sensorManager != null) {
                Sensor gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                if (gyroscopeSensor != null) {
                    sensorManager.registerListener(this, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME);
                    // Resetting to 0 makes the first event after registering only seed the
                    // timestamp, instead of integrating over a stale gap.
                    lastTimestamp = 0;
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void addView(GyroscopeLottieView gyroscopeView) {
        // A view whose activity is already registered starts receiving updates at once. Otherwise
        // it waits for register.
        if (activities.contains(getActivity(gyroscopeView))) {
            mViewsMap.put(gyroscopeView, Boolean.valueOf(true));
            Log.e("devGy","mViewsMap.lenght="+mViewsMap.size());
        } else {
            mViewsMap.put(gyroscopeView, Boolean.valueOf(false));
        }

    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isActivityRegistered(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activities != null && activities.size() > 0) {
            for (Activity activity1 : activities) {
                // Matches by class, not by instance, so another instance of the same Activity
                // class counts as registered.
                if (activity1.getClass().equals(activity.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean register(Activity activity) {
        // The result overwrites the shared flag, so a failed call sets it false even if an earlier
        // activity still has the listener attached.
        this.registered = registerSensor(activity);
        return registered;
    }

    public void removeView(GyroscopeLottieView gyroscopeView) {
        // Removing a view leaves the activity list and the sensor registration untouched.
        mViewsMap.remove(gyroscopeView);
    }

    /**
     * The listener is removed only once no activity remains registered. A later register call
     * fetches the manager again.
     */
    public void unregister(Activity activity) {
        activities.remove(activity);
        for (GyroscopeLottieView gyroscopeView : mViewsMap.keySet()) {
            if (getActivity(gyroscopeView) == activity) {
                mViewsMap.put(gyroscopeView, false);
            }
        }
        // The listener and manager are released only when the last activity is gone.
        if (activities.isEmpty()) {
            registered = false;
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                sensorManager = null;
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE) {
            return;
        }

        // The first event after registering has no previous timestamp, so it only records its
        // time.
        if (lastTimestamp != 0) {

            for (Map.Entry<GyroscopeLottieView, Boolean> gyroscopeViewBooleanEntry : mViewsMap.entrySet()) {
                if (gyroscopeViewBooleanEntry.getValue()) {
                    // values[0] and values[1] are rates in rad/s around x and y. For example, 0.5
                    // rad/s over 20,000,000 ns (0.02 s) adds 0.01 rad.
                    final float dX = event.values[0] * (event.timestamp - lastTimestamp) * NS_TO_S;
                    final float dY = event.values[1] * (event.timestamp - lastTimestamp) * NS_TO_S;
                    gyroscopeViewBooleanEntry.getKey().mAngleX += dX * 1.0f;
                    gyroscopeViewBooleanEntry.getKey().mAngleY += dY * 1.0f;

                    // clamp both angles to [-maxAngle, maxAngle]
                    if (gyroscopeViewBooleanEntry.getKey().mAngleX > maxAngle) {
                        gyroscopeViewBooleanEntry.getKey().mAngleX = maxAngle;
                    }
                    if (gyroscopeViewBooleanEntry.getKey().mAngleX < -maxAngle) {
                        gyroscopeViewBooleanEntry.getKey().mAngleX = -maxAngle;
                    }
                    if (gyroscopeViewBooleanEntry.getKey().mAngleY > maxAngle) {
                        gyroscopeViewBooleanEntry.getKey().mAngleY = maxAngle;
                    }
                    if (gyroscopeViewBooleanEntry.getKey().mAngleY < -maxAngle) {
                        gyroscopeViewBooleanEntry.getKey().mAngleY = -maxAngle;
                    }
                    // Passes the Y ratio first, then X. For example, mAngleY = π/4 gives 0.5, and
                    // a clamped π/2 gives 1.
                    gyroscopeViewBooleanEntry.getKey().update(gyroscopeViewBooleanEntry.getKey().mAngleY / maxAngle,
                            gyroscopeViewBooleanEntry.getKey().mAngleX / maxAngle);
                }
            }
        }
        // The timestamp advances even when no view is active, so the next step covers only the
        // latest interval.
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
