/*
 * Converts between a streamed JSON token sequence and an in-memory tree of JsonElement objects.
 * readValue peeks at the next token and recursively builds VariantValue, NullValue, JsonArray or
 * JsonObject nodes. writeValue walks a tree depth-first and makes the matching writer calls. Both
 * methods recurse once per nesting level, so nesting depth is bounded only by the call stack.
 */
package app.scanner;

import java.io.IOException;
import java.util.Map;

public final class JsonTreeAdapter extends TextCodec<JsonElement> {

    @Override
    public JsonElement readValue(JsonReader3 in) throws IOException {
        switch (in.peek()) {
            case BOOLEAN:
                return new VariantValue(Boolean.valueOf(in.nextBoolean()));

            case NULL:
                // The null token must still be consumed so that the reader moves past it.
                in.nextNull();
                return NullValue.INSTANCE;

            case NUMBER: {
                // Numbers are kept as their source text wrapped in StringNumber, so no numeric
                // conversion happens while reading.
                String number = in.nextString();
                return new VariantValue(new StringNumber(number));
            }

            case STRING:
                return new VariantValue(in.nextString());

            case BEGIN_ARRAY:
                JsonArray array = new JsonArray();
                in.beginArray();
                while (in.hasNext()) {
                    // Each element, nested or not, is read by a recursive call, and the loop stops
                    // once hasNext reports the array's end.
                    array.add(readValue(in));
                }
                in.endArray();
                return array;

            case BEGIN_OBJECT:
                JsonObject object = new JsonObject();
                in.beginObject();
                while (in.hasNext()) {
                    object.putValue(in.nextName(), readValue(in));
                }
                in.endObject();
                return object;

            default:
                // Any token kind other than the six handled above throws IllegalArgumentException
                // with no message.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void writeValue(JsonWriter out, JsonElement value) throws IOException {
        if (value == null || value.isJsonNull()) {
            out.nullValue();

        } else if (value.isJsonPrimitive()) {
            VariantValue primitive = value.getAsJsonPrimitive();
            // Number is tested before boolean, and a primitive that is neither is written as a
            // string.
            if (primitive.isNumber()) {
                out.writeNumber(primitive.getAsNumber());

            } else if (primitive.isBoolean()) {
                out.writeBoolean(primitive.getAsBoolean());

            } else {
                out.writeString(primitive.getAsString());
            }

        } else if (value.isJsonArray()) {
            out.beginArray();
            for (JsonElement e : value.getAsJsonArray()) {
                writeValue(out, e);
            }
            out.endArray();

        } else if (value.isJsonObject()) {
            out.beginObject();
            JsonObject object = value.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                // Each member is written as its name followed by its value, in the object's entry
                // order.
                out.name(e.getKey());
                writeValue(out, e.getValue());
            }
            out.endObject();

        } else {
            StringBuilder message = new StringBuilder();
            short key = (short)(XorKeyD.keyValue() ^ 0x581a);
            short offset = (short)(XorKeyD.keyValue() ^ 0x313c);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharShifter shifter = CharShifter.of(codePoint);
                chars[count] = shifter.fromIndex(shifter.toIndex(codePoint) - (key + count) - offset);
                count++;
            }
            // Reached only for an element that is none of null, primitive, array or object; the
            // message is the text built above followed by the element's class.
            throw new IllegalArgumentException(message.append(new String(chars, 0, count)).append(value.getClass()).toString());
        }
    }
}
