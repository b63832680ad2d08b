// Stand-in for the Rho framework's IRhoConfig: read access to a named configuration.
package com.rhomobile.rhodes.extmanager;

public interface IRhoConfig {
	class ValueNotFoundException extends Exception {
		public ValueNotFoundException(String name) {
			super(name);
		}

		public ValueNotFoundException(String name, Throwable cause) {
			super(name, cause);
		}
	}

	boolean isExist(String name);
	String getString(String name);
	boolean getBool(String name) throws ValueNotFoundException;
	int getInt(String name) throws ValueNotFoundException;
	double getDouble(String name) throws ValueNotFoundException;
}
