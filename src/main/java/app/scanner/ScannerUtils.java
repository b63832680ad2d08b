/*
 * Declares a final class in this package that has no members.
 */
package app.scanner;

public final class ScannerUtils 
{
}
