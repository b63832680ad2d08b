/*
 * Both the constructor and setLabel ignore their arguments and keep no state, so calling them has
 * no effect.
 */
package app.scanner;

public class ShortcutBuilder {
	public ShortcutBuilder(RfidReader3 reader) {
	}

	public void setLabel(String label, short target) {
	}
}
