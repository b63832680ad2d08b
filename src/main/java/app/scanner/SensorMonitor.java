package app.scanner;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.velmelia.sensor.ISensor;
import com.rhomobile.rhodes.api.IMethodResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One device sensor as an API object: while started, each reading's values go to the page's callback.
 */
public class SensorMonitor implements ISensor {

    public final SensorManager sensorManager;
    public final Sensor sensor;
    public final SensorEventForwarder forwarder = new SensorEventForwarder(this);
    public IMethodResult callback;

    public final String id;

    public SensorMonitor(String id, SensorManager sensorManager, int sensorType) {
        this.id = id;
        this.sensorManager = sensorManager;
        this.sensor = sensorManager.getDefaultSensor(sensorType);
    }

    @Override
    public String getId() {
        return id;
    }

    public void start(IMethodResult result) {
        callback = result;
        if (sensor != null) {
            sensorManager.registerListener(forwarder, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(forwarder);
        callback = null;
    }

    public static void handleSensorEvent(SensorMonitor monitor, SensorEvent event) {
        IMethodResult result = monitor.callback;
        if (result == null) {
            return;
        }
        List<Object> values = new ArrayList<Object>();
        for (float value : event.values) {
            values.add((double) value);
        }
        result.set(values);
    }
}
