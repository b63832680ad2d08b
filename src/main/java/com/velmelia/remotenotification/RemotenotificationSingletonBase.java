package com.velmelia.remotenotification;

import com.rhomobile.rhodes.api.RhoApiDefaultId;

public abstract class RemotenotificationSingletonBase extends RhoApiDefaultId<IRemotenotification, IRemotenotificationFactory> {

	public RemotenotificationSingletonBase(IRemotenotificationFactory factory) {
		super(factory);
	}
}
