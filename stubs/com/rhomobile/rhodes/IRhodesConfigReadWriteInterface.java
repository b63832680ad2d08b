// Stand-in for the Rho framework's IRhodesConfigReadWriteInterface: the app part that applies a changed setting.
package com.rhomobile.rhodes;

public interface IRhodesConfigReadWriteInterface {
	void updateEB(String name, String value);
}
