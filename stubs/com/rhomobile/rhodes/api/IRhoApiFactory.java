// Stand-in for the Rho framework's IRhoApiFactory: makes a module's API object for an id.
package com.rhomobile.rhodes.api;

public interface IRhoApiFactory<T> {
	T getApiObject(String id);
}
