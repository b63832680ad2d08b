package app.scanner;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Creates the {@link MapAdapter} of map types. With complex keys on, keys that serialize to
 * arrays or objects are written as an array of [key, value] pairs.
 */
public final class MapTypeAdapterFactory implements RequestFactory {
    public final ConstructorFactory constructorFactory;
    public final boolean complexMapKeySerialization;

    public MapTypeAdapterFactory(ConstructorFactory constructorFactory, boolean complexMapKeySerialization) {
        this.constructorFactory = constructorFactory;
        this.complexMapKeySerialization = complexMapKeySerialization;
    }

    public static boolean isComplexKeys(MapTypeAdapterFactory factory) {
        return factory.complexMapKeySerialization;
    }

    /** The JSON tree of a map key, written with the key's adapter. */
    public static <K> JsonElement toTree(TextCodec<K> keyAdapter, K key) {
        return keyAdapter.toElement(key);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TextCodec<T> create(JsonMapper mapper, TypeReference<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        if (!Map.class.isAssignableFrom(rawType)) {
            return null;
        }
        Type[] keyAndValueTypes = TypeUtils.getMapKeyAndValueTypes(type, TypeUtils.getRawType(type));
        TextCodec<?> keyAdapter = mapper.getAdapter(TypeReference.ofType(keyAndValueTypes[0]));
        TextCodec<?> valueAdapter = mapper.getAdapter(TypeReference.ofType(keyAndValueTypes[1]));
        Supplier<T> constructor = constructorFactory.get(typeToken);
        return new MapAdapter(this, mapper, keyAndValueTypes[0], keyAdapter,
                keyAndValueTypes[1], valueAdapter, constructor);
    }
}
