package app.scanner;

public abstract class RfidSessionFlags
{
	public int mode = -1;

	public boolean readable = false;

	public boolean writable = false;

	public boolean scanning = false;

	public boolean paused = false;
	
	public boolean sealed = false;
	
	public boolean connected = false;
	

	/**
	 * Constructor.
	 * 
	 * @param mode
	 *            Mode.
	 * @param readable
	 *            Sets readability.
	 * @param writable
	 *            Sets writability.
	 * @param scanning
	 *            Sets scanning flag.
	 * @param paused
	 *            Sets paused state.
	 */
	public RfidSessionFlags(int mode, boolean readable, boolean writable, boolean scanning, boolean paused)
	{
		this.mode = mode;
		this.readable = readable;
		this.writable = writable;
		this.scanning = scanning;
		this.paused = paused;
	}

	/**
	 * Getter for mode property.
	 * 
	 * @return Mode
	 */
	public int getMode()
	{
		return this.mode;
	}

	public abstract int[] transformTags(int[] pinfos, int n);

	/**
	 * Getter for scanning property.
	 * 
	 * @return Scanning flag.
	 */
	public boolean isScanning()
	{
		return this.scanning;
	}

	/**
	 * Getter for paused property.
	 * 
	 * @return Paused state.
	 */
	public boolean isPaused()
	{
		return this.paused;
	}

	/**
	 * Setter for scanning property.
	 * 
	 * @param scanning
	 *            Scanning flag.
	 */
	public void setScanning(boolean scanning)
	{
		this.scanning = scanning;
	}

	/**
	 * Setter for paused property.
	 * 
	 * @param paused
	 *            Paused state.
	 */
	public void setPaused(boolean paused)
	{
		this.paused = paused;
	}

	/**
	 * Getter for readable property.
	 * 
	 * @return Readable flag.
	 */
	public boolean isReadable()
	{
		return this.readable;
	}

	/**
	 * Getter for writable property.
	 * 
	 * @return Writable flag.
	 */
	public boolean isWritable()
	{
		return this.writable;
	}

	/**
	 * Setter for readable property.
	 * 
	 * @param readable
	 *            Readable flag.
	 */
	public void setReadable(boolean readable)
	{
		this.readable = readable;
	}

	/**
	 * Setter for writable property.
	 * 
	 * @param writable
	 *            Writable flag.
	 */
	public void setWritable(boolean writable)
	{
		this.writable = writable;
	}
	

	/**
	 * Getter for Connected flag.
	 * 
	 * @return connected flag.
	 */
	public boolean isConnected()
	{
		return this.connected;
	}

	/**
	 * Setter for connected flag.
	 * 
	 * @param connected Connected flag value.
	 */
	public void setConnected(boolean connected)
	{
		this.connected = connected;
	}
	
	/**
	 * Getter for sealed property.
	 * 
	 * @return Sealed flag.
	 */
	public boolean isSealed()
	{
		return this.sealed;
	}

	/**
	 * Setter for sealed property.
	 * 
	 * @param sealed
	 *            Sealed flag.
	 */
	public void setSealed(boolean sealed)
	{
		this.sealed = sealed;
	}

	public abstract int[] getSupportedIds();
	
	public abstract int[] getPendingIds();
}
