/*
 * Table model that keeps Binding items in a fixed-size slot array and passes the whole array to
 * its observers on each change notice.
 */
package app.scanner;

public class SlotArrayModel extends StringTable11
{
	public Binding[] slots;
	public static final String tag;

	static 
	{

		int tuga = Rng3.getNonce();
		tuga = tuga ^ 0xa1ab41c8; tag = CryptoUtil.decodeXorStringA("", (short) (StateValue3.getFlag() ^ tuga));
	}
	
	public SlotArrayModel(Source2 slots, int nslots) 
	{
    	super(slots);
    	// The slot count is fixed here, and setItem never grows the array.
    	this.slots = new Binding[nslots];
    }
	
	@Override
	public void setItem(int position, Binding item) 
	{
		// Positions at or past nslots are dropped silently. A negative position throws
		// ArrayIndexOutOfBoundsException.
		if (position < slots.length) 
		{
			this.slots[position] = item;
		}
	}
	
	@Override
	public void notifyChanged() 
	{
		notifyObservers(this.slots);
	}

}
