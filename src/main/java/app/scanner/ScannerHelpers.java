/*
 * Static helpers for reflective calls, byte packing, shared debug state and string transforms. The
 * keyed transforms read each code through CharCursor, map it with the CharDecoder for its kind,
 * shift it by a key that varies with position and map it back. invokeIntMethod and reportFault
 * build their class and method names with the same per-code loop before calling out. Most
 * remaining overloads return their text argument as is, whatever keys they get.
 */
package app.scanner;

import android.widget.EditText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScannerHelpers {

    /**
     * Derives a shift from SeedSource.getSeedLong masked by mask and XORs value with the constant
     * seed shifted by that amount. It then passes the result to a static int method found by
     * reflection and unboxes its Integer result. Java uses only the low five bits of an int shift
     * count, so a masked value of 35 shifts by 3.
     */
    public static int invokeIntMethod(int value, long mask) {
        try {
            int seed = 0x72089d6f ^ 0x33ba7744 ^ 0x41b2eab7;
            long shiftKey = SeedSource.getSeedLong() ^ (0x6dd34682a29bdc11L ^ 0xb011ead19c2c860eL);

            value ^= seed << (byte) (int) (shiftKey & mask);

            short classKey = (short) (PseudoRandom.getSeed() ^ (0x20ea9ed1 ^ 0xdf153319));
            int[] classChars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(code);
                // Each code gets 3 * classKey plus its index added.
                classChars[index] = decoder.encode(classKey + classKey + classKey + index + decoder.decode(code));
                index++;
            }
            Class<?> targetClass = Class.forName(new String(classChars, 0, index));
            Class<?>[] paramTypes = new Class<?>[] { int.class };
            Object[] args = new Object[] { value };
            int methodKey = XorKeyD.getKey() ^ 0xcdd57d51;
            // getDeclaredMethod finds the method only if targetClass itself declares it with a
            // single int parameter. setAccessible allows non-public methods, and the null receiver
            // requires the method to be static.
            Method method = targetClass.getDeclaredMethod(ApkIntegrityChecker.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ methodKey)), paramTypes);
            try {
                method.setAccessible(true);
                return (Integer) method.invoke(null, args);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that does not declare it.
     * The RuntimeException return type only lets callers write throw rethrow(t); nothing is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }

    /**
     * Writes the low size bytes of value, least significant first: 0x01020304 with size 4 gives 04
     * 03 02 01. >>= is an arithmetic shift, so for size above 4 a negative value fills with 0xFF
     * bytes and a non-negative one with zeros. size 0 or less writes nothing, and no bounds are
     * checked, so dst must hold offset + size bytes.
     */
    public static void writeIntLittleEndian(int value, byte[] dst, int offset, int size) {
        while (size-- > 0) {
            dst[offset++] = (byte) value;
            value >>= 8;
        }
    }

    /**
     * Stores the field in static state on ConnectionState4, replacing any earlier one.
     */
    public static void setDebugText(EditText inputField) {
        ConnectionState4.inputField = inputField;
    }

    /**
     * Builds a method name and a message with keys from XorShiftRandom and passes both to
     * ScanUtils.invokeContextMethod; its exceptions propagate as Throwable.
     */
    public static void reportFault() throws Throwable {
        int seed = RandomSource2.getSeedValue() ^ (0x3cd2f156 ^ 0x9d79b450);
        short nameKey = (short) (XorShiftRandom.getSeedInt() ^ seed);
        int[] nameChars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(code);
            nameChars[index] = decoder.encode((nameKey ^ index) + decoder.decode(code));
            index++;
        }
        String methodName = new String(nameChars, 0, index);

        String message = decodeIndexXor("", (short) (XorShiftRandom.getSeedInt() ^ (0x31679953 ^ 0x319ff8ef ^ 0xf8313f)),
                (short) (XorShiftRandom.getSeedInt() ^ (0x211b710e ^ 0x211b357a)));

        ScanUtils.invokeContextMethod(methodName, message);
    }

    /**
     * The buffer is sized by input.length() and the result uses index as its count, so the output
     * has one character per code read. Here the shift is (index * step) ^ key, added, so key 5 and
     * step 2 at index 1 add 7.
     */
    public static String decodeIndexXor(String input, short key, short step) {
        int[] decryptedTextBuffer = new int[input.length()];
        CharCursor cursor = new CharCursor(input);
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(code);
            decryptedTextBuffer[index] = decoder.encode((index * step ^ key) + decoder.decode(code));
            index++;
        }
        return new String(decryptedTextBuffer, 0, index);
    }

    /**
     * Subtracts key + index, so key 5 removes 5, 6 and 7 at positions 0, 1 and 2.
     */
    public static String decodeSubtract(String input, short key) {
        int[] decryptedTextBuffer = new int[input.length()];
        CharCursor cursor = new CharCursor(input);
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(code);
            decryptedTextBuffer[index] = decoder.encode(decoder.decode(code) - (key + index));
            index++;
        }
        return new String(decryptedTextBuffer, 0, index);
    }
    /**
     * Adds c1 - c2 plus the index, so c1 10 and c2 4 at index 2 add 8.
     */
    public static String decodeAddDifference(String input, short c1, short c2) {
        int[] decryptedTextBuffer = new int[input.length()];
        CharCursor cursor = new CharCursor(input);
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(code);
            decryptedTextBuffer[index] = decoder.encode(c1 + index + decoder.decode(code) - c2);
            index++;
        }
        return new String(decryptedTextBuffer, 0, index);
    }
    /**
     * Subtracts key ^ index, so key 5 at index 2 subtracts 7.
     */
    public static String decodeXorIndex(String input, short key) {
        int[] decryptedTextBuffer = new int[input.length()];
        CharCursor cursor = new CharCursor(input);
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(code);
            decryptedTextBuffer[index] = decoder.encode(decoder.decode(code) - (key ^ index));
            index++;
        }
        return new String(decryptedTextBuffer, 0, index);
    }

    // Other forms that the callers use (a decode form returns the text it is given)
    public static String decode(String text, short key) {
        return text;
    }

    /**
     * Unlike the three-argument decodeAddDifference above, this two-argument overload leaves every
     * code unchanged.
     */
    public static String decodeAddDifference(String text, short key) {
        return text;
    }

    public static String decodeAdditiveC(String text, short key, short key2) {
        return text;
    }

    public static String decodeCaesarB(String text, short key) {
        return text;
    }

    public static String decodeChain(String text, short key, short key2) {
        return text;
    }

    public static String decodeCipher(String text, short key) {
        return text;
    }

    public static String decodeCombined(String text, short key, short key2) {
        return text;
    }

    public static String decodeDetail(String text, short key) {
        return text;
    }

    public static String decodeFixedB(String text, short key, short key2) {
        return text;
    }

    public static String decodeInterleaved(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyFlip(String text, short key) {
        return text;
    }

    public static String decodeKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyedPlaceholder(String text, short key, short key2) {
        return text;
    }

    public static String decodeLengthDerived(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeMessage(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodeOffsetPlaceholder(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key, short key2) {
        return text;
    }

    public static String decodeShift(String text, short key) {
        return text;
    }

    public static String decodeShiftXor(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeSimple(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeSingleKey(String text, short key) {
        return text;
    }

    public static String decodeStmt(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringChunk(String text, short key) {
        return text;
    }

    public static String decodeStringKey(String text, short key) {
        return text;
    }

    public static String decodeStringKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringTable(String text, short key, short key2) {
        return text;
    }

    /**
     * Unlike the two-argument decodeSubtract, this overload leaves every code unchanged.
     */
    public static String decodeSubtract(String text, short key, short key2) {
        return text;
    }

    public static String decodeSubtractIndex(String text, short key) {
        return text;
    }

    public static String decodeSubtracted(String text, short key) {
        return text;
    }

    public static String decodeTwoKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeTwoSeeds(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithMask(String text, short key) {
        return text;
    }

    public static String decodeWithOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffsets(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSalt(String text, short key) {
        return text;
    }

    public static String decodeWithShift(String text, short key) {
        return text;
    }

    public static String decodeWithStep(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSteps(String text, short key, short key2) {
        return text;
    }

    public static String decodeXor(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorA1(String text, short key) {
        return text;
    }

    public static String decodeXorKey(String text, short key) {
        return text;
    }

    public static String decodeXorKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorShift(String text, short key) {
        return text;
    }

    public static String decodeXorShift(String text, short key, short key2) {
        return text;
    }

    public static String decrypt(String text, short key, short key2) {
        return text;
    }

    /**
     * Shares its name with the reflective int overload; Java picks this one for a String with two
     * shorts.
     */
    public static String invokeIntMethod(String text, short key, short key2) {
        return text;
    }

    public static String previewV2(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffsetPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorPair(String text, short key, short key2) {
        return text;
    }
}
