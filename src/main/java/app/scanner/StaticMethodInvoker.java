/*
 * Creates objects by invoking a stored static Method with the requested class and a fixed int,
 * casting the result unchecked.
 */
package app.scanner;

import java.lang.reflect.Method;

public final class StaticMethodInvoker extends Instantiator {
	public final Method method;
	public final int argument;
	public StaticMethodInvoker(Method meth, int arg) {
		method   = meth;
		argument = arg;
	}
	@Override
	public <T> T instantiate(Class<T> cls) throws Exception {
		return (T) method.invoke(null, new Object[] {cls, argument});
	}
}
