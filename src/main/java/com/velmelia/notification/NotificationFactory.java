package com.velmelia.notification;

import app.scanner.NotificationService2;

public class NotificationFactory implements INotificationFactory {

	public NotificationService2 singleton = null;

	@Override
	public INotificationSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new NotificationService2();
		}
		return singleton;
	}

	@Override
	public INotification getApiObject(String id) {
		return null;
	}
}
