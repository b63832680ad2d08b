package app.scanner;

import java.lang.reflect.Method;

/**
 * Creates instances by invoking a static method with the target class and
 * {@code Object.class} as its two arguments.
 */
public final
class MethodAdapter extends Instantiator {
    public final Method method;

    public MethodAdapter(Method factoryMethod) {
        this.method = factoryMethod;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T instantiate(Class<T> targetClass) throws Exception {
        return (T) method.invoke(null /* static */, targetClass, Object.class);
    }
}
