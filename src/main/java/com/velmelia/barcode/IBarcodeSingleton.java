package com.velmelia.barcode;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IBarcodeSingleton {
	void enumerate(IMethodResult result);
}
