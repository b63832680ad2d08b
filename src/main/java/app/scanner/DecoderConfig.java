/*
 * A ManagedHandler over a Source2 transport, with one string label computed once when the class
 * loads.
 */
package app.scanner;

public class DecoderConfig extends ManagedHandler {
	public static final String label;
	
	static {
		int mask = PcgRandom.getSalt() ^ 0x22f84ccf;
		label = ApkIntegrityChecker.decodeOffset("", (short)(XorKeyD.getSeedInt() ^ mask));
	}
	
	public DecoderConfig(Source2 messageTransport) {
		super(messageTransport);
	}
}
