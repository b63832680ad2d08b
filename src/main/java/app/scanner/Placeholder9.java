/*
 * Declares an empty public class; only the implicit constructor exists.
 */
package app.scanner;

public class Placeholder9 {
}
