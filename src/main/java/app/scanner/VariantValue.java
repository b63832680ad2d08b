/*
 * Wraps one string, number or boolean as a JsonElement and converts it on demand; characters are
 * stored as one-character strings. Numeric getters use the Number directly or parse the string
 * form, and getAsNumber wraps a string in a StringNumber. equals and hashCode compare integral
 * types by long value and other numbers by double value, so Integer 1 equals Long 1.
 */
package app.scanner;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class VariantValue extends JsonElement {
    /**
     * Classes that isSupportedType tests obj.getClass() against with isAssignableFrom, besides
     * String.
     */
    public static final Class<?>[] NUMERIC_TYPES = new Class[]{Integer.TYPE, Long.TYPE, Short.TYPE, Float.TYPE, Double.TYPE, Byte.TYPE, Boolean.TYPE, Character.TYPE, Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class};
    /**
     * Holds a String, Number or Boolean once setValue returns.
     */
    public Object value;

    public VariantValue(Boolean bool) {
        setValue(bool);
    }

    public VariantValue(Number number) {
        setValue(number);
    }

    public VariantValue(String str) {
        setValue(str);
    }

    public VariantValue(Character ch) {
        setValue(ch);
    }

    public VariantValue(Object obj) {
        setValue(obj);
    }

    /**
     * A Character becomes a one-character string, e.g. 'x' becomes "x". Any other value must be a
     * Number or pass isSupportedType, or checkArgument is given false.
     */
    public void setValue(Object obj) {
        if (obj instanceof Character) {
            this.value = String.valueOf(((Character) obj).charValue());
            return;
        }
        Preconditions.checkArgument(obj instanceof Number ? true : isSupportedType(obj));
        this.value = obj;
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    @Override
    public Boolean getAsBooleanWrapper() {
        return (Boolean) this.value;
    }

    @Override
    public boolean getAsBoolean() {
        // Non-boolean values go through Boolean.parseBoolean on their string form, so 1 gives
        // false and "TRUE" gives true.
        return isBoolean() ? getAsBooleanWrapper().booleanValue() : Boolean.parseBoolean(getAsString());
    }

    public boolean isNumber() {
        return this.value instanceof Number;
    }

    @Override
    public Number getAsNumber() {
        // A String value is wrapped as a StringNumber rather than parsed here.
        return this.value instanceof String ? new StringNumber((String) this.value) : (Number) this.value;
    }

    public boolean isString() {
        return this.value instanceof String;
    }

    @Override
    public String getAsString() {
        // Numbers and booleans are rendered with toString; anything else is cast to String.
        return isNumber() ? getAsNumber().toString() : isBoolean() ? getAsBooleanWrapper().toString() : (String) this.value;
    }

    @Override
    public double getAsDouble() {
        // Non-numbers are parsed from their string form, so "abc" throws NumberFormatException.
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    @Override
    public BigDecimal getAsBigDecimal() {
        // Anything not already a BigDecimal is parsed from toString, e.g. Integer 5 gives 5 and
        // Boolean true throws NumberFormatException.
        return this.value instanceof BigDecimal ? (BigDecimal) this.value : new BigDecimal(this.value.toString());
    }

    @Override
    public BigInteger getAsBigInteger() {
        // Parsed from toString unless already a BigInteger, so Double 1.5 throws
        // NumberFormatException.
        return this.value instanceof BigInteger ? (BigInteger) this.value : new BigInteger(this.value.toString());
    }

    @Override
    public float getAsFloat() {
        return isNumber() ? getAsNumber().floatValue() : Float.parseFloat(getAsString());
    }

    @Override
    public long getAsLong() {
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    @Override
    public short getAsShort() {
        // Number values narrow with shortValue, so 70000 wraps to 4464; strings must fit or
        // parseShort throws.
        return isNumber() ? getAsNumber().shortValue() : Short.parseShort(getAsString());
    }

    @Override
    public int getAsInt() {
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    @Override
    public byte getAsByte() {
        return isNumber() ? getAsNumber().byteValue() : Byte.parseByte(getAsString());
    }

    @Override
    public char getAsCharacter() {
        // First character of the string form, e.g. Integer 42 gives '4'; an empty string throws
        // StringIndexOutOfBoundsException.
        return getAsString().charAt(0);
    }

    /**
     * A String passes at once; otherwise the value's class must be assignable to an entry of
     * NUMERIC_TYPES, and a null argument fails at getClass.
     */
    public static boolean isSupportedType(Object obj) {
        if (obj instanceof String) {
            return true;
        }
        Class<?> cls = obj.getClass();
        for (Class<?> type : NUMERIC_TYPES) {
            if (type.isAssignableFrom(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null value hashes to 31.
        if (this.value == null) {
            return 31;
        }
        // Integral values hash their long the way Long.hashCode does, so Integer 7 and Long 7 both
        // give 7, in line with equals.
        if (isIntegralValue(this)) {
            long longValue = getAsNumber().longValue();
            return (int) (longValue ^ (longValue >>> 32));
        } else if (!(this.value instanceof Number)) {
            return this.value.hashCode();
        } else {
            // Other numbers hash their double bits the way Double.hashCode does.
            long doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so an instance of another JsonElement subclass is never
        // equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VariantValue variantValue = (VariantValue) obj;
        if (this.value == null) {
            return variantValue.value == null;
        }
        // Two integral numbers compare as longs, e.g. Integer 3 equals Long 3.
        if (isIntegralValue(this) && isIntegralValue(variantValue)) {
            return getAsNumber().longValue() == variantValue.getAsNumber().longValue();
        }
        // Other pairs of numbers compare as doubles, and NaN counts as equal to NaN, unlike with
        // ==.
        if (this.value instanceof Number && variantValue.value instanceof Number) {
            double doubleValue = getAsNumber().doubleValue();
            double doubleValue2 = variantValue.getAsNumber().doubleValue();
            return doubleValue == doubleValue2 || (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2));
        }
        // Strings and booleans fall back to equals, so "1" does not equal Integer 1.
        return this.value.equals(variantValue.value);
    }

    /**
     * BigDecimal, Double and Float are not integral, so they take the double path in equals and
     * hashCode.
     */
    public static boolean isIntegralValue(VariantValue variantValue) {
        if (!(variantValue.value instanceof Number)) {
            return false;
        }
        Number number = (Number) variantValue.value;
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }
}
