/*
 * Fills a table indexed by DeviceType ordinal with case numbers: IMAGER 1, LASER 2, CAMERA 3, and
 * 0 for any other type.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerInfo;

// Ordinal lookup for switches over ScannerInfo.DeviceType.
public class ScannerTypeMap
{
	public static final int[] $SwitchMap$com$symbol$emdk$barcode$ScannerInfo$DeviceType = new int[ScannerInfo.DeviceType.values().length];
	
	static
	{
		// Each entry has its own try, so a constant missing from the loaded library throws
		// NoSuchFieldError only for that slot, which keeps 0.
		try
		{
			$SwitchMap$com$symbol$emdk$barcode$ScannerInfo$DeviceType[ScannerInfo.DeviceType.IMAGER.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{}
		try
		{
			$SwitchMap$com$symbol$emdk$barcode$ScannerInfo$DeviceType[ScannerInfo.DeviceType.LASER.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{}
		try
		{
			$SwitchMap$com$symbol$emdk$barcode$ScannerInfo$DeviceType[ScannerInfo.DeviceType.CAMERA.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{}
	}
}
