package com.velmelia.remotenotification;

public class RemotenotificationFactorySingleton {

	public static IRemotenotificationFactory mFactory;

	public static void setInstance(IRemotenotificationFactory factory) {
		mFactory = factory;
	}

	public static IRemotenotificationFactory getInstance() {
		return mFactory;
	}
}
