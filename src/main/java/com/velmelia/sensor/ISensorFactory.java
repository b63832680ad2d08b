package com.velmelia.sensor;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface ISensorFactory extends IRhoApiFactory<ISensor>, IRhoApiSingletonFactory<ISensorSingleton> {
	ISensorSingleton getApiSingleton();
	ISensor getApiObject(String id);
}
