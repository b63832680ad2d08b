/*
 * Codec for values declared as Object. Reading walks the token stream recursively and builds plain
 * Java values: arrays become ArrayList, objects become insertion-ordered LinkedHashMap, and
 * strings, numbers, booleans and null map directly. Writing asks the JsonMapper for the adapter of
 * the value's runtime class and delegates to it, but writes an empty object when that adapter is
 * again an ObjectTypeAdapter.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ObjectTypeAdapter extends TextCodec<Object> {
    public static final RequestFactory FACTORY = new ObjectTypeAdapterFactory();
    public final JsonMapper gson;

    /**
     * The factory argument is ignored.
     */
    public ObjectTypeAdapter(JsonMapper gson, ObjectTypeAdapterFactory factory) {
        this(gson);
    }

    public ObjectTypeAdapter(JsonMapper gson) {
        this.gson = gson;
    }

    @Override
    public Object readValue(JsonReader3 jsonReader3) throws IOException {
        // peek inspects the next token without consuming it, so each branch consumes its own
        // tokens.
        JsonToken peek = jsonReader3.peek();
        switch (peek) {
            case BEGIN_ARRAY:
                ArrayList arrayList = new ArrayList();
                jsonReader3.beginArray();
                while (jsonReader3.hasNext()) {
                    // Recursion depth grows with the nesting depth of the input.
                    arrayList.add(readValue(jsonReader3));
                }
                jsonReader3.endArray();
                return arrayList;
            case BEGIN_OBJECT:
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                jsonReader3.beginObject();
                while (jsonReader3.hasNext()) {
                    // A repeated name replaces the earlier value but keeps the key's first
                    // position in the map.
                    linkedHashMap.put(jsonReader3.nextName(), readValue(jsonReader3));
                }
                jsonReader3.endObject();
                return linkedHashMap;
            case STRING:
                return jsonReader3.nextString();
            case NUMBER:
                return jsonReader3.nextNumber();
            case BOOLEAN:
                return jsonReader3.nextBoolean();
            case NULL:
                jsonReader3.nextNull();
                return null;
            default:
                // Tokens that cannot start a value, such as NAME, END_ARRAY, END_OBJECT or
                // END_DOCUMENT, end the read with an exception.
                throw new IllegalStateException();
        }
    }

    @Override
    public void writeValue(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        TextCodec with = this.gson.getAdapterFor(obj.getClass());
        // Writing {} here stops the value from being handed back to an adapter of this same class,
        // which would repeat this lookup for the same object.
        if (with instanceof ObjectTypeAdapter) {
            jsonWriter.beginObject();
            jsonWriter.endObject();
            return;
        }
        with.writeValue(jsonWriter, obj);
    }
}
