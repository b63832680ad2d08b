/*
 * Sets and reads the Code 93 redundancy flag in an EMDK ScannerConfig, parsing the flag from text
 * with BooleanParser2.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code93Settings extends BooleanParser2
{
	
	public static boolean setRedundancy(ScannerConfig scannerConfig, String data)
	{
		
		// A null result means the text could not be read as a boolean, so the config stays
		// unchanged and the method returns false.
		Boolean mask = BooleanParser2.parse(data);
		if (mask != null)
		{
			scannerConfig.decoderParams.code93.redundancy = mask;
			
			return true;
		}
		return false;
	}
	
	public static boolean getRedundancy(ScannerConfig scannerConfig)
	{
		return scannerConfig.decoderParams.code93.redundancy;
	}

}
