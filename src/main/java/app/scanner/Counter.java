/*
 * Mutable long holder; both constructors ignore their StateOwner argument, and the one-argument
 * form starts at zero.
 */
package app.scanner;

public class Counter
{
	public long value;
	
	public Counter(StateOwner tagAccessor)
	{
		super();
		this.value = 0;
	}
	
	public Counter(StateOwner tagAccessor, long value)
	{
		super();
		this.value = value;
	}
	
	public long getValue()
	{
		return this.value;
	}
	
	public void setValue(long value)
	{
		this.value = value;
	}
}
