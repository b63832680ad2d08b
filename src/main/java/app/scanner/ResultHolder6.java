package app.scanner;

import java.util.Map;

/**
 * A ResultListener that stores an optional value, null unless given to the constructor. Every
 * callback has an empty body, so events change nothing.
 */
public class ResultHolder6 implements ResultListener
{
	public Object value = null;
	
	public ResultHolder6()
	{
		
	}
	
	/**
	 * Stores the given object as is; getValue returns that same reference.
	 */
	public ResultHolder6(Object value)
	{
		this.value = value;
	}
	
	public Object getValue()
	{
		return value;
	}

	@Override
	public void onComplete(String data)
	{
	}

	@Override
	public void onError(String data)
	{
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onData(Map<String, Object> data)
	{
	}

	@Override
	public void onPartial(String data)
	{
	}
}
