package com.velmelia.notification;

import com.rhomobile.rhodes.api.IMethodResult;
import java.util.Map;

public interface INotificationSingleton {
	void showPopup(Map<String, Object> properties, IMethodResult result);
	void hidePopup(IMethodResult result);
	void showStatus(String title, String hint, String backButton, IMethodResult result);
	void playFile(String filePath, String notificationArg, IMethodResult result);
	void beep(Map<String, Integer> properties, IMethodResult result);
	void vibrate(int milliseconds, IMethodResult result);
}
