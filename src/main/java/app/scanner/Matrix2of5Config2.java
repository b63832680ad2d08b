/*
 * Applies a text configuration value to the Matrix 2 of 5 redundancy flag of an EMDK
 * ScannerConfig, and reads that flag back.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Matrix2of5Config2 extends BooleanParser2
{

	public static boolean setMatrix2of5Redundancy(ScannerConfig config, String strConfigValue)
	{
		boolean bResult = false;
		Boolean value = parse(strConfigValue);

		// If parse gives null for the text, the config is left untouched and false is returned.
		if(value != null)
		{
			config.decoderParams.matrix2of5.redundancy = value.booleanValue();
			bResult = true;
		}
		return bResult;	
	}

	public static boolean getMatrix2of5Redundancy(ScannerConfig config)
	{
		return config.decoderParams.matrix2of5.redundancy;	
	}

}
