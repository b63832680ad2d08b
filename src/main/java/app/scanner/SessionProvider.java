/*
 * Supplies a Scope handle through getHandle().
 */
package app.scanner;

public interface SessionProvider {
    public Scope getHandle();
}
