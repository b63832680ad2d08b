package app.scanner;

/**
 * Creates a {@link TextCodec} for a given type.
 */
public interface RequestFactory {
    <T> TextCodec<T> create(JsonMapper context, TypeReference<T> type);
}
