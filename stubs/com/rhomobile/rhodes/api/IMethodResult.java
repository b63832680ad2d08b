// Stand-in for the Rho framework's IMethodResult: what an API call hands back to the page.
package com.rhomobile.rhodes.api;

import java.util.Collection;
import java.util.Map;

public interface IMethodResult {
	void set(String value);
	void set(boolean value);
	void set(int value);
	void set(double value);
	void set(Collection<?> value);
	void set(Map<String, ?> value);
	void set(Throwable error);
	void setError(String message);
	boolean hasCallback();
	void keepAlive();
	void release();
}
