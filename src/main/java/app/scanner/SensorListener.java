package app.scanner;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * <p/>
 * This is the sensor listener class.
 */
public class SensorListener implements SensorEventListener {

    /**
     * The current instance of the orientation controller.
     */
    public final ScreenOrientationController owner;

    /**
     * Constructs a new sensor listener for the given orientation controller instance.
     *
     * @param owner Orientation controller object instance for which this sensor listener is looking
     *              at sensor changes
     */
    public SensorListener(ScreenOrientationController owner) {
        this.owner = owner;
    }

    //SensorEventListener Interface Overrides

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        return;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        ScreenOrientationController.refreshOrientation(owner);
    }
}
