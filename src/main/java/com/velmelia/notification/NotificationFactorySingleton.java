package com.velmelia.notification;

public class NotificationFactorySingleton {

	public static INotificationFactory mFactory;

	public static void setInstance(INotificationFactory factory) {
		mFactory = factory;
	}

	public static INotificationFactory getInstance() {
		return mFactory;
	}
}
