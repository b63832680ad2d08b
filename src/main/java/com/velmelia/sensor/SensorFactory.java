package com.velmelia.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.scanner.SensorMonitor;
import app.scanner.SensorTypeSingleton;

import com.rhomobile.rhodes.RhodesActivity;

import java.util.HashMap;
import java.util.Map;

public class SensorFactory extends com.symbol.rho.sensor.SensorFactory {

	public SensorTypeSingleton singleton = null;
	public Map<String, ISensor> objects = new HashMap<String, ISensor>();

	@Override
	public ISensorSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new SensorTypeSingleton(this);
		}
		return singleton;
	}

	// a sensor by one of the names that makeSensorByType hands out
	@Override
	public ISensor getApiObject(String id) {
		ISensor object = objects.get(id);
		if (object == null) {
			getApiSingleton();
			SensorManager manager = (SensorManager) RhodesActivity.getContext().getSystemService(Context.SENSOR_SERVICE);
			object = new SensorMonitor(id, manager, typeOf(singleton.getSensorNames().indexOf(id)));
			objects.put(id, object);
		}
		return object;
	}

	// the sensor type that makeSensorByType checks for the name at this place of getSensorNames
	public static int typeOf(int index) {
		switch (index) {
			case 0:
			case 1:
				return Sensor.TYPE_ACCELEROMETER;
			case 5:
				return Sensor.TYPE_MAGNETIC_FIELD;
			case 6:
				return Sensor.TYPE_GYROSCOPE;
			case 7:
				return Sensor.TYPE_LIGHT;
			case 8:
				return SensorTypeSingleton.getSensorType();
			case 10:
				return Sensor.TYPE_PRESSURE;
			case 11:
				return Sensor.TYPE_TEMPERATURE;
			case 13:
				return Sensor.TYPE_GRAVITY;
			case 14:
				return Sensor.TYPE_LINEAR_ACCELERATION;
			case 15:
				return Sensor.TYPE_ROTATION_VECTOR;
			case 16:
				return Sensor.TYPE_ORIENTATION;
			default:
				return -1;
		}
	}
}
