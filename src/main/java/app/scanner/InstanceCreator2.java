/*
 * Declares a factory that builds an instance for a reflective Type.
 */
package app.scanner;

import java.lang.reflect.Type;

public interface InstanceCreator2<T> {

    public T createInstance(Type type);

}
