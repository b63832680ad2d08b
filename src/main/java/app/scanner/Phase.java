/*
 * Two fixed labelled codes, ACTIVE with 8 and IDLE with 12; toString returns the label.
 */
package app.scanner;

public class Phase {

	public static final Phase ACTIVE = new Phase(ScannerHelpers.decodeAddDifference("", (short)(ScrambledRandom.getSeedInt() ^ 0x7a34), (short)(ScrambledRandom.getSeedInt() ^ 0xfc2)), 8);
	/**
	 * Assigned in the static block because its label is built by a loop and cannot be written as a
	 * single expression.
	 */
	public static final Phase IDLE;

	static {
		// the label is rebuilt from its encoded form
		short base = (short)(PseudoRandom.getSeed() ^ 0xffff959a);
		short step = (short)(PseudoRandom.getSeed() ^ 0xffff8cc6);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext()) {
			int c = reader.next();
			CharCodec codec = CharCodec.forCode(c);
			short[] keys = KeyTable.VALUES;
			// Because + binds before ^, each code point is reduced by the key entry XOR (n*step +
			// base), so the same character maps differently at each index.
			codes[n] = codec.encode(codec.decode(c) - (keys[n % keys.length] ^ n * step + base));
			n++;
		}
		IDLE = new Phase(new String(codes, 0, n), 12);
	}

	public final String label;
	public final int code;

	public Phase(String label, int code) {
		this.label = label;
		this.code = code;
	}

	public boolean hasCode(int code)
	{
		return code == this.code;
	}

	public int getCode(){
		return this.code;
	}
	@Override
	public String toString(){
		return this.label;
	}
}
