/*
 * Sets and reads the instant-reporting flag in a scanner config's multi-barcode parameters. The
 * setter parses the string with the inherited parse and always returns true.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerConfigHelper extends BooleanParser2
{
	public static boolean setInstantReporting(ScannerConfig config, String value)
	{
		config.multiBarcodeParams.instantReporting = parse(value);
		return true;
	}
	
	public static boolean getInstantReporting(ScannerConfig config)
	{
		return config.multiBarcodeParams.instantReporting;
	}
}
