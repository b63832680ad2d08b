/*
 * A fixed set of three labelled codes, 0 to 2, with a lookup table from code to instance that is
 * filled once when the class loads.
 */
package app.scanner;

import java.util.TreeMap;

public class Category5 {

	public static final Category5 ALPHA = new Category5(ScannerHelpers.decodeAddDifference("", (short)(PcgRandom.getSalt() ^ 0x2fe1), (short)(PcgRandom.getSalt() ^ 0x6901)), 0);
	public static final Category5 BETA = new Category5(ScanUtils.decodeKeyed("", (short)(XorShiftRandom.getSeedInt() ^ 0x6fd5), (short)(XorShiftRandom.getSeedInt() ^ 0x16b2)), 1);
	public static final Category5 GAMMA = new Category5(Mixer.decodeStringTable("", (short)(ScrambledRandom.getSeedInt() ^ 0x11c)), 2);
	/**
	 * Filled by the static block below, which runs after the three constants exist; a code with no
	 * entry, such as 3, makes fromCode return null.
	 */
	public static TreeMap BY_CODE = new TreeMap();
    static {
        BY_CODE.put(new Integer(ALPHA.getCode()), ALPHA);
        BY_CODE.put(new Integer(BETA.getCode()), BETA);
        BY_CODE.put(new Integer(GAMMA.getCode()), GAMMA);
    }
    
	public final String label;
	public final int code;

	public Category5(String label, int code) {
		this.label = label;
		this.code = code;
	}

	/**
	 * Boxes the code and looks it up in BY_CODE, so fromCode(1) yields BETA.
	 */
	public static Category5 fromCode(int code)
	{
		return (Category5)BY_CODE.get(new Integer(code));
	}

	public int getCode(){
		return code;
	}

	public boolean hasCode(int code){
		return code == this.code;
	}
	
	@Override
	public String toString(){
		return label;
	}
}
