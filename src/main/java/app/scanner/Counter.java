package app.scanner;

public class Counter
{
	public long value;
	
	public Counter(TagAccessor tagAccessor)
	{
		super();
		this.value = 0;
	}
	
	public Counter(TagAccessor tagAccessor, long value)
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
