package app.scanner;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * An implementation of {@link NumericValue} which delegates to a {@link BigDecimal} value.
 */
public final class DecimalNumber implements NumericValue {

    public final BigDecimal value;

    public DecimalNumber(int value) {
        this.value = new BigDecimal(value);
    }

    public DecimalNumber(long value) {
        this.value = new BigDecimal(value);
    }

    public DecimalNumber(BigInteger value) {
        this.value = new BigDecimal(value);
    }

    public DecimalNumber(double value) {
        // valueOf goes through the double's shortest string form, so 0.1 stays 0.1 and 1.0 becomes
        // 1.0 with scale 1.
        this.value = BigDecimal.valueOf(value);
    }

    public DecimalNumber(BigDecimal value) {
        // The given instance is stored as is, with no null check.
        this.value = value;
    }

    /**
     * @return {@code true} if the scale of this value is zero.
     */
    @Override
    public boolean isExact() {
        // Scale, not value, decides: 5 is exact, while 5.0 (scale 1) is not.
        return value.scale() == 0;
    }

    /**
     * @return this value, as a (casted) {@code int} value
     */
    @Override
    public int intValue() {
        return value.intValue();
    }

    /**
     * @return this value, as an {@code int} value
     * @throws ArithmeticException if this value does not fit an {@code int} exactly
     */
    @Override
    public int intValueExact() {
        return value.intValueExact();
    }

    /**
     * @return this value, as a (casted) {@code long} value
     */
    @Override
    public long longValue() {
        return value.longValue();
    }

    /**
     * @return this value, as a {@code long} value
     * @throws ArithmeticException if this value does not fit a {@code long} exactly
     */
    @Override
    public long longValueExact() {
        return value.longValueExact();
    }

    @Override
    public BigInteger bigIntegerValue() {
        // Any fraction is dropped: 2.7 gives 2.
        return value.toBigInteger();
    }

    /**
     * {@inheritDoc}
     *
     * @throws ArithmeticException if this value is not an integral value
     */
    @Override
    public BigInteger bigIntegerValueExact() {
        return value.toBigIntegerExact();
    }

    @Override
    public double doubleValue() {
        return value.doubleValue();
    }

    @Override
    public BigDecimal decimalValue() {
        return value;
    }

    @Override
    public AimTypeEnum getKind() {
        return AimTypeEnum.DECIMAL;
    }

    @Override
    public int hashCode() {
        return decimalValue().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Equality follows BigDecimal.equals, so 2.0 and 2.00 differ; it accepts any NumericValue
        // and compares through decimalValue.
        return o instanceof NumericValue && decimalValue().equals(((NumericValue) o).decimalValue());
    }

    @Override
    public String toString() {
        return value.toString();
    }

}
