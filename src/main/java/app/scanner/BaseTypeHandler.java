/*
 * Base for type handlers: the scope is always TYPE_HANDLER, and subclasses supply the payload
 * category.
 */
package app.scanner;

public abstract class BaseTypeHandler implements SessionProvider
{		
	@Override
	public Scope getHandle() {
		return Scope.TYPE_HANDLER;
	}

	public abstract Category3 getPayload();
}
