/*
 * Empty public class with no fields or methods, only the implicit default constructor.
 */
package app.scanner;

public class EmptyHolder5
{
}
