/*
 * Converts between byte arrays and hex text with two characters per byte. toHex maps each byte
 * into 0..255 and emits a high-nibble character and then a low-nibble character, each picked by
 * index from a lookup string. fromHex pads odd-length text at the front, then reads the characters
 * in pairs and uses hexDigitValue for each digit. The static block builds the shared constant when
 * the class loads.
 */
package app.scanner;

public class HexCodec2 {
    /**
     * Assigned once, in the static block, from values returned by RandomSource2, XorKeyD and
     * PcgRandom.
     */
    public static final String empty;

    static {
        // Two 16-bit keys come from xoring getter results with constants, and each character of
        // the literal is then rebuilt from its position and both keys.
        int n = RandomSource2.getSeedValue() ^ (0x8256e09 ^ 0xa98e2d50);
        int n2 = XorKeyD.getKey() ^ (0xd45e45f ^ 0xc090dc72);
        int n6 = PcgRandom.getSalt();
        short s = (short)(n6 ^ n);
        int n7 = PcgRandom.getSalt();
        short s2 = (short)(n7 ^ n2);
        int[] arrn = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            arrn[i] = kind.encode(s + i + kind.decode(c) + s2);
            i++;
        }
        empty = new String(arrn, 0, i);
    }

    public static String toHex(byte[] arrby) {
        String string;
        // A null array is not an error: it yields an empty string instead of throwing.
        if (arrby == null) {
            string = "";
        } else {
            // The output has two characters per byte, so this capacity is exact.
            StringBuffer stringBuffer = new StringBuffer(arrby.length * 2);
            int n = 0;
            while (n < arrby.length) {
                // Adding 256 and taking the remainder turns the signed byte into 0..255: byte -1
                // gives (-1+256)%256 = 255, and byte 10 gives 266%256 = 10.
                int value = (arrby[n] + 256) % 256;
                int n2 = XorKeyD.getKey();
                short s = (short)(n2 ^ 0x6276);
                int n3 = XorKeyD.getKey();
                short s2 = (short)(n3 ^ 0x4cf5);
                // Both lookup strings are rebuilt on every iteration from fresh getter keys and
                // are not cached.
                String string2 = ApkIntegrityChecker.decodeMixed("", s, s2);
                // value / 16 selects the high nibble, which is 15 for 255 and 0 for 10; the & 15
                // keeps the index within 0..15.
                stringBuffer.append(string2.charAt(value / 16 & 15));
                int n6 = MersenneTwister.nextInt();
                short s3 = (short)(n6 ^ 0xffffd57a);
                String string3 = CryptoUtil.decodeXorStringB("", s3);
                // value % 16 gives the low nibble, which is 15 for 255 and 10 for 10, so byte 10
                // produces the characters at index 0 and then index 10.
                stringBuffer.append(string3.charAt(value % 16 & 15));
                ++n;
            }
            string = stringBuffer.toString();
        }
        return string;
    }

    public static byte[] fromHex(String string) {
        // Null is treated as empty text, so the method returns a zero-length array rather than
        // failing.
        if (string == null) {
            string = "";
        } else if (string.length() % 2 != 0) {
            // odd length: pad with a leading digit
            StringBuilder stringBuilder = new StringBuilder();
            int n = RandomSource2.getSeedValue();
            short s = (short)(n ^ 0x3aa4);
            int[] arrn = new int["\f".length()];
            CharCursor charCursor = new CharCursor("\f");
            int i = 0;
            while (charCursor.hasNext()) {
                int c = charCursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                arrn[i] = kind.encode(s + s + s + i + kind.decode(c));
                i++;
            }
            // The built text goes in front of the original input, not after it, so digit pairing
            // starts with it.
            string = stringBuilder.append(new String(arrn, 0, i)).append(string).toString();
        }
        // Each pair of characters yields one byte, so the output length is half the text length.
        byte[] arrby = new byte[string.length() / 2];
        int n = 0;
        int n3 = 0;
        while (n < string.length()) {
            // The first character of each pair is the high nibble: "7f" gives 16*7 + 15 = 127, and
            // "ff" gives 255, which the byte cast turns into -1. The two n++ run left to right
            // within the expression.
            arrby[n3++] = (byte)(16 * hexDigitValue(string.charAt(n++)) + hexDigitValue(string.charAt(n++)));
        }
        return arrby;
    }

    /**
     * Returns the value 0..15 of one hex digit and accepts both upper-case and lower-case letters;
     * any other character throws IllegalArgumentException.
     */
    public static int hexDigitValue(char c) {
        int n3;
        if (c >= '0' && c <= '9') {
            // Subtracting 48, the code of '0', maps '0'..'9' to 0..9.
            n3 = c - 48;
        } else if (c >= 'A' && c <= 'F') {
            // For example, 'F' (code 70) gives 70 - 65 + 10 = 15.
            n3 = c - 65 + 10;
        } else if (c >= 'a' && c <= 'f') {
            // For example, 'b' (code 98) gives 98 - 97 + 10 = 11.
            n3 = c - 97 + 10;
        } else {
            int n4 = SeedSource.getSeedInt();
            short s = (short)(n4 ^ 0x4c7b);
            int n5 = SeedSource.getSeedInt();
            short s2 = (short)(n5 ^ 0x52f5);
            // The exception message is a leading text, then the rejected character itself, then a
            // trailing text built by the loop below.
            StringBuilder stringBuilder = new StringBuilder().append(ScannerHelpers.decodeIndexXor("", s, s2)).append(c);
            int n6 = XorKeyD.getKey();
            short s3 = (short)(n6 ^ 0x9f0);
            int[] arrn = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int c2 = charCursor.nextChar();
                CharKind kind = CharKind.kindOf(c2);
                arrn[i] = kind.encode(kind.decode(c2) - (s3 ^ i));
                i++;
            }
            String string = stringBuilder.append(new String(arrn, 0, i)).toString();
            throw new IllegalArgumentException(string);
        }
        return n3;
    }
}
