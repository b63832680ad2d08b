/*
 * Base for converting values of T to and from JSON. The final helpers all route through readValue
 * and writeValue: writeTo wraps a Writer in a JsonWriter, writeToString collects into a
 * StringWriter, and toElement writes into a TreeJsonWriter. On the read side, readFrom and
 * readFromString parse a character stream and fromElement reads a JsonElement tree, each with
 * lenient mode on. The static decode forms return their text unchanged.
 */
package app.scanner;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class TextCodec<T> {
    /**
     * readValue and read call each other, as do writeValue and write, so a subclass must override
     * one method of each pair or a call recurses until StackOverflowError.
     */
    public T readValue(JsonReader3 jsonReader3) throws IOException { return read(jsonReader3); }

    public void writeValue(JsonWriter jsonWriter, T t) throws IOException { write(jsonWriter, t); }

    public final void writeTo(Writer writer, T obj) throws IOException {
        JsonWriter jsonWriter = new JsonWriter(writer);
        writeValue(jsonWriter, obj);
    }

    public final String writeToString(T t) throws IOException {
        StringWriter stringWriter = new StringWriter();
        writeTo(stringWriter, t);
        return stringWriter.toString();
    }

    /**
     * The tree forms declare no IOException, so one raised inside is rethrown unchecked as
     * ParseFailureException.
     */
    public final JsonElement toElement(T t) {
        try {
            TreeJsonWriter treeJsonWriter = new TreeJsonWriter();
            treeJsonWriter.setLenient(true);
            writeValue(treeJsonWriter, t);
            return treeJsonWriter.getResult();
        } catch (IOException e) {
            throw new ParseFailureException(e);
        }
    }

    /**
     * Lenient mode is set on every stream read; readFromString reaches here through a
     * StringReader.
     */
    public final T readFrom(Reader reader) throws IOException {
        JsonReader3 jsonReader3 = new JsonReader3(reader);
        jsonReader3.setLenient(true);
        return readValue(jsonReader3);
    }

    public final T readFromString(String str) throws IOException {
        return readFrom(new StringReader(str));
    }

    public final T fromElement(JsonElement jsonElement) {
        try {
            JsonReader3 jsonTreeReader = new JsonTreeReader(jsonElement);
            jsonTreeReader.setLenient(true);
            return readValue(jsonTreeReader);
        } catch (IOException e) {
            throw new ParseFailureException(e);
        }
    }

    public T read(JsonReader3 in) throws IOException {
        return readValue(in);
    }

    public void write(JsonWriter out, T t) throws IOException {
        writeValue(out, t);
    }

    public final TextCodec<T> asLenient() {
        // Returns a NullableAdapter wrapping this codec.
        return new NullableAdapter(this);
    }

    // Other forms that the callers use (a decode form returns the text it is given)
    public static String decode(String text, short key) {
        // Every decode form ignores its keys and returns text unchanged, so a caller gets back
        // exactly the literal it passes.
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodePaired(String text, short key, short key2) {
        return text;
    }

    public static String decodeShift(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeStringPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringSum(String text, short key) {
        return text;
    }

    public static String decodeStringTable(String text, short key) {
        return text;
    }

    public static String decodeStringTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
