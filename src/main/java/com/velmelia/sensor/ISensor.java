package com.velmelia.sensor;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.IRhoApiObject;

public interface ISensor extends IRhoApiObject {
	void start(IMethodResult result);
	void stop();
}
