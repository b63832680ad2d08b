package app.scanner;

import java.util.Vector;

/**
 * Used to issue events to listeners. Clients should call 
 *   addListener() and removeListener() to register/re-moved listeners.
 */

public class EventSource
{
	public static final String label;

	static
	{
		int mask = ScrambledRandom.getSeedInt() ^ (0x6cde3d68 ^ 0x1bd44f5c);
		label = decodeComplex("", (short)(ScrambledRandom.getSeedInt() ^ (0xe827c5 ^ 0xe82ece)), (short)(ScrambledRandom.getSeedInt() ^ mask));
	}

	public transient Vector listeners;
	
	/**
	 * Used to identify all the events created by this event source.
	 */
	public Object source;
	
	/**
	 * Used to construct an event source with the specified source id.
	 * @param source The source id.
	 */
	public EventSource(Object source)
	{
		this.source=source;
	}
	
	/**
	 * Used to remove all currently registered listeners.
	 */
	
	public synchronized void clearListeners()
	{
		if(listeners!=null)
			listeners.removeAllElements();
	}
	
	public synchronized int listenerCount()
	{
		int result;
		
		if(listeners!=null)
			result=listeners.size();
		else
			result=0;
		
		return(result);
	}

	public synchronized void addListener(ChannelListener sl)
	{
		if(listeners==null)
			listeners=new Vector(5);
		
		if(listeners.contains(sl)==false)
		{
			listeners.addElement(sl);
		}
	}
	
	public synchronized void removeListener(ChannelListener sl)
	{
		
		if(listeners!=null)
			listeners.removeElement(sl);
	}
	
	public void fireEvent(AbstractOption data,int type)
	{
		Vector listenerClone=null;
		
		if(listeners!=null)synchronized(listeners)
		{
			listenerClone=(Vector) listeners.clone();
		}
		
		if(listenerClone!=null)
		{
			ChannelListener sl;
			MethodProxy se;
			
			//notify listeners in reverse registration order
			for(int z=listenerClone.size()-1; z>= 0; z--)
			{
				sl=(ChannelListener)listenerClone.elementAt(z);
				
				se=new MethodProxy(source ,data,type);
				
				sl.onEvent(se);
			}
		}
	}

	// Decodes an obfuscated string literal.
	private static String decodeComplex(String encoded, short base, short step)
	{
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		int n = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			codes[n] = codec.fromValue((n * step ^ base) + codec.toValue(ch));
			n++;
		}
		return new String(codes, 0, n);
	}
}
