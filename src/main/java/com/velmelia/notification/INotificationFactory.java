package com.velmelia.notification;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface INotificationFactory extends IRhoApiFactory<INotification>, IRhoApiSingletonFactory<INotificationSingleton> {
	INotificationSingleton getApiSingleton();
	INotification getApiObject(String id);
}
