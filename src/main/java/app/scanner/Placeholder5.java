/*
 * Declares an empty public class with no fields or methods.
 */
package app.scanner;

public class Placeholder5 {

}
