/*
 * Builds an in-memory JSON element tree from JsonWriter calls; none of these overrides writes
 * text. The stack holds open arrays and objects, innermost last. put attaches each new element to
 * the pending name of the top object, appends it to the top array, or makes it the product when
 * nothing is open. getResult yields the product only after every container is closed. close marks
 * the writer finished with a sentinel.
 */
package app.scanner;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public final class TreeJsonWriter extends JsonWriter {

    public static final Writer UNWRITABLE_WRITER = new UnwritableWriter();

    /** Pushed onto the stack by close(). */
    public static final VariantValue SENTINEL_CLOSED = new VariantValue(Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ 0xffffeda1)));

    /**
     * Root of the built tree. It starts as the JSON null element, so a writer given no values
     * yields null.
     */
    public JsonElement product;

    /**
     * Containers opened by beginArray or beginObject and not yet ended.
     */
    public final List<JsonElement> stack = new ArrayList<>();

    /**
     * Name set by name() and consumed by the next put; while non-null, an object is waiting for
     * its value.
     */
    public String pendingName;

    public JsonElement getResult() {
        // A non-empty stack means containers are still open, or close() left its sentinel. The
        // exception message lists the stack.
        if (this.stack.isEmpty()) {
            return this.product;
        }
        throw new IllegalStateException(new StringBuilder().append(ScannerHelpers.decodeSubtract("", (short) (RandomSource2.getSeedValue() ^ 0x309))).append(this.stack).toString());
    }

    private JsonElement peek() {
        // Callers must check that the stack is non-empty first, or get throws.
        return this.stack.get(this.stack.size() - 1);
    }

    private void put(JsonElement jsonElement) {
        if (this.pendingName != null) {
            // A null value under a name is dropped unless serializeNulls is on. The name is
            // cleared either way.
            if (!jsonElement.isJsonNull() || getSerializeNulls()) {
                ((JsonObject) peek()).putValue(this.pendingName, jsonElement);
            }
            this.pendingName = null;
        } else if (this.stack.isEmpty()) {
            // A top-level value replaces any earlier one. Two top-level value() calls keep only
            // the second.
            this.product = jsonElement;
        } else {
            JsonElement peek = peek();
            if (peek instanceof JsonArray) {
                ((JsonArray) peek).add(jsonElement);
                return;
            }
            // The top is an object with no pending name, so a value without a name is rejected.
            throw new IllegalStateException();
        }
    }

    public TreeJsonWriter() {
        super(UNWRITABLE_WRITER);
        this.product = NullValue.INSTANCE;
    }

    @Override
    public JsonWriter beginArray() throws IOException {
        JsonArray jsonArray = new JsonArray();
        // Attaches before pushing, so the new array joins its parent or becomes the product, then
        // receives the nested values.
        put(jsonArray);
        this.stack.add(jsonArray);
        return this;
    }

    @Override
    public JsonWriter endArray() throws IOException {
        // Fails if nothing is open, if a name still awaits its value, or if the innermost
        // container is an object.
        if (this.stack.isEmpty() || this.pendingName != null) {
            throw new IllegalStateException();
        } else if (peek() instanceof JsonArray) {
            this.stack.remove(this.stack.size() - 1);
            return this;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public JsonWriter beginObject() throws IOException {
        JsonObject jsonObject = new JsonObject();
        put(jsonObject);
        this.stack.add(jsonObject);
        return this;
    }

    @Override
    public JsonWriter endObject() throws IOException {
        if (this.stack.isEmpty() || this.pendingName != null) {
            throw new IllegalStateException();
        } else if (peek() instanceof JsonObject) {
            this.stack.remove(this.stack.size() - 1);
            return this;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public JsonWriter name(String str) throws IOException {
        // Names are allowed only directly inside an object and only one at a time.
        if (this.stack.isEmpty() || this.pendingName != null) {
            throw new IllegalStateException();
        } else if (peek() instanceof JsonObject) {
            this.pendingName = str;
            return this;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public JsonWriter value(String str) throws IOException {
        if (str == null) {
            return nullValue();
        }
        put(new VariantValue(str));
        return this;
    }

    @Override
    public JsonWriter nullValue() throws IOException {
        put(NullValue.INSTANCE);
        return this;
    }

    @Override
    public JsonWriter value(boolean z) throws IOException {
        put(new VariantValue(Boolean.valueOf(z)));
        return this;
    }

    @Override
    public JsonWriter value(double d) throws IOException {
        // Lenient mode accepts NaN and infinities. Strict mode throws with the value appended to
        // the message.
        if (isLenient() || (!Double.isNaN(d) && !Double.isInfinite(d))) {
            put(new VariantValue(Double.valueOf(d)));
            return this;
        }
        StringBuilder builder = new StringBuilder();
        short key = (short) (RandomSource2.getSeedValue() ^ 0x2da1);
        short offset = (short) (RandomSource2.getSeedValue() ^ 0x6f2f);
        // decode the error message prefix
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[index] = codec.fromValue(key + index + codec.toValue(codePoint) - offset);
            index++;
        }
        throw new IllegalArgumentException(builder.append(new String(codePoints, 0, index)).append(d).toString());
    }

    @Override
    public JsonWriter value(long j) throws IOException {
        put(new VariantValue(Long.valueOf(j)));
        return this;
    }

    @Override
    public JsonWriter value(Number number) throws IOException {
        if (number == null) {
            return nullValue();
        }
        // Only strict mode checks the number, and it does so through doubleValue.
        if (!isLenient()) {
            double doubleValue = number.doubleValue();
            if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
                throw new IllegalArgumentException(new StringBuilder().append(TextDecoder.decodeKeyed("", (short) (ScrambledRandom.getSeedInt() ^ 0x6181), (short) (ScrambledRandom.getSeedInt() ^ 0x5333))).append(number).toString());
            }
        }
        put(new VariantValue(number));
        return this;
    }

    @Override
    public void flush() throws IOException {
    }

    @Override
    public void close() throws IOException {
        // Succeeds only when every container is closed. The pushed sentinel makes later puts fail,
        // since it is not an array, and makes getResult throw.
        if (this.stack.isEmpty()) {
            this.stack.add(SENTINEL_CLOSED);
            return;
        }
        throw new IOException(TextDecoder.decodeShifted("", (short) (RandomSource2.getSeedValue() ^ 0x637d), (short) (RandomSource2.getSeedValue() ^ 0x5fa)));
    }
}
