package com.velmelia.nativetoolbar;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface INativeToolbarFactory extends IRhoApiFactory<INativeToolbar>, IRhoApiSingletonFactory<INativeToolbarSingleton> {
	INativeToolbarSingleton getApiSingleton();
	INativeToolbar getApiObject(String id);
}
