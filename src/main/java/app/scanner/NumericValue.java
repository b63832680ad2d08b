/*
 * Contract for a numeric value readable as int, long, BigInteger, double or BigDecimal, with
 * separate Exact accessors and an isExact query.
 */
package app.scanner;

import java.math.BigDecimal;
import java.math.BigInteger;

public interface NumericValue extends ValueKind {
	@Override
	boolean equals (Object obj);

	int intValue ();

	int intValueExact ();

	boolean isExact ();

	long longValue ();

	long longValueExact ();

	BigInteger bigIntegerValue ();

	BigInteger bigIntegerValueExact ();

	double doubleValue ();

	BigDecimal decimalValue ();

	@Override
	int hashCode ();

	@Override
	String toString ();
}
