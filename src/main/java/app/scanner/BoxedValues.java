/*
 * Holds a nullable Boolean and Integer, reachable both as public fields and through accessors.
 */
package app.scanner;

public class BoxedValues
{
	public Boolean flag;
	public Integer count;

	public Boolean getFlag()
	{
		return flag;
	}

	public Integer getCount()
	{
		return count;
	}

	public void setCount(Integer count)
	{
		this.count = count;
	}

	public void setFlag(Boolean flag)
	{
		this.flag = flag;
	}

}
