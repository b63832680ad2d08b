package app.scanner;

/**
 * Scanner exception carrying a fixed message.
 */
public class ScannerException3 extends Exception {

	public static final long serialVersionUID = 710438925934533135L;

	public ScannerException3() {
		super(CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x38b8)));
	}

}
