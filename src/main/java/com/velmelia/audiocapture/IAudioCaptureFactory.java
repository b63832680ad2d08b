package com.velmelia.audiocapture;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IAudioCaptureFactory extends IRhoApiFactory<IAudioCapture>, IRhoApiSingletonFactory<IAudioCaptureSingleton> {
	IAudioCaptureSingleton getApiSingleton();
	IAudioCapture getApiObject(String id);
}
