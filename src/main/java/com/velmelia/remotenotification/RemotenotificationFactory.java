package com.velmelia.remotenotification;

import app.scanner.EmdkNotification;
import app.scanner.RemoteNotificationDevices;

import java.util.HashMap;
import java.util.Map;

public class RemotenotificationFactory implements IRemotenotificationFactory {

	public RemoteNotificationDevices singleton = null;
	public Map<String, IRemotenotification> objects = new HashMap<String, IRemotenotification>();

	public static RemoteNotificationDevices getRemotenotificationSingletonInstance() {
		return (RemoteNotificationDevices) RemotenotificationFactorySingleton.getInstance().getApiSingleton();
	}

	@Override
	public IRemotenotificationSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new RemoteNotificationDevices(this);
		}
		return singleton;
	}

	@Override
	public IRemotenotification getApiObject(String id) {
		IRemotenotification object = objects.get(id);
		if (object == null) {
			object = new EmdkNotification(id);
			objects.put(id, object);
		}
		return object;
	}
}
