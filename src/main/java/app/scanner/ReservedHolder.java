/*
 * Declares an empty class with no fields or behavior.
 */
package app.scanner;

public class ReservedHolder
{
}
