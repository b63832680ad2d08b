/*
 * A class with no members, declaring no state or behaviour.
 */
package app.scanner;

public class ReservedTypeB {
}
