// Stand-in for the Rho framework's IRhoApiObject: an API object that a page addresses by its id.
package com.rhomobile.rhodes.api;

public interface IRhoApiObject {
	String getId();
}
