package com.velmelia.camera;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface ICameraFactory extends IRhoApiFactory<ICamera>, IRhoApiSingletonFactory<ICameraSingleton> {
	ICameraSingleton getApiSingleton();
	ICamera getApiObject(String id);
}
