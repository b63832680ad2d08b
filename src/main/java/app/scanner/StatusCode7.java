/*
 * Wraps an integer status code and maps raw codes to instances.
 */
package app.scanner;

public abstract class StatusCode7 {
    public final int code;

    public StatusCode7(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Codes 0 to 899 go to SymbologyType4.forId, and codes 900 to 999999 give null. A negative
     * code or one above 999999, such as -1 or 1000000, throws IllegalArgumentException with a
     * derived prefix followed by the code.
     */
    public static StatusCode7 forCode(int code) {
        if (code >= 0 && code <= 999999) {
            return code < 900 ? SymbologyType4.forId(code) : null;
        } else {
            StringBuilder builder = new StringBuilder();
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x533c);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(codePoint);
                int value = decoder.decode(codePoint);
                short[] keys = KeyTable.keys;
                // Each code point is shifted down by a key-table entry XORed with the sum of the
                // key and its position.
                chars[length] = decoder.encode(value - (keys[length % keys.length] ^ key + length));
                length++;
            }
            String message = builder.append(new String(chars, 0, length)).append(code).toString();
            throw new IllegalArgumentException(message);
        }
    }

}
