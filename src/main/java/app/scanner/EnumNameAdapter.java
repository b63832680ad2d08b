/*
 * Builds two lookup maps once per enum class in the constructor, then reads and writes constants
 * through them, so each conversion is a single map lookup.
 */
package app.scanner;

import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapts an enum to and from a JSON string by its {@link Enum#name()},
 * or by its {@link SerializedName} value where one is given.
 */
public final class EnumNameAdapter<T extends Enum<T>> extends TextCodec<T> {
    public final Map<String, T> stringToConstant = new HashMap<String, T>();
    public final Map<T, String> constantToString = new HashMap<T, String>();

    public EnumNameAdapter(Class<T> classOfT) {
        try {
            for (T constant : classOfT.getEnumConstants()) {
                String name = constant.name();
                // Each enum constant is a public static field named by name(), so getField finds
                // it and NoSuchFieldException signals a broken invariant, turned into an
                // AssertionError.
                SerializedName annotation = classOfT.getField(name).getAnnotation(SerializedName.class);
                if (annotation != null) {
                    name = annotation.value();
                }
                // If two constants map to the same name, the later one wins in stringToConstant.
                stringToConstant.put(name, constant);
                constantToString.put(constant, name);
            }
        } catch (NoSuchFieldException e) {
            throw new AssertionError();
        }
    }

    @Override public T readValue(JsonReader3 reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // A string that matches no constant yields null rather than an exception.
        return stringToConstant.get(reader.nextString());
    }

    @Override public void writeValue(JsonWriter writer, T value) throws IOException {
        writer.value(value == null ? null : constantToString.get(value));
    }
}
