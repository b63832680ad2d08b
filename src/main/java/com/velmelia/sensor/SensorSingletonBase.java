package com.velmelia.sensor;

public abstract class SensorSingletonBase {

	public SensorSingletonBase() {
	}
}
