/*
 * Holds one shared, eagerly created LookupException subclass instance, returned by getInstance.
 */
package app.scanner;

public class SharedInstance extends LookupException
{

	public static final SharedInstance INSTANCE = new SharedInstance();

	public static SharedInstance getInstance()
	{

		return INSTANCE;

	}

}
