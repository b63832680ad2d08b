/*
 * Creates a new EventForwarder3 for the given host on each call and returns it as a
 * ResultListener4.
 */
package app.scanner;

public final class RendererFactory {

    public ResultListener4 create(Host host) {
        return new EventForwarder3(host);
    }
}
