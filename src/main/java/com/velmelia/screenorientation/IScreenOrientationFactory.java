package com.velmelia.screenorientation;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IScreenOrientationFactory extends IRhoApiFactory<IScreenOrientation>, IRhoApiSingletonFactory<IScreenOrientationSingleton> {
	IScreenOrientationSingleton getApiSingleton();
	IScreenOrientation getApiObject(String id);
}
