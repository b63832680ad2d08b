/*
 * Defines three fixed kinds, each pairing a label with the integer code 0, 1 or 2, plus a static
 * lookup from code to kind. The static initializer builds each label from a source literal and
 * seed-derived keys, then registers all three in byCode, so fromCode works only once class
 * initialization has finished and returns null for any other code.
 */
package app.scanner;

import java.util.TreeMap;

public class ConfigKind
{

    public final String label;
    public final int code;
    /**
     * Raw TreeMap keyed by boxed Integer code; it is filled as the last step of the static block.
     */
    public static TreeMap byCode;
    public ConfigKind(String label, int code)
    {
        this.label = label;
        this.code = code;
    }

    public static ConfigKind fromCode(int code)
    {
        return (ConfigKind)byCode.get(new Integer(code));
    }

    public boolean hasCode(int code)
    {
        return code == this.code;
    }

    public int getCode()
    {
        return code;
    }

    public String toString()
    {
        return label;
    }

    public static final ConfigKind KIND_0;
    public static final ConfigKind KIND_1;
    public static final ConfigKind KIND_2;

    static 
    {
    	// For KIND_0, each character is decoded by its CharKind, reduced by a KeyTable entry
    	// chosen by index XOR (this key plus index), and then re-encoded by the same CharKind.
    	final short scrambledKey00 = (short) (SeedSource.getSeedInt() ^ 0x3e03);
    	
        // The array has one slot per character of the source literal, and idx_00 counts how many
        // slots have been filled.
        final int[] readChars_00 = new int["".length()];
        
        final CharCursor ic_00 = new CharCursor("");
        int idx_00 = 0;
        
        while (ic_00.hasNext()) {
        	final int readChar_00 = ic_00.nextChar();
        	final CharKind currentKinf_00 = CharKind.kindOf(readChar_00);
        	readChars_00[idx_00] = currentKinf_00.encode(currentKinf_00.decode(readChar_00) - (KeyTable.keys[(idx_00 % KeyTable.keys.length)] ^ (scrambledKey00 + idx_00)));
            idx_00 += 1;
        }
        
        KIND_0 = new ConfigKind(new String(readChars_00, 0, idx_00), 0);
        
        // The second label uses the shared XOR helper with one seed-derived key instead of an
        // inline loop.
        KIND_1 = new ConfigKind(CryptoUtil.decodeXorStringA("", (short) (PseudoRandom.getSeed() ^ 0xffffdb6b)), 1);

        
        final short scrambledKey01 = (short) (ScrambledRandom.getSeedInt() ^ 0x5645);
        
        final int[] readChars_02 = new int["".length()];
        
        final CharCursor ic_02 = new CharCursor("");
        int idx_02 = 0;
        
        while (ic_02.hasNext()) {
        	final int readChar_02 = ic_02.nextChar();
        	final CharKind currentKinf_02 = CharKind.kindOf(readChar_02);
        	// For KIND_2, each character's decoded value is raised by twice the key plus its
        	// index.
        	readChars_02[idx_02] = currentKinf_02.encode(((scrambledKey01 + scrambledKey01) + idx_02) + currentKinf_02.decode(readChar_02));
            idx_02 += 1;
        }
        
        KIND_2 = new ConfigKind(new String(readChars_02, 0, idx_02), 2);
        
        // The map is built only after all three constants are assigned, so every put stores a
        // non-null kind.
        byCode = new TreeMap();
        byCode.put(new Integer(KIND_0.code), KIND_0);
        byCode.put(new Integer(KIND_1.code), KIND_1);
        byCode.put(new Integer(KIND_2.code), KIND_2);
    }
}
