package com.velmelia.sip;

import com.rhomobile.rhodes.api.IMethodResult;

public interface ISipSingleton {
	void show(IMethodResult result);
	void hide(IMethodResult result);
	void resetToDefault(IMethodResult result);
	void disableAllIME(IMethodResult result);
}
