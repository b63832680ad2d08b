package com.velmelia.serialcomm;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface ISerialCommFactory extends IRhoApiFactory<ISerialComm>, IRhoApiSingletonFactory<ISerialCommSingleton> {
	ISerialCommSingleton getApiSingleton();
	ISerialComm getApiObject(String id);
}
