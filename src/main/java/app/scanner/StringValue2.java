/*
 * An immutable Keyed wrapper around a string with STRING kind. Equality and hashing follow the
 * string content.
 */
package app.scanner;

public final class StringValue2 implements Keyed {

    public final String value;

    public StringValue2(String s) {
        this.value = s;
    }

    @Override
    public String getString() {
        return this.value;
    }

    @Override
    public CharSequence getChars() {
        return this.value;
    }

    @Override
    public AimTypeEnum getKind() {
        return AimTypeEnum.STRING;
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, so equal values always share a hash. A null
        // value throws NullPointerException.
        return this.getString().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Equals any Keyed whose getString matches, whatever its class. A null value here throws
        // NullPointerException.
        return !(other instanceof Keyed) ? false : this.getString().equals(((Keyed) other).getString());
    }

    @Override
    public String toString() {
        return this.value;
    }
}
