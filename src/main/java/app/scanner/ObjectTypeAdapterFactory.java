package app.scanner;

/**
 * Gives the {@link ObjectTypeAdapter} for the declared type {@code Object}.
 */
public final class ObjectTypeAdapterFactory implements RequestFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TextCodec<T> create(JsonMapper mapper, TypeReference<T> type) {
        if (type.getRawType() == Object.class) {
            return (TextCodec<T>) new ObjectTypeAdapter(mapper, this);
        }
        return null;
    }
}
