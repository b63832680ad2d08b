/*
 * Declares no fields or methods, so it holds nothing and does nothing.
 */
package app.scanner;

public class Unused {

}
