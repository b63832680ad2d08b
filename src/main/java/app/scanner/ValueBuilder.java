/*
 * A fluent builder for named values of many types. Each put returns a builder for chaining, and
 * build produces the finished PropertyMap.
 */
package app.scanner;

import java.math.BigDecimal;
import java.math.BigInteger;

public interface ValueBuilder {

    ValueBuilder putNull(String name);

    ValueBuilder putBoolean(String key, boolean value);

    ValueBuilder putDouble(String key, double value);

    ValueBuilder putString(String key, String value);

    ValueBuilder putObject(String key, ValueKind value);

    ValueBuilder putLong(String key, long value);

    ValueBuilder putBigInteger(String key, BigInteger value);

    ValueBuilder putArray(String key, ValueBuilder2 value);

    ValueBuilder putBuilder(String key, ValueBuilder value);

    ValueBuilder putBigDecimal(String key, BigDecimal value);

    ValueBuilder putInt(String key, int value);

    PropertyMap build();
}
