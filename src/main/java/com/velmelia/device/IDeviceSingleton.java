package com.velmelia.device;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IDeviceSingleton {
	void calibrate(IMethodResult result);
	void suspend(IMethodResult result);
	void powerOff(IMethodResult result);
	void idle(IMethodResult result);
	void wake(IMethodResult result);
	void reboot(String param, IMethodResult result);
	void acquirePartialWakeLock(IMethodResult result);
	void releasePartialWakeLock(IMethodResult result);
	void navigationBarVisibility(boolean visible, IMethodResult result);
}
