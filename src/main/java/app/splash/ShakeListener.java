/*
 * Sensor listener that calls onShakeAction once, on the first reading that is both strong and
 * steep enough. Each event's x, y and z give a magnitude, x and y give an angle, and both must
 * exceed their thresholds.
 */
package app.splash;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import kotlin.jvm.functions.Function0;

/**
 * Sensor event listener that detects device shake gestures.
 * Fires onShakeAction once when acceleration and angle exceed thresholds.
 */
public final class ShakeListener implements SensorEventListener {
    /**
     * Latches after the first trigger and is not reset in this listener, so later shakes are
     * ignored.
     */
    public boolean fired;
    public final int accelThreshold;
    public final int angleThreshold;
    public final Function0 onShakeAction;

    public ShakeListener(int accelThreshold, int angleThreshold, SplashAction onShakeAction) {
        this.accelThreshold = accelThreshold;
        this.angleThreshold = angleThreshold;
        this.onShakeAction = onShakeAction;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        // Euclidean length of the reading; for example x=3, y=4, z=12 gives 13.
        double magnitude = Math.sqrt(z * z + (y * y + x * x));
        // atan2 yields -180 to 180 degrees; x=0 with y=15 gives 90, and abs makes -90 count the
        // same.
        float angle = (float) Math.toDegrees(Math.atan2(y, x));
        // Both comparisons are strict, so a value exactly at a threshold does not fire.
        if (magnitude > accelThreshold && Math.abs(angle) > angleThreshold && !fired) {
            onShakeAction.invoke();
            fired = true;
        }
    }
}
