package com.velmelia.sensor;

import com.rhomobile.rhodes.api.IMethodResult;

public interface ISensorSingleton {
	void getProximitySensorType(IMethodResult result);
	void setProximitySensorType(int sensorType, IMethodResult result);
	void makeSensorByType(String type, IMethodResult result);
	void enumerate(IMethodResult result);
}
