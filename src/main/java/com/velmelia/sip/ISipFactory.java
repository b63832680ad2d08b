package com.velmelia.sip;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface ISipFactory extends IRhoApiFactory<ISip>, IRhoApiSingletonFactory<ISipSingleton> {
	ISipSingleton getApiSingleton();
	ISip getApiObject(String id);
}
