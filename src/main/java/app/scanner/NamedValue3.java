package app.scanner;

/**
 * NamedValue represents objects with a name and an associated value.
 */
public final class NamedValue3 extends BaseMessage
{
	public final String name;
	public final String value;
	
	public NamedValue3(final String name,final String value)
	{
		super(Token4.TOKEN_5);
		this.name=name;
		this.value=value;
	}
	
    /**
     * Get the name of this NamedValue.
     */
	public String getName()
	{
		return name;
	}
	
    /**
     * Get the value of this NamedValue.
     */
	public String getValue()
	{
		return value;
	}
	
	/**
	 * Returns the name as the key of this message.
	 */
	@Override
	public String getKey()
	{
		return name;
	}
}
