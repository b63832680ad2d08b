package com.velmelia.nativetabbar;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface INativeTabbarFactory extends IRhoApiFactory<INativeTabbar>, IRhoApiSingletonFactory<INativeTabbarSingleton> {
	INativeTabbarSingleton getApiSingleton();
	INativeTabbar getApiObject(String id);
}
