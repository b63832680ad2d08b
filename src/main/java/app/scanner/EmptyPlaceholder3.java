/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.scanner;

public class EmptyPlaceholder3 {}
