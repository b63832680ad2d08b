package com.velmelia.audiocapture;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.IRhoApiObject;

import java.util.Map;

public interface IAudioCapture extends IRhoApiObject {
	void start(Map<String, String> props, IMethodResult result);
	void stop(IMethodResult result);
	void cancel(IMethodResult result);
}
