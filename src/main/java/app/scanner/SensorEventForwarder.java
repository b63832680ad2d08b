/*
 * SensorEventListener that passes each sensor change, with the stored host, to
 * SensorMonitor.handleSensorEvent. Accuracy changes are ignored.
 */
package app.scanner;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class SensorEventForwarder implements SensorEventListener{

	public final SensorMonitor sensorHost;
	
	public SensorEventForwarder(SensorMonitor sensorHost){
		this.sensorHost = sensorHost;
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {
		SensorMonitor.handleSensorEvent(sensorHost, event);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

}
