/*
 * Decodes a five-digit UPC/EAN extension from one row of bits. decodeRow finds the start guard and
 * calls decodeMiddle. decodeMiddle reads five digits and records which ones use the alternate
 * encoding, then checks that this parity mask maps to the check digit of the digits. decodeRow
 * then wraps the text in a Payload with two location points and any metadata buildMetadata
 * returns. The counters and resultBuffer are instance fields reused on every call, so one instance
 * must not serve concurrent decodes.
 */
package app.scanner;

import com.google.zxing.ResultMetadataType;
import java.util.Hashtable;

public final class UpcExtensionReader {
    /**
     * Guard of module widths 1, 1, 2 that is searched for at the start of the extension.
     */
    public static final int[] EXTENSION_START_PATTERN = {1, 1, 2};
    /**
     * Indexed by check digit. Each entry is a 5-bit mask of which digits use the alternate
     * encoding, with the first digit in bit 4. For example, 0x18 (11000) marks digits 1 and 2 for
     * check digit 0.
     */
    public static final int[] EMPTY_PATTERN = {0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05};
    public final int[] counters = new int[4];
    public final StringBuffer resultBuffer = new StringBuffer();

    public Payload decodeRow(int i, BitArray bitArray, int i2) throws NoMatchException {
        // decodePattern[0] and [1] bound the guard. The points are the guard's midpoint and the
        // end of the last digit, both on row i.
        int[] decodePattern = PatternTable.decodePattern(bitArray, i2, false, EXTENSION_START_PATTERN);
        StringBuffer stringBuffer = resultBuffer;
        // The shared buffer is cleared first so that digits from an earlier decode do not carry
        // into this result.
        stringBuffer.setLength(0);
        int decodeMiddle = decodeMiddle(bitArray, decodePattern, stringBuffer);
        String stringBuffer2 = stringBuffer.toString();
        Hashtable buildMetadata = buildMetadata(stringBuffer2);
        FloatPoint[] floatPointArr = {new FloatPoint((decodePattern[0] + decodePattern[1]) / 2.0f, i), new FloatPoint(decodeMiddle, i)};
        // The raw bytes are null, and metadata is added only when buildMetadata recognizes the
        // text.
        Payload result = new Payload(stringBuffer2, null, floatPointArr, NamedConstant.UPC_EAN_EXTENSION);
        if (buildMetadata != null) {
            result.putAllProperties(buildMetadata);
        }
        return result;
    }

    /**
     * Returns the bit offset just past the fifth digit and appends five digit characters, or
     * throws NoMatchException.
     */
    public int decodeMiddle(BitArray bitArray, int[] iArr, StringBuffer stringBuffer) throws NoMatchException {
        int[] iArr2 = this.counters;
        iArr2[0] = 0;
        iArr2[1] = 0;
        iArr2[2] = 0;
        iArr2[3] = 0;
        int size = bitArray.getSize();
        int i = iArr[1];
        int i2 = 0;
        for (int i3 = 0; i3 < 5 && i < size; i3++) {
            // decodeDigit gives 0–9 for one encoding and 10–19 for the other. The digit is the
            // value mod 10, and a value of 10 or more sets bit 4 − i3. For example, 7 then 12
            // append '7' and '2' and set bit 3.
            int decodeDigit = PatternTable.decodeDigit(bitArray, iArr2, i, PatternTable.DEFAULT_PATTERN);
            stringBuffer.append((char) ((decodeDigit % 10) + 48));
            // Advances past the digit by the sum of its measured widths.
            for (int i4 : iArr2) {
                i += i4;
            }
            if (decodeDigit >= 10) {
                i2 |= 1 << (4 - i3);
            }
            // Between digits a separator is skipped: first light modules, then dark modules. No
            // separator is skipped after the fifth digit.
            if (i3 != 4) {
                while (i < size && !bitArray.get(i)) {
                    i++;
                }
                while (i < size && bitArray.get(i)) {
                    i++;
                }
            }
        }
        // Reaching the end of the row early leaves fewer than five digits.
        if (stringBuffer.length() != 5) {
            throw NoMatchException.getInstance();
        }
        int determineParity = determineParity(i2);
        // The check digit is not printed as a bar pattern. It is recovered from the parity mask
        // and must equal the weighted sum of the digits.
        if (determineCheckDigit(stringBuffer.toString()) == determineParity) {
            return i;
        }
        throw NoMatchException.getInstance();
    }

    /**
     * Digits at length−1, length−3, … weigh 3, and those at length−2, length−4, … weigh 9. The
     * total is taken mod 10. For "12345": (4+2)×3 = 18, plus 5+3+1 gives 27, and 27×3 = 81, giving
     * 1.
     */
    public static int determineCheckDigit(String str) {
        int length = str.length();
        int i = 0;
        for (int i2 = length - 2; i2 >= 0; i2 -= 2) {
            i += str.charAt(i2) - '0';
        }
        int i3 = i * 3;
        for (int i4 = length - 1; i4 >= 0; i4 -= 2) {
            i3 += str.charAt(i4) - '0';
        }
        return (i3 * 3) % 10;
    }

