package app.scanner;

import java.io.IOException;

/**
 * Adapter over a tree-based {@link Converter} and/or {@link Deserializer}: values go through a
 * {@link JsonElement}; the missing half is done by the next factory's adapter for the type.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DelegatingTypeAdapter<T> extends TextCodec<T> {
    public final Converter<T> serializer;
    public final Deserializer<T> deserializer;
    public final JsonMapper mapper;
    public final TypeReference<T> typeToken;
    public final RequestFactory skipPast;
    public TextCodec<T> delegate;

    public DelegatingTypeAdapter(Converter<?> serializer, Deserializer<?> deserializer, JsonMapper mapper,
            TypeReference<T> typeToken, RequestFactory skipPast, NullHolder unused) {
        this.serializer = (Converter<T>) serializer;
        this.deserializer = (Deserializer<T>) deserializer;
        this.mapper = mapper;
        this.typeToken = typeToken;
        this.skipPast = skipPast;
    }

    public static RequestFactory createExact(TypeReference<?> exactType, Object adapter) {
        return new AdapterFactory2(adapter, exactType, exactType.getType() == exactType.getRawType(), null);
    }

    public static RequestFactory createFlexible(TypeReference<?> type, Object adapter) {
        return new AdapterFactory2(adapter, type, false, null);
    }

    public static RequestFactory createForHierarchy(Class<?> hierarchyType, Object adapter) {
        return new AdapterFactory2(adapter, null, false, hierarchyType);
    }

    @Override
    public T readValue(JsonReader3 in) throws IOException {
        if (deserializer == null) {
            return delegate().readValue(in);
        }
        JsonElement value = ValueStreams.read(in);
        if (value.isJsonNull()) {
            return null;
        }
        return deserializer.deserialize(value, typeToken.getType(), mapper.deserializationContext);
    }

    @Override
    public void writeValue(JsonWriter out, T value) throws IOException {
        if (serializer == null) {
            delegate().writeValue(out, value);
            return;
        }
        if (value == null) {
            out.nullValue();
            return;
        }
        ValueStreams.write(serializer.convert(value, typeToken.getType(), mapper.serializationContext), out);
    }

    /** The adapter of the first factory after {@code skipPast} that handles the type. */
    private TextCodec<T> delegate() {
        if (delegate != null) {
            return delegate;
        }
        boolean skipPastFound = false;
        for (RequestFactory factory : JsonMapper.factoriesOf(mapper)) {
            if (!skipPastFound) {
                skipPastFound = factory == skipPast;
                continue;
            }
            TextCodec<T> candidate = factory.create(mapper, typeToken);
            if (candidate != null) {
                return delegate = candidate;
            }
        }
        return delegate = mapper.getAdapter(typeToken);
    }
}
