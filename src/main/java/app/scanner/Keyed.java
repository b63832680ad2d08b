package app.scanner;

/**
 * <p/>
 * This is the interface specification of a JSON string value.
 */
public interface Keyed extends ValueKind {

    /**
     * Returns a value that indicates whether this instance is equal to a specified object.
     *
     * @param o An object to compare to this instance.
     * @return true if the object is equal to this instance; otherwise, false.
     */
    @Override
    boolean equals(Object o);

    /**
     * Returns the hash code for this instance.
     *
     * @return a 32-bit signed integer hash code.
     */
    @Override
    int hashCode();

    /**
     * Retrieves the string value of the given instance.
     *
     * @return The string value.
     */
    String getString();

    /**
     * Retrieves the string value as a char sequence.
     *
     * @return The string value's characters.
     */
    CharSequence getChars();
}
