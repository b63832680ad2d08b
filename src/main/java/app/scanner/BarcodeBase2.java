/*
 * Abstract base type with no members of its own.
 */
package app.scanner;

public abstract class BarcodeBase2 {
}
