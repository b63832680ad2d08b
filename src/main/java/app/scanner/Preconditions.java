/*
 * Two guards that throw without a message. checkArgument throws IllegalArgumentException on a
 * false condition, and requireNonNull throws NullPointerException on null but otherwise returns
 * its argument for inline use.
 */
package app.scanner;

public final class Preconditions {
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T requireNonNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
