/*
 * Sets the inherited prefix, name and code from the three arguments, in that order.
 */
package app.scanner;

public class StringTriple extends SymbologyItem {
	public StringTriple(final String first, final String second, final String third) {
		this.prefix = first;
		this.name = second;
		this.code = third;
	}
}
