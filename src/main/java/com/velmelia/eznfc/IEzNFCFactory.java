package com.velmelia.eznfc;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IEzNFCFactory extends IRhoApiFactory<IEzNFC>, IRhoApiSingletonFactory<IEzNFCSingleton> {
	IEzNFCSingleton getApiSingleton();
	IEzNFC getApiObject(String id);
}
