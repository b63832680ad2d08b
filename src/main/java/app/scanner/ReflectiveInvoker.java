/*
 * Creates instances by calling a stored Method on a fixed target, passing the requested Class as
 * the only argument and casting the result to that type.
 */
package app.scanner;

import java.lang.reflect.Method;

public final class ReflectiveInvoker extends Instantiator {

    public final Method method;
    public final Object target;

    public ReflectiveInvoker(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    /**
     * The cast is unchecked, so a method that returns some other type only fails where the caller
     * uses the result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T instantiate(Class<T> clazz) throws Exception {
        return (T)method.invoke(target, clazz);
    }
}
