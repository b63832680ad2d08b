// Stand-in for the Rho framework's RhoApiDefaultId: a module singleton that remembers its default object id.
package com.rhomobile.rhodes.api;

public abstract class RhoApiDefaultId<T, F> {
	protected final F factory;
	private String defaultId;

	public RhoApiDefaultId(F factory) {
		this.factory = factory;
	}

	public abstract String getInitialDefaultID();

	public String getDefaultID() {
		if (defaultId == null) {
			defaultId = getInitialDefaultID();
		}
		return defaultId;
	}

	public void setDefaultID(String id) {
		defaultId = id;
	}
}
