package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Reads and writes a collection as a JSON array, each element with the element type's adapter.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CollectionAdapter<C> extends TextCodec<C> {
    public final CollectionTypeAdapterFactory factory;
    public final TextCodec<Object> elementAdapter;
    public final Supplier<C> constructor;

    public CollectionAdapter(CollectionTypeAdapterFactory factory, JsonMapper context, Type elementType,
            TextCodec<?> elementAdapter, Supplier<C> constructor) {
        this.factory = factory;
        this.elementAdapter = new RuntimeTypeWrapper(context, elementAdapter, elementType);
        this.constructor = constructor;
    }

    @Override
    public C readValue(JsonReader3 in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        C collection = constructor.getValue();
        in.beginArray();
        while (in.hasNext()) {
            ((Collection<Object>) collection).add(elementAdapter.readValue(in));
        }
        in.endArray();
        return collection;
    }

    @Override
    public void writeValue(JsonWriter out, C collection) throws IOException {
        if (collection == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (Object element : (Collection<?>) collection) {
            elementAdapter.writeValue(out, element);
        }
        out.endArray();
    }
}
