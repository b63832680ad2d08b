/*
 * Declares an empty final class with no fields or methods.
 */
package app.scanner;

public final class Holder2
{
}
