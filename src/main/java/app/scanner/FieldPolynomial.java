package app.scanner;

/**
 * A polynomial over a GaloisField, coefficients from the highest power down to the constant term.
 * Leading zero coefficients are dropped, so only the zero polynomial starts with 0.
 */
public final class FieldPolynomial {
	public final GaloisField field;
	public final int[] coefficients;

	public FieldPolynomial(GaloisField field, int[] coefficients) {
		if (coefficients.length == 0) {
			throw new IllegalArgumentException();
		}
		this.field = field;
		int length = coefficients.length;
		if (length > 1 && coefficients[0] == 0) {
			int firstNonZero = 1;
			while (firstNonZero < length && coefficients[firstNonZero] == 0) {
				firstNonZero++;
			}
			if (firstNonZero == length) {
				this.coefficients = new int[] { 0 };
			} else {
				this.coefficients = new int[length - firstNonZero];
				System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
			}
		} else {
			this.coefficients = coefficients;
		}
	}

	public int[] getCoefficients() {
		return coefficients;
	}

	public int getDegree() {
		return coefficients.length - 1;
	}

	public boolean isZero() {
		return coefficients[0] == 0;
	}

	/** Coefficient of x^degree. */
	public int getCoefficient(int degree) {
		return coefficients[coefficients.length - 1 - degree];
	}

	public FieldPolynomial addOrSubtract(FieldPolynomial other) {
		if (isZero()) {
			return other;
		}
		if (other.isZero()) {
			return this;
		}
		int[] smaller = coefficients;
		int[] larger = other.coefficients;
		if (smaller.length > larger.length) {
			int[] temp = smaller;
			smaller = larger;
			larger = temp;
		}
		int[] sum = new int[larger.length];
		int lengthDiff = larger.length - smaller.length;
		System.arraycopy(larger, 0, sum, 0, lengthDiff);
		for (int i = lengthDiff; i < larger.length; i++) {
			sum[i] = GaloisField.addOrSub(smaller[i - lengthDiff], larger[i]);
		}
		return new FieldPolynomial(field, sum);
	}

	public FieldPolynomial multiply(FieldPolynomial other) {
		if (isZero() || other.isZero()) {
			return field.getZero();
		}
		int[] a = coefficients;
		int[] b = other.coefficients;
		int[] product = new int[a.length + b.length - 1];
		for (int i = 0; i < a.length; i++) {
			for (int j = 0; j < b.length; j++) {
				product[i + j] = GaloisField.addOrSub(product[i + j], field.multiply(a[i], b[j]));
			}
		}
		return new FieldPolynomial(field, product);
	}

	/** The value of the polynomial at a. */
	public int evaluateAt(int a) {
		if (a == 0) {
			return getCoefficient(0);
		}
		if (a == 1) {
			int result = 0;
			for (int coefficient : coefficients) {
				result = GaloisField.addOrSub(result, coefficient);
			}
			return result;
		}
		int result = coefficients[0];
		for (int i = 1; i < coefficients.length; i++) {
			result = GaloisField.addOrSub(field.multiply(a, result), coefficients[i]);
		}
		return result;
	}

	public FieldPolynomial multiply(int scalar) {
		if (scalar == 0) {
			return field.getZero();
		}
		if (scalar == 1) {
			return this;
		}
		int[] product = new int[coefficients.length];
		for (int i = 0; i < coefficients.length; i++) {
			product[i] = field.multiply(coefficients[i], scalar);
		}
		return new FieldPolynomial(field, product);
	}

	public FieldPolynomial multiplyByMonomial(int degree, int coefficient) {
		if (degree < 0) {
			throw new IllegalArgumentException();
		}
		if (coefficient == 0) {
			return field.getZero();
		}
		int[] product = new int[coefficients.length + degree];
		for (int i = 0; i < coefficients.length; i++) {
			product[i] = field.multiply(coefficients[i], coefficient);
		}
		return new FieldPolynomial(field, product);
	}

	/** Returns the quotient and the remainder. */
	public FieldPolynomial[] divide(FieldPolynomial other) {
		if (other.isZero()) {
			throw new IllegalArgumentException();
		}
		FieldPolynomial quotient = field.getZero();
		FieldPolynomial remainder = this;
		int inverseLeading = field.inverseOf(other.getCoefficient(other.getDegree()));
		while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
			int degreeDifference = remainder.getDegree() - other.getDegree();
			int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLeading);
			quotient = quotient.addOrSubtract(field.monomial(degreeDifference, scale));
			remainder = remainder.addOrSubtract(other.multiplyByMonomial(degreeDifference, scale));
		}
		return new FieldPolynomial[] { quotient, remainder };
	}
}
