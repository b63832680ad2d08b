// Stand-in for the Rho framework's IRhoApiSingletonFactory: hands out a module's singleton.
package com.rhomobile.rhodes.api;

public interface IRhoApiSingletonFactory<T> {
	T getApiSingleton();
}
