/*
 * Two distinct marker instances, compared by identity; the class holds no state.
 */
package app.scanner;

public final class Sentinel {
    public static final Sentinel PRIMARY = new Sentinel();
    public static final Sentinel SECONDARY = new Sentinel();
}
