package app.scanner;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class TextCodec<T> {
    public abstract T readValue(JsonReader3 jsonReader3) throws IOException;

    public abstract void writeValue(JsonWriter jsonWriter, T t) throws IOException;

    public final void writeTo(Writer writer, T obj) throws IOException {
        JsonWriter jsonWriter = new JsonWriter(writer);
        writeValue(jsonWriter, obj);
    }

    public final String writeToString(T t) throws IOException {
        StringWriter stringWriter = new StringWriter();
        writeTo(stringWriter, t);
        return stringWriter.toString();
    }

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

    public final TextCodec<T> asLenient() {
        return new NullableAdapter(this);
    }
}
