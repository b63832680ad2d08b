/*
 * Sets and reads the decode-LED-feedback flag in a ScannerConfig's scan parameters from a text
 * value.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class DecodeLedFeedback extends BooleanParser2
{

	public static boolean setDecodeLedFeedback(ScannerConfig config, String newValue)
	{
		// A null result marks text the parser could not read; the config is then left untouched
		// and false is returned.
		Boolean val = BooleanParser2.parse(newValue);
		if (val != null)
		{ //value is valid allow change to happen
			config.scanParams.decodeLEDFeedback = val.booleanValue();
			return true;
		}
		else
		{
			return false;
		}
	}

	public static boolean getDecodeLedFeedback(ScannerConfig config)
	{
		return config.scanParams.decodeLEDFeedback;
	}
}
