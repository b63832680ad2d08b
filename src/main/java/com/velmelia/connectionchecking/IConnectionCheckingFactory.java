package com.velmelia.connectionchecking;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IConnectionCheckingFactory extends IRhoApiFactory<IConnectionChecking>, IRhoApiSingletonFactory<IConnectionCheckingSingleton> {
	IConnectionCheckingSingleton getApiSingleton();
	IConnectionChecking getApiObject(String id);
}
