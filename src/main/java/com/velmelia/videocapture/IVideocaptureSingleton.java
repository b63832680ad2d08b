package com.velmelia.videocapture;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IVideocaptureSingleton {
	void enumerate(IMethodResult result);
}
