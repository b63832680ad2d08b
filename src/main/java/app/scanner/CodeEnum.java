/*
 * Defines exactly two constants, FIRST with code 0 and SECOND with code 1, whose labels are built
 * at class load from encoded literals. Both constants are indexed by code in byCode, so fromCode
 * can map an int back to its constant. toString returns the label.
 */
package app.scanner;

import java.util.TreeMap;

public class CodeEnum {

    /**
     * A raw TreeMap keyed by boxed Integer codes, filled only in the static block. Instances made
     * through the public constructor are never registered in it.
     */
    public static TreeMap byCode;

    public static final CodeEnum FIRST ;

    public static final CodeEnum SECOND ;
    public final int code;
    public final String label;
    static {
        // Build the label of the first entry from its encoded form
        short key = (short) (MersenneTwister.nextInt() ^ 0xffff84d7);
        short step = (short) (MersenneTwister.nextInt() ^ 0xffff8038);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextIndex();
            CharKind kind = CharKind.of(codePoint);
            int offset = kind.id(codePoint);
            short[] keys = KeyTable.keys;
            codePoints[count] = kind.char16((keys[count % keys.length] ^ key + key + count * step) + offset);
            count++;
        }
        FIRST = new CodeEnum(new String(codePoints, 0, count), 0);
        // Build the label of the second entry from its encoded form
        short secondKey = (short) (SaltSource.getSalt() ^ 0x6f66);
        int[] secondCodePoints = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondCount = 0;
        while (secondCursor.hasNext()) {
            int codePoint = secondCursor.nextIndex();
            CharKind kind = CharKind.of(codePoint);
            secondCodePoints[secondCount] = kind.char16((secondKey ^ secondCount) + kind.id(codePoint));
            secondCount++;
        }
        SECOND = new CodeEnum(new String(secondCodePoints, 0, secondCount), 1);
        // The map is created only after both constants exist and is filled right after, so byCode
        // is null earlier in class initialization.
        byCode = new TreeMap<>();

        byCode.put(new Integer(FIRST.getCode()), FIRST);
        byCode.put(new Integer(SECOND.getCode()), SECOND);
    }


	public CodeEnum(String label, int code){
		this.label = label;
		this.code = code;
	}



	/**
	 * Returns FIRST for 0, SECOND for 1 and null for any other code. The result is typed Object,
	 * so callers must cast it.
	 */
	public static Object fromCode(int code){
		return byCode.get(new Integer(code));
	}

	/**
	 * Compares against the code only; the label plays no part.
	 */
	public boolean matchesCode(int b){
		return b == code;
	}

    @Override
	public String toString() {
		return label;
	}

	public int getCode() {
		return code;
	}
}
