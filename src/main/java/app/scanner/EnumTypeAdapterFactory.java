package app.scanner;

/**
 * <p/>
 * This is the enum type adapter factory class implementation.
 */
public final class EnumTypeAdapterFactory implements RequestFactory {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TextCodec<T> create(JsonMapper gson, TypeReference<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        if (!rawType.isEnum()) {
            rawType = rawType.getSuperclass(); // handle anonymous subclasses
        }
        return (TextCodec<T>) new EnumNameAdapter(rawType);
    }
}
