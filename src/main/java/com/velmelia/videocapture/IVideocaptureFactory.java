package com.velmelia.videocapture;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IVideocaptureFactory extends IRhoApiFactory<IVideocapture>, IRhoApiSingletonFactory<IVideocaptureSingleton> {
	IVideocaptureSingleton getApiSingleton();
	IVideocapture getApiObject(String id);
}
