/*
 * Pairs a ContextType owner with a mutable enabled flag that starts true.
 */
package app.scanner;

public class FlagHolder {

	public boolean enabled = true;

	public final ContextType owner;

	public FlagHolder(ContextType owner) {
		this.owner = owner;
	}

}
