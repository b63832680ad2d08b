package com.velmelia.screenorientation;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IScreenOrientationSingleton {
	void getAutoRotate(IMethodResult result);
	void leftHanded(IMethodResult result);
	void normal(IMethodResult result);
	void upsideDown(IMethodResult result);
	void rightHanded(IMethodResult result);
	void setAutoRotate(boolean autoRotate, IMethodResult result);
	void setScreenOrientationEvent(IMethodResult result);
}
