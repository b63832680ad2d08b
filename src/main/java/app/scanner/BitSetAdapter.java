package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.util.BitSet;

/**
 * Adapts a JSON array of 0/1 (numbers, booleans or strings) to a {@link BitSet}.
 */
public final class BitSetAdapter extends TextCodec<BitSet> {
    @Override
    public BitSet readValue(JsonReader3 in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        BitSet bitset = new BitSet();
        in.beginArray();
        int i = 0;
        JsonToken tokenType = in.peek();
        while (tokenType != JsonToken.END_ARRAY) {
            boolean set;
            switch (tokenType) {
                case NUMBER:
                    set = in.nextInt() != 0;
                    break;
                case BOOLEAN:
                    set = in.nextBoolean();
                    break;
                case STRING:
                    String stringValue = in.nextString();
                    try {
                        set = Integer.parseInt(stringValue) != 0;
                    } catch (NumberFormatException e) {
                        throw new ConfigException2("Error: Expecting: bitset number value (1, 0), Found: " + stringValue);
                    }
                    break;
                default:
                    throw new ConfigException2("Invalid bitset value type: " + tokenType);
            }
            if (set) {
                bitset.set(i);
            }
            ++i;
            tokenType = in.peek();
        }
        in.endArray();
        return bitset;
    }

    @Override
    public void writeValue(JsonWriter out, BitSet src) throws IOException {
        if (src == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (int i = 0; i < src.length(); i++) {
            out.value(src.get(i) ? 1 : 0);
        }
        out.endArray();
    }
}
