package app.scanner;

import java.math.BigDecimal;

/**
 * Reads JSON text one token at a time; JsonStreamReader is the reader.
 */
public interface JsonReader {
    String getString();

    boolean isIntegralNumber();

    int getInt();

    long getLong();

    BigDecimal getBigDecimal();

    TimeValues getTokenLocation();

    boolean hasNext();

    JsonToken2 next();

    void close();
}
