package com.velmelia.remotenotification;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.IRhoApiObject;

import java.util.Map;

public interface IRemotenotification extends IRhoApiObject {
	void enable(IMethodResult result);
	void applyNotification(Map<String, Object> options);
	void clearproperties(IMethodResult result);
	void getIsConnected(IMethodResult result);
	void getIsEnabled(IMethodResult result);
	void getIsDefaultDevice(IMethodResult result);
	void getIsLEDSupported(IMethodResult result);
	void getIsBeepSupported(IMethodResult result);
	void getIsVibrateSupported(IMethodResult result);
	void getModelNumber(IMethodResult result);
	void getLedcolor(IMethodResult result);
	void setLedcolor(String value, IMethodResult result);
	void getLedonTime(IMethodResult result);
	void getLedrepeatCount(IMethodResult result);
	void setLedrepeatCount(int repeatCount, IMethodResult result);
	void getVibrationDuration(IMethodResult result);
}
