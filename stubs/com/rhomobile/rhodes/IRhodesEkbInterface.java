// Stand-in for the Rho framework's IRhodesEkbInterface: the app part that turns the enterprise keyboard on and off.
package com.rhomobile.rhodes;

public interface IRhodesEkbInterface {
	void enableEkb();
	void disableEkb();
}
