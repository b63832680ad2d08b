package com.velmelia.intent;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IIntentFactory extends IRhoApiFactory<IIntent>, IRhoApiSingletonFactory<IIntentSingleton> {
	IIntentSingleton getApiSingleton();
	IIntent getApiObject(String id);
}
