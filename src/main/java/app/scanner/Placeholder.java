/*
 * Class with no fields and no behaviour beyond a public no-argument constructor.
 */
package app.scanner;

public class Placeholder {
	public Placeholder() {
	}

}
