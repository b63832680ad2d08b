package app.scanner;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-thread map of the adapters a {@link JsonMapper} is currently building.
 */
public final class ThreadCallCache extends ThreadLocal<Map<TypeReference<?>, FutureTypeAdapter<?>>> {
    public final JsonMapper mapper;

    public ThreadCallCache(JsonMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    protected Map<TypeReference<?>, FutureTypeAdapter<?>> initialValue() {
        return new HashMap<TypeReference<?>, FutureTypeAdapter<?>>();
    }
}
