package app.scanner;

/**
 * Fallback {@link Instantiator} when no allocation route exists on this runtime: every call fails.
 */
public final class UnsupportedCreator extends Instantiator {
    @Override
    public <T> T instantiate(Class<T> type) {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
