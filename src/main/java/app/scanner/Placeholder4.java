/*
 * Declares an empty class with only the default constructor.
 */
package app.scanner;

public class Placeholder4 {
}
