package app.scanner;

/**
 * <p>
 * This class contains utility methods for performing mathematical operations
 * over the Galois Field GF(256). Operations use a given primitive polynomial in
 * calculations.
 * </p>
 * 
 * <p>
 * Elements of the GF are represented as an {@code int} for convenience and
 * speed (but at the cost of memory). Only the bottom 8 bits are really used.
 * </p>
 */
public final class GaloisField {

	public static final GaloisField AES_FIELD = new GaloisField(0x11D);
	
	public static final GaloisField QR_FIELD = new GaloisField(0x12D);

	public final int[] expTable;
	public final int[] logTable;
	public final FieldPolynomial zeroPoly;
	public final FieldPolynomial onePoly;

	/**
	 * Create a representation of GF(256) using the given primitive polynomial.
	 * 
	 * @param primitive
	 *            irreducible polynomial whose coefficients are represented by
	 *            the bits of an int, where the least-significant bit represents
	 *            the constant coefficient
	 */
	public GaloisField(int primitive) {
		expTable = new int[256];
		logTable = new int[256];
		int x = 1;
		for (int i = 0; i < 256; i++) {
			expTable[i] = x;
			x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
			if (x >= 0x100) {
				x ^= primitive;
			}
		}
		// logTable[0] == 0 but this should never be used
		for (int i = 0; i < 255; i++) {
			logTable[expTable[i]] = i;
		}
		zeroPoly = new FieldPolynomial(this, new int[] { 0 });
		onePoly = new FieldPolynomial(this, new int[] { 1 });
	}

	public FieldPolynomial getZero() {
		return zeroPoly;
	}

	public FieldPolynomial getOne() {
		return onePoly;
	}

	/**
	 * @return the monomial representing coefficient * x^degree
	 */
	public FieldPolynomial monomial(int degree, int coefficient) {
		if (degree < 0) {
			throw new IllegalArgumentException();
		}
		if (coefficient == 0) {
			return zeroPoly;
		}
		int[] coefficients = new int[degree + 1];
		coefficients[0] = coefficient;
		return new FieldPolynomial(this, coefficients);
	}

	/**
	 * Implements both addition and subtraction - they are the same in
	 * GF(256).
	 * 
	 * @return sum/difference of a and b
	 */
	public static int addOrSub(int a, int b) {
		return a ^ b;
	}

	/**
	 * @return 2 to the power of a in GF(256)
	 */
	public int expOf(int a) {
		return expTable[a];
	}

	/**
	 * @return base 2 log of a in GF(256)
	 */
	public int logOf(int a) {
		if (a == 0) {
			throw new IllegalArgumentException();
		}
		return logTable[a];
	}

	/**
	 * @return multiplicative inverse of a
	 */
	public int inverseOf(int a) {
		if (a == 0) {
			throw new ArithmeticException();
		}
		return expTable[255 - logTable[a]];
	}

	/**
	 * @return product of a and b in GF(256)
	 */
	public int multiply(int a, int b) {
		if (a == 0 || b == 0) {
			return 0;
		}
		int sum = logTable[a] + logTable[b];
		return expTable[(sum & 0xFF) + (sum >>> 8)];
	}

}
