/*
 * Lazily creates a DefaultService on the first request and then returns the same Device held in
 * the public static field.
 */
package app.scanner;

public class ServiceLocator {
    public static Device instance = null;

    public static Device getInstance() {
        if (null == instance) {
            instance = new DefaultService();
        }
        return instance;
    }
}
