/*
 * Exception type extending ConfigException5 with the usual empty and message constructors, plus a
 * TAG string built once when the class loads.
 */
package app.scanner;

public class Pop3ReplyException extends ConfigException5 {

	public Pop3ReplyException() {
		super();
	}

	public Pop3ReplyException(String message) {
		super(message);
	}

    public static final String TAG;

    static {
        int a = PcgRandom.getSalt() ^ (0x45263A74 ^ 0x67DE1AD4);
        short shortA = (short)(SeedKeyC.getSeedValue() ^ a);
        short shortB = (short)(SeedKeyC.getSeedValue() ^ (0x2217D6B7 ^ 0x2217D62B));
        String str = "";
        int[] arr = new int[str.length()];
        int idx = 0;
        CharCursor cursor = new CharCursor(str);
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            CharKind charKind = CharKind.kindOf(charCode);
            // Since * binds tighter than ^, the key is (idx * shortB) ^ shortA; with shortA 1 and
            // shortB 2 at idx 3 that is 6 ^ 1 = 7.
            int key = idx * shortB ^ shortA;
            int decoded = charKind.decode(charCode);
            arr[idx] = charKind.encode(decoded - key);
            idx++;
        }
        TAG = new String(arr, 0, idx);
    }
}
