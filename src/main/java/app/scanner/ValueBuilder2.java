package app.scanner;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Builds a JSON array value by value; ValueListBuilder is the builder.
 */
public interface ValueBuilder2 {
    ValueBuilder2 appendNode(ValueKind element);

    ValueBuilder2 appendString(String value);

    ValueBuilder2 appendDecimal(BigDecimal value);

    ValueBuilder2 appendBigInteger(BigInteger value);

    ValueBuilder2 appendInt(int value);

    ValueBuilder2 appendLong(long value);

    ValueBuilder2 appendDouble(double value);

    ValueBuilder2 appendBoolean(boolean value);

    ValueBuilder2 appendNull();

    ValueBuilder2 appendObject(ValueBuilder element);

    ValueBuilder2 append(ValueBuilder2 builder);

    RowCursor build();
}
