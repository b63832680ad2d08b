/*
 * Reads and writes Map values as JSON through key and value codecs. Reading accepts two shapes: an
 * object whose property names are keys, or an array of two-element [key, value] arrays. A repeated
 * key fails with ConfigException2. Writing uses the object shape unless the factory allows complex
 * keys and at least one key serializes to an array or object; in that case it writes the
 * array-of-pairs shape. The map itself comes from the supplied constructor, so its concrete type
 * is chosen by the caller.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapAdapter<K, V> extends TextCodec<Map<K, V>> {

    public final MapTypeAdapterFactory factory;

    public final TextCodec<K> keyAdapter;

    public final TextCodec<V> valueAdapter;

    /**
     * Called once for each non-null map that is read, so each result is a new map.
     */
    public final Supplier<? extends Map<K, V>> mapConstructor;

    public MapAdapter(MapTypeAdapterFactory factory, JsonMapper context, Type keyType, TextCodec<K> keyAdapter,
                      Type valueType, TextCodec<V> valueAdapter, Supplier<? extends Map<K, V>> mapConstructor) {
        this.factory = factory;
        // Both codecs are wrapped in RuntimeTypeWrapper together with the context and the declared
        // type before they are stored.
        this.keyAdapter = new RuntimeTypeWrapper<>(context, keyAdapter, keyType);
        this.valueAdapter = new RuntimeTypeWrapper<>(context, valueAdapter, valueType);
        this.mapConstructor = mapConstructor;
    }

    @Override
    public Map<K, V> readValue(JsonReader3 in) throws IOException {
        JsonToken peek = in.peek();
        // A JSON null is consumed and returned as a null map, and no map is constructed.
        if (peek == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        Map<K, V> map = mapConstructor.getValue();

        // Array shape: each entry is its own [key, value] array, so beginArray and endArray are
        // called around every pair.
        if (peek == JsonToken.BEGIN_ARRAY) {
            in.beginArray();
            while (in.hasNext()) {
                in.beginArray();
                K key = keyAdapter.readValue(in);
                // A repeat is caught only when put returns a non-null earlier value.
                V replaced = map.put(key, valueAdapter.readValue(in));
                if (replaced != null) {
                    StringBuilder builder = new StringBuilder();
                    {
                        final short salt = (short) (PcgRandom.getSalt() ^ 0x33B5);
                        final short k = (short) (PcgRandom.getSalt() ^ 0x6445);
                        String obf = "";
                        final int[] cps = new int[obf.length()];
                        int i = 0;
                        final IntChar cursor = new IntChar(obf);
                        while (cursor.hasNext()) {
                            final int cp = cursor.nextChar();
                            final CharKind kind = CharKind.kindOf(cp);
                            final int offset = (salt + i);
                            final int decoded = kind.decode(cp);
                            final int shifted = (decoded - offset - k);
                            cps[i++] = kind.encode(shifted);
                        }
                        builder.append(new String(cps, 0, i));
                    }
                    // The message ends with the repeated key, formatted by its toString.
                    builder.append(key);
                    throw new ConfigException2(builder.toString());
                }
                in.endArray();
            }
            in.endArray();
        } else {
            // Object shape: the next property name is read as the key.
            in.beginObject();
            while (in.hasNext()) {
                // Turns the pending property name into a value token, so keyAdapter can read it as
                // if it were an ordinary JSON value.
                InternalAccess.instance.promoteNameToValue(in);
                K key = keyAdapter.readValue(in);
                V replaced = map.put(key, valueAdapter.readValue(in));
                if (replaced != null) {
                    StringBuilder builder = new StringBuilder();
                    {
                        final short k = (short) (XorKeyD.getKeyValue() ^ 0x60BA);
                        String obf = "";
                        final int[] cps = new int[obf.length()];
                        int i = 0;
                        final IntChar cursor = new IntChar(obf);
                        while (cursor.hasNext()) {
                            final int cp = cursor.nextChar();
                            final CharKind kind = CharKind.kindOf(cp);
                            final int offset = (k + i);
                            final int decoded = kind.decode(cp);
                            final int shifted = (decoded - offset);
                            cps[i++] = kind.encode(shifted);
                        }
                        builder.append(new String(cps, 0, i));
                    }
                    builder.append(key);
                    throw new ConfigException2(builder.toString());
                }
            }
            in.endObject();
        }
        return map;
    }

    /**
     * A null map is written as JSON null.
     */
    @Override
    public void writeValue(JsonWriter out, Map<K, V> map) throws IOException {
        if (map == null) {
            out.nullValue();
            return;
        }

        // Without complex-key support, each key is written through String.valueOf; a null key
        // becomes the text "null".
        if (!MapTypeAdapterFactory.isComplexKeys(factory)) {
            out.beginObject();
            for (Map.Entry<K, V> entry : map.entrySet()) {
                out.name(String.valueOf(entry.getKey()));
                valueAdapter.writeValue(out, entry.getValue());
            }
            out.endObject();
            return;
        }

        // keys and values are filled in the same loop, so index i in one list matches index i in
        // the other.
        List<JsonElement> keys = new ArrayList<>(map.size());
        List<V> values = new ArrayList<>(map.size());

        boolean hasComplexKeys = false;
        for (Map.Entry<K, V> entry : map.entrySet()) {
            JsonElement keyElement = MapTypeAdapterFactory.toTree(keyAdapter, entry.getKey());
            keys.add(keyElement);
            values.add(entry.getValue());
            // One array or object key is enough to switch the whole map to the array-of-pairs
            // shape.
            hasComplexKeys |= keyElement.isJsonArray() || keyElement.isJsonObject();
        }

        if (hasComplexKeys) {
            out.beginArray();
            for (int i = 0; i < keys.size(); i++) {
                out.beginArray();
                ValueStreams.write(keys.get(i), out);
                valueAdapter.writeValue(out, values.get(i));
                out.endArray();
            }
            out.endArray();
        } else {
            out.beginObject();
            for (int i = 0; i < keys.size(); i++) {
                JsonElement keyElement = keys.get(i);
                out.name(keyToString(keyElement));
                valueAdapter.writeValue(out, values.get(i));
            }
            out.endObject();
        }
    }

    /**
     * Renders a primitive or null key tree as a property name. For example, a number key 5 becomes
     * "5" and a boolean true becomes "true".
     */
    private String keyToString(JsonElement keyElement) {
        if (keyElement.isJsonPrimitive()) {
            VariantValue primitive = keyElement.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                return String.valueOf(primitive.getAsNumber());
            } else if (primitive.isBoolean()) {
                return Boolean.toString(primitive.getAsBoolean());
            } else if (primitive.isString()) {
                return primitive.getAsString();
            } else {
                // Not expected to be reached: a primitive is a number, a boolean or a string.
                throw new AssertionError();
            }
        } else if (keyElement.isJsonNull()) {
            // A null key gets a fixed name built from an encoded literal and a key.
            return Mixer.decodeStringKey(
                    "",
                    (short) (PcgRandom.getSalt() ^ 0x1BEA)
            );
        } else {
            // Array and object keys never get here, because writeValue sends those maps down the
            // array-of-pairs path.
            throw new AssertionError();
        }
    }

}
