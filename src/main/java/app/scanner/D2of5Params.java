/*
 * Reads and writes the d2of5 length1 decoder setting of an EMDK ScannerConfig from text, bounded
 * by the inherited range parser.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class D2of5Params extends IntRanges
{

	public static final int MIN_LENGTH = 0;
	public static final int MAX_LENGTH = 55;

	public static boolean setD2of5Length(ScannerConfig config, String newValue) throws NumberFormatException, IllegalArgumentException
	{
		// The assignment happens only after parseInRange returns, so if it throws, length1 keeps
		// its old value and true is never returned.
		config.decoderParams.d2of5.length1 = parseInRange(newValue, MIN_LENGTH, MAX_LENGTH);

		return true;
	}

	public static int getD2of5Length(ScannerConfig config)
	{
		return config.decoderParams.d2of5.length1;
	}

}
