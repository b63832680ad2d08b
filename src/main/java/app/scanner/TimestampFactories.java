package app.scanner;

/**
 * The factory of the {@link java.sql.Timestamp} adapter.
 */
public final class TimestampFactories {
    public static final RequestFactory FACTORY = new TimestampAdapterFactory();

    private TimestampFactories() {
    }
}
