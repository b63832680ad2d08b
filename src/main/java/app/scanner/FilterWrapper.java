/*
 * Abstract Comparer that carries another Comparer in a public field.
 */
package app.scanner;

public abstract class FilterWrapper extends Comparer {

	public Comparer delegate;

}
