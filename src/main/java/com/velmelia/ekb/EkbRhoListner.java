/*
 * On application creation, installs a new EkbFactory as the global Ekb factory, takes its
 * singleton, and publishes that singleton through RhodesActivity.ekbInterface.
 */
package com.velmelia.ekb;

import com.rhomobile.rhodes.IRhodesEkbInterface;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class EkbRhoListner extends AbstractRhoListener {

	public IEkbSingleton singleton = null;

	public void onCreateApplication(IRhoExtManager manager) {
		EkbFactory factory = new EkbFactory();
		EkbFactorySingleton.setInstance(factory);
		singleton = factory.getApiSingleton();
		// The cast requires the EkbConnector singleton to implement IRhodesEkbInterface; otherwise
		// a ClassCastException is thrown during application creation.
		RhodesActivity.ekbInterface = (IRhodesEkbInterface)singleton;
	}
}
