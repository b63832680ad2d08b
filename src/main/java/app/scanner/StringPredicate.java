/*
 * A single-method test that decides whether a given string is accepted.
 */
package app.scanner;

public interface StringPredicate {
	boolean accept(String value);
}
