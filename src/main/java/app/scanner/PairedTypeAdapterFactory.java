package app.scanner;

/**
 * Gives one adapter for a primitive type and its wrapper class.
 */
public final class PairedTypeAdapterFactory implements RequestFactory {
    public final Class<?> unboxed;
    public final Class<?> boxed;
    public final TextCodec<?> adapter;

    public PairedTypeAdapterFactory(Class<?> unboxed, Class<?> boxed, TextCodec<?> adapter) {
        this.unboxed = unboxed;
        this.boxed = boxed;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TextCodec<T> create(JsonMapper mapper, TypeReference<T> type) {
        Class<? super T> rawType = type.getRawType();
        return (rawType == unboxed || rawType == boxed) ? (TextCodec<T>) adapter : null;
    }
}
