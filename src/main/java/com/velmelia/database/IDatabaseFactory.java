package com.velmelia.database;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IDatabaseFactory extends IRhoApiFactory<IDatabase>, IRhoApiSingletonFactory<IDatabaseSingleton> {
	IDatabaseSingleton getApiSingleton();
	IDatabase getApiObject(String id);
}
