package app.scanner;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Writes JSON text one event at a time (objects, arrays, names and values); JsonStreamWriter is the writer.
 */
public interface JsonWriter2 {
    void flush();

    JsonWriter2 writeStartObject();

    JsonWriter2 writeStartObject(String name);

    JsonWriter2 write(String name, String value);

    JsonWriter2 write(String name, int value);

    JsonWriter2 write(String name, long value);

    JsonWriter2 write(String name, double value);

    JsonWriter2 write(String name, BigInteger value);

    JsonWriter2 write(String name, BigDecimal value);

    JsonWriter2 write(String name, boolean value);

    JsonWriter2 writeNull(String name);

    JsonWriter2 write(ValueKind value);

    JsonWriter2 writeStartArray();

    JsonWriter2 writeStartArray(String name);

    JsonWriter2 write(String name, ValueKind value);

    JsonWriter2 write(String value);

    JsonWriter2 write(int value);

    JsonWriter2 write(long value);

    JsonWriter2 write(double value);

    JsonWriter2 write(BigInteger value);

    JsonWriter2 write(BigDecimal value);

    JsonWriter2 write(boolean value);

    JsonWriter2 writeNull();

    JsonWriter2 writeEnd();

    void close();
}
