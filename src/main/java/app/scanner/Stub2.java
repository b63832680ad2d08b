/*
 * Declares an empty public class whose only member is the implicit constructor.
 */
package app.scanner;

public class Stub2 {
}
