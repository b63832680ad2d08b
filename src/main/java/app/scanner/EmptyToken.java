/*
 * Factory methods that each return a new instance; from ignores both of its arguments.
 */
package app.scanner;

public final class EmptyToken {
    public static EmptyToken from(EmptyToken previous, short edgePad) { return new EmptyToken(); }
    public static EmptyToken create() { return new EmptyToken(); }
}
