/*
 * Declares a final class with no fields or methods.
 */
package app.scanner;

public final class EmptyHolder2 {


}
