package com.velmelia.serialcomm;

import com.rhomobile.rhodes.api.IMethodResult;

public interface ISerialCommSingleton {
	void enumerate(IMethodResult result);
}
