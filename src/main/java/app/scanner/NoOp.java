/*
 * Provides a static method whose body does nothing when called.
 */
package app.scanner;

public class NoOp {

    public static void doNothing() {
        // NO-OP
    }
}
