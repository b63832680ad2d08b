package app.scanner;

import java.util.HashMap;

/**
* Class with a run method that sets a HashMap<String, Object> object to a MethodResult object.
*
*
*/
public class MapSetTask implements Runnable
{
	public final AppContext ctx;
	public String key1 = null;
	public Object val1 = null;
	public String key2 = null;
	public Object val2 = null;
	public ResultHolder4 res = null;

	
	/**
	 * Constructor that initializes all the fields.
	 * 
	 * @param ctx the {@link AppContext} object for this event
	 * @param res the {@link ResultHolder4} object to return the result of the command
	 * @param key1 the String key for the first value
	 * @param val1 the Object value for the first value
	 * @param key2 the String key for the second value
	 * @param val2 the Object value for the second value
	 */
	public MapSetTask(AppContext ctx, ResultHolder4 res, String key1, Object val1, String key2, Object val2)
	{
		this.ctx = ctx;
		this.res = res;
		this.key1 = key1;
		this.val1 = val1;
		this.key2 = key2;
		this.val2 = val2;
	}
	
	/**
	 * Run method which creates an empty {@link HashMap} and sets the key/value pairs and sets the result of
	 * the {@link ResultHolder4} to that map.
	 */
	@Override
	public void run()
	{
		HashMap<String, Object> tempMap = new HashMap<String, Object>(1);
		tempMap.put(key1, val1);
		tempMap.put(key2, val2);
		if(this.res.getMethodResult() != null)
		{
			this.res.getMethodResult().set(tempMap);
		}
	}
}
