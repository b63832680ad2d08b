package com.velmelia.remotenotification;

import com.rhomobile.rhodes.api.RhoApiObject;

public class RemotenotificationBase extends RhoApiObject {

	public RemotenotificationBase(String id) {
		super(id);
	}
}
