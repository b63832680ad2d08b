/*
 * Declares an empty class in the scanner package with no members.
 */
package app.scanner;

public class MethodResultTypeMap {
}
