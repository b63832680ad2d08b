package com.velmelia.serialcomm;

import com.rhomobile.rhodes.api.RhoApiDefaultId;

public abstract class SerialCommSingletonBase extends RhoApiDefaultId<ISerialComm, ISerialCommFactory> {

	public SerialCommSingletonBase(ISerialCommFactory factory) {
		super(factory);
	}
}
