package app.scanner;

import java.lang.reflect.Type;

/**
 * The {@link JsonConverter} of a {@link JsonMapper}: serializes through the mapper.
 */
public final class NamingPolicyAdapter implements JsonConverter {
    public final JsonMapper mapper;

    public NamingPolicyAdapter(JsonMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public JsonElement serialize(Object src) {
        return mapper.toJsonTree(src);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc) {
        return mapper.toJsonTreeWithType(src, typeOfSrc);
    }
}
