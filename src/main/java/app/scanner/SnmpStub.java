/*
 * Declares an empty class with no members or behavior.
 */
package app.scanner;

public class SnmpStub {
}
