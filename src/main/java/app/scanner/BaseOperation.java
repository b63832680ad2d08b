/*
 * Reports OPERATION as its scope and leaves createHandle to subclasses.
 */
package app.scanner;

public abstract class BaseOperation implements SessionProvider {

	@Override
	public Scope getHandle() {
		return Scope.OPERATION;
	}
	
	public abstract Category3 createHandle();

}
