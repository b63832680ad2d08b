/*
 * Contract for a string test that can be inverted and described.
 */
package app.scanner;

public interface StringFilter  {

	public boolean matches(String stringToCheck);

	public StringFilter negate();

	public String describe();

	@Override
	public String toString();
}
