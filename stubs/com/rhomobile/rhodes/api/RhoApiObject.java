// Stand-in for the Rho framework's RhoApiObject: an API object with its id.
package com.rhomobile.rhodes.api;

public class RhoApiObject implements IRhoApiObject {
	private final String id;

	public RhoApiObject(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
