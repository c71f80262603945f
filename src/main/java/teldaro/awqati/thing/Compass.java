/*
 * Keeps the latest accelerometer and magnetometer readings. Once both have arrived, every event of
 * either sensor rebuilds a rotation matrix, takes its azimuth and rotates arrowView by the
 * negative of it. start registers this listener for both sensors and stop unregisters it, so each
 * start needs a matching stop. arrowView can be set or replaced at any time and is skipped while
 * null.
 */
package teldaro.awqati.thing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

/**
 * Turns arrowView against the device's heading, read from the accelerometer and the magnetic
 * field sensor, so that its top keeps pointing north while start() runs.
 */
public class Compass implements SensorEventListener {
    public View arrowView;
    private final SensorManager sensorManager;
    private final float[] gravity = new float[3], geomagnetic = new float[3];
    private boolean hasGravity, hasGeomagnetic;

    public Compass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9], orientation = new float[3];
        // getRotationMatrix returns false when the readings cannot give a matrix, for example in
        // free fall, and the arrow then keeps its last angle.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth is in degrees, about -180..180, with 0 at magnetic north. Facing east
            // gives 90, so the arrow turns by -90, back toward north.
            float azimuth = (float) Math.toDegrees(orientation[0]);
            if (arrowView != null)
                arrowView.setRotation(-azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
