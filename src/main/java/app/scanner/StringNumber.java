/*
 * A Number backed by its text, which is parsed again on every conversion.
 */
package app.scanner;

import java.math.BigInteger;

/**
 * Simple implementation of Number having a string content.
 *
 */
public final class StringNumber extends Number {
	
	public final String v;
	
	public StringNumber(final String v) {
		super();
		this.v = v;
	}
	
	@Override
	public int intValue() {
		// Tries int first, then long truncated to its low 32 bits, then BigInteger; for example,
		// "4294967297" parses as a long and yields 1.
		try {
			return Integer.parseInt(this.v);
		} catch (final NumberFormatException e1) {
		}
		try {
			return (int) Long.parseLong(this.v);
		} catch (final NumberFormatException e1) {
		}
		
		// Text that BigInteger also rejects throws NumberFormatException.
		return new BigInteger(this.v).intValue();
	}

	@Override
	public long longValue() {
		try {
			return Long.parseLong(this.v);
		} catch (final NumberFormatException e) {
		}
		
		return new BigInteger(this.v).longValue();
	}

	@Override
	public float floatValue() {
		// Float and double parsing accept forms such as "1e3" or "2.5" that the integer
		// conversions reject.
		return Float.parseFloat(this.v);
	}

	@Override
	public double doubleValue() {
		return Double.parseDouble(this.v);
	}
	
	@Override
	public String toString() {
		return this.v;
	}

}
