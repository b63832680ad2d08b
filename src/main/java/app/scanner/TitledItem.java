/*
 * A session provider whose handle is always Scope.TITLED; subclasses supply the handler and read
 * and write the title.
 */
package app.scanner;

public abstract class TitledItem implements SessionProvider {
	@Override
	public Scope getHandle() {
		return Scope.TITLED;
	}

	public abstract Kind2 getHandler();

	public abstract String getTitle();

	public abstract void setTitle(final String title);
}
