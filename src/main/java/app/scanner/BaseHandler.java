/*
 * Fixes the handle scope to HANDLER for every subclass, which must supply the Handler2 delegate.
 */
package app.scanner;

public abstract class BaseHandler implements SessionProvider {
    @Override
    public Scope getHandle() {
        return Scope.HANDLER;
    }

    public abstract Handler2 getDelegate();
}
