package app.scanner;

public abstract class BaseTypeHandler implements SessionProvider
{		
	@Override
	public Scope getHandle() {
		return Scope.DEFAULT;
	}

	public abstract Category3 getPayload();
}
