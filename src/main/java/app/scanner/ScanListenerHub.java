/*
 * Keeps one static list of hubs shared by the whole process; each instance adds itself when
 * constructed, and the static dispatch methods hand scan data or status to every listed instance
 * in registration order, whose handlers here do nothing.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.StatusData;

import java.util.ArrayList;

public class ScanListenerHub implements ScanListener
{
	public static ArrayList<ScanListenerHub> listeners            = new ArrayList<ScanListenerHub>();
	
	public void addListener(ScanListenerHub listener)
	{
		// contains compares with equals, which is identity unless overridden, so an instance is
		// listed at most once.
		if (!listeners.contains(listener))
		{
			listeners.add(listener);
		}
	}
	
	public static void dispatchScan(ScanDataCollection data)
	{
		for (ScanListener listener : listeners)
		{
			listener.onScanData(data);
		}
	}
	
	public static void dispatchStatus(StatusData data)
	{
		for (ScanListener listener : listeners)
		{
			listener.onStatus(data);
		}
	}
	
	@Override
	public void onScanData(ScanDataCollection scanDataCollection)
	{}
	
	@Override
	public void onStatus(StatusData statusData)
	{}
	
	public ScanListenerHub()
	{
		super();
		synchronized (this)
		{
			this.addListener(this);
		}
	}
}
