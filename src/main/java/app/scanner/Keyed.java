package app.scanner;

/**
 * <p/>
 * This is the interface specification of a keyed value.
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
     * Retrieves the reference to the key of the given instance.
     *
     * @return The requested key identifier.
     */
    String getKey();

    /**
     * Retrives the extra description of the key in plain text.
     *
     * @return The description of that key.
     */
    CharSequence getDescription();
}
