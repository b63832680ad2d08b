// Stand-in for the Rho framework's RhoExtManager: access to the one extension manager, and resource look-up.
package com.rhomobile.rhodes.extmanager;

import android.content.Context;

import com.rhomobile.rhodes.util.ContextFactory;

public class RhoExtManager {
	private static RhoExtManagerImpl instance;

	public static synchronized RhoExtManagerImpl createInstance() {
		instance = new RhoExtManagerImpl();
		return instance;
	}

	public static synchronized RhoExtManagerImpl getImplementationInstance() {
		if (instance == null) {
			instance = new RhoExtManagerImpl();
		}
		return instance;
	}

	public static IRhoExtManager getInstance() {
		return getImplementationInstance();
	}

	public static int getResourceId(String type, String name) {
		Context context = ContextFactory.getAppContext();
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
