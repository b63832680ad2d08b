/*
 * Empty class that declares no fields, methods or constructors.
 */
package app.scanner;

public class Reserved {
}