    /**
     * Returns the mask's index in EMPTY_PATTERN. For example, 0x14 gives 1, which matches "12345".
     * A mask that is not in the table throws.
     */
    public static int determineParity(int i) throws NoMatchException {
        for (int i2 = 0; i2 < 10; i2++) {
            if (i == EMPTY_PATTERN[i2]) {
                return i2;
            }
        }
        throw NoMatchException.getInstance();
    }

    /**
     * Two characters give an ISSUE_NUMBER. Five give a SUGGESTED_PRICE when parseFiveDigit returns
     * non-null. Any other length gives null.
     */
    public static Hashtable buildMetadata(String str) {
        String parseFiveDigit;
        int length = str.length();
        if (length != 2) {
            if (length == 5 && (parseFiveDigit = parseFiveDigit(str)) != null) {
                Hashtable hashtable = new Hashtable(1);
                hashtable.put(ResultMetadataType.SUGGESTED_PRICE, parseFiveDigit);
                return hashtable;
            }
            return null;
        }
        Integer parseTwoDigit = parseTwoDigit(str);
        if (parseTwoDigit != null) {
            Hashtable hashtable2 = new Hashtable(1);
            hashtable2.put(ResultMetadataType.ISSUE_NUMBER, parseTwoDigit);
            return hashtable2;
        }
        return null;
    }

    /**
     * Integer.valueOf drops leading zeros, so "07" becomes 7, and it throws NumberFormatException
     * on non-digits.
     */
    public static Integer parseTwoDigit(String str) {
        return Integer.valueOf(str);
    }

    /**
     * The first digit chooses a prefix string built from key-derived text. For '9', the whole
     * input is first compared with two such strings, and a fixed string is returned on a match.
     */
    public static String parseFiveDigit(String str) {
        String str2 = null;
        switch (str.charAt(0)) {
            case '0':
                str2 = Mixer.decodeStringTwoKeys("", (short) (XorShiftRandom.getSeedInt() ^ 30191), (short) (XorShiftRandom.getSeedInt() ^ 25073));
                break;
            case '5': {
                short key1 = (short) (PcgRandom.getSalt() ^ 0x7cb3);
                short key2 = (short) (PcgRandom.getSalt() ^ 0xfd5);
                int[] iArr = new int[" ".length()];
                CharCursor stringDecrypt = new CharCursor(" ");
                int i = 0;
                while (stringDecrypt.hasNext()) {
                    int nextChar = stringDecrypt.nextChar();
                    CharKind kindOf = CharKind.kindOf(nextChar);
                    iArr[i] = kindOf.encode(kindOf.decode(nextChar) - (key1 + i) + key2);
                    i++;
                }
                str2 = new String(iArr, 0, i);
                break;
            }
            case '9': {
                short key = (short) (MersenneTwister.nextInt() ^ 0xffffa438);
                int[] iArr = new int["".length()];
                CharCursor stringDecrypt = new CharCursor("");
                int i = 0;
                while (stringDecrypt.hasNext()) {
                    int nextChar = stringDecrypt.nextChar();
                    CharKind kindOf = CharKind.kindOf(nextChar);
                    iArr[i] = kindOf.encode(kindOf.decode(nextChar) - (key + key + key + i));
                    i++;
                }
                if (new String(iArr, 0, i).equals(str)) {
                    short key1 = (short) (XorKeyD.getKey() ^ 0xe65);
                    short key2 = (short) (XorKeyD.getKey() ^ 0x6bf3);
                    int[] iArr1 = new int["".length()];
                    CharCursor stringDecrypt1 = new CharCursor("");
                    int i1 = 0;
                    while (stringDecrypt1.hasNext()) {
                        int nextChar = stringDecrypt1.nextChar();
                        CharKind kindOf = CharKind.kindOf(nextChar);
                        iArr1[i1] = kindOf.encode(key1 + i1 + kindOf.decode(nextChar) + key2);
                        i1++;
                    }
                    return new String(iArr1, 0, i1);
                }
                if (ApkIntegrityChecker.decodeMixed("", (short) (PseudoRandom.getSeed() ^ 0xffffc783), (short) (PseudoRandom.getSeed() ^ 0xffffa1fa)).equals(str)) {
                    return CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 26216));
                }
                break;
            }
            default:
                str2 = "";
                break;
        }
        // The last four digits are split into whole units and hundredths. For example, 1599 gives
        // 15 and 99.
        int parseInt = Integer.parseInt(str.substring(1));
        return str2 + (parseInt / 100) + "" + (parseInt % 100);
    }
}
