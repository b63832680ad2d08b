/*
 * Static helpers that rebuild text from code point strings with short keys, pack bytes into a
 * long, XOR byte ranges, check an int range, and derive an int through two reflective static
 * calls. Each rebuilding loop reads code points with CodePointReader, lets CharDecoder.kindOf pick
 * a decoder for each one, shifts its decoded value by a key term and re-encodes it. computeMix
 * chains parsed numbers, shifts and XORs into the first reflected call's argument and feeds that
 * call's result into the second. initRuntime passes two rebuilt strings to
 * ScanUtils.invokeContextMethod.
 */
package app.scanner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Mixer {

    /**
     * These fields are public and non-final, so any code can reassign them at run time.
     */
    public static int THREE = 3;
    public static int TWO = 2;
    public static int ONE = 1;
    public static int ZERO = 0;

    /**
     * Derives an int from val and key in stages. val becomes the mask s3. key, masked by a seeded
     * hash, perturbs a parsed number v5. v5 is expanded into the first reflected call's argument.
     * That call's result XOR s3, plus a shift chosen by key's low bits, forms the second call's
     * argument, whose result is returned. Exceptions from inside either invoked method are
     * rethrown unwrapped.
     */
    public static int computeMix(int val, long key) throws Throwable {
        // The left shift by 7 drops val's top 7 bits before the low bits are flipped with 0x41; s3
        // is used only later, as the mask for the first reflected result.
        int s1 = val ^ (0x61514ca5 ^ 0x60b7e3ef);
        int s2 = s1 << 7;
        int s3 = s2 ^ 0x41;
        // Only bits set in both the seeded hash and key survive into k3; with key 0, k3 is 0 and
        // v5 is just the parsed number.
        long k2 = ScrambledRandom.getHashSeed() ^ 0xc33b91c6770a7e33L;
        int k3 = (int) (k2 & key);

        short s4 = (short) (PseudoRandom.getSeed() ^ (0x71248a88 ^ 0xc66426e ^ 0x82bd27f8));
        int[] baseChars = new int["".length()];

        // The array is sized by UTF-16 length, an upper bound on the number of code points, so the
        // String is built from dIdx entries rather than from the whole array.
        int dIdx0 = 0;
        CodePointReader cpr0 = new CodePointReader("");
        while (cpr0.hasNext()) {
            int cp = cpr0.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            baseChars[dIdx0] = cd.encode((s4 ^ dIdx0) + cd.decode(cp));
            dIdx0++;
        }
        String v0 = new String(baseChars, 0, dIdx0);

        // radix used for all parsed numbers
        int m1 = 0x6a994f3a;
        int m2 = 0x32ad410c;
        int m3 = 0x58340e26;
        // m1 is folded from three constants and is the radix for every Integer.parseInt below;
        // parseInt throws NumberFormatException on a digit outside that radix.
        m1 = m1 ^ m2 ^ m3;
        int v5 = Integer.parseInt(v0, m1) ^ k3;

        String s5 = "";
        int seed6 = ScrambledRandom.getSeedInt() ^ (0x7f3a2691 ^ 0x8307470);
        int seed7 = RandomSource2.getSeedValue() ^ (0x19a2592b ^ 0xb8097bb1);
        short s6 = (short) (RandomSource2.getSeedValue() ^ seed6);
        short s7 = (short) (RandomSource2.getSeedValue() ^ seed7);
        int[] shiftChars = new int[s5.length()];

        int dIdx = 0;
        CodePointReader cpr = new CodePointReader(s5);
        while (cpr.hasNext()) {
            int cp = cpr.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            int charKey = cd.decode(cp);

            shiftChars[dIdx] = cd.encode((dIdx * s7 ^ s6) + charKey);
            dIdx++;
        }

        String v1 = new String(shiftChars, 0, dIdx);
        // Subtraction binds before the shift, and (v5 << 2) + v5 is 5 * v5, so result = v5 + ((v5
        // << (n - 650)) + v5) * 5 * v5, with n parsed from v1; int math wraps silently. Example:
        // v5 = 2, n = 651 gives 2 + (4 + 2) * 10 = 62.
        int result = v5 + ((v5 << Integer.parseInt(v1, m1) - 650) + v5) * ((v5 << 2) + v5);

        int classSeed = PcgRandom.getSalt() ^ (0x82ae683 ^ 0x2ad2ab26);
        Class<?> clazz = Class.forName(StringCodec.decodeAntiTamper("", (short) (XorKeyD.getKey() ^ classSeed)));

        // getDeclaredMethod matches parameter types exactly, so the target must take a primitive
        // int; the boxed argument is unboxed by invoke.
        Class<?>[] paramTypes = new Class<?>[]{int.class};
        Object[] params = new Object[]{result};
        Method method = null;
        int seed = PseudoRandom.getSeed() ^ (0x104d574d ^ 0x433fdd1e);
        short key1 = (short) (RandomSource2.getSeedValue() ^ seed);
        int[] nameChars = new int["".length()];

        int dIdx2 = 0;
        CodePointReader cpr2 = new CodePointReader("");
        while (cpr2.hasNext()) {
            int cp = cpr2.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            int charKey = cd.decode(cp);
            nameChars[dIdx2] = cd.encode(key1 + key1 + key1 + dIdx2 + charKey);
            dIdx2++;
        }

        String methodName = new String(nameChars, 0, dIdx2);
        // getDeclaredMethod also finds private methods but not inherited ones. setAccessible
        // allows a non-public one to be called, and the null receiver works only for a static
        // method.
        method = clazz.getDeclaredMethod(methodName, paramTypes);

        Object output = null;
        try {
            method.setAccessible(true);
            output = method.invoke(null, params);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause lets callers see the invoked method's own exception instead of
            // InvocationTargetException.
            throw e.getCause();
        }
        // The cast expects an int return boxed as Integer; any other return type raises
        // ClassCastException.
        int obfValue = ((Integer) output).intValue();

        int res = s3 ^ obfValue;
        // The two constants differ only in their lowest byte, so masking key with mixKey keeps
        // only a few low bits of key as the shift count.
        long mixKey = 0x35f960421e273f49L ^ 0x35f960421e273f46L;
        byte shiftAmt = (byte) (int) (mixKey & key);

        short s10 = (short) (PcgRandom.getSalt() ^ (0xde0979c ^ 0x1fc180d5 ^ 0x12214b18));

        int[] offsetChars = new int["".length()];

        int dIdx3 = 0;
        CodePointReader cpr3 = new CodePointReader("");
        while (cpr3.hasNext()) {
            int cp = cpr3.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            int charKey = cd.decode(cp);
            offsetChars[dIdx3] = cd.encode(charKey - (KeyTable.keys[dIdx3 % KeyTable.keys.length] ^ (s10 + dIdx3)));
            dIdx3++;
        }

        String v9 = new String(offsetChars, 0, dIdx3);
        int obf = Integer.parseInt(v9, m1);
        int idSeed = obf + 20;
        // Example: obf = 1 and shiftAmt = 3 give (1 + 20) << 3 = 168, so shiftedId = res ^ 168.
        int shiftedId = res ^ (idSeed << shiftAmt);

        // Repeats the lookup-and-invoke sequence with a second class and method name, the latter
        // from decodeStringSum; the Integer it returns is computeMix's result.
        Class<?> cls2 = Class.forName(CryptoUtil.decodeXorStringA("", (short) (XorShiftRandom.getSeedInt() ^ (0x4f6c6d9d ^ 0x4f6c0eb8))));
        Class<?>[] sig2 = new Class<?>[]{int.class};
        Object[] arg2 = new Object[]{shiftedId};

        String name2 = decodeStringSum("", (short) (XorKeyD.getKey() ^ (0x56cec36e ^ 0x56ce84a0)));
        Method method2 = cls2.getDeclaredMethod(name2, sig2);

        Object result2 = null;
        try {
            method2.setAccessible(true);
            result2 = method2.invoke(null, arg2);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return ((Integer) result2).intValue();
    }

    /**
     * Packs bytes from data[off] onward into a long, first byte highest. & 0xFF stops negative
     * bytes from sign-extending over earlier ones, and off plus the loop count must stay within
     * data or ArrayIndexOutOfBoundsException is thrown.
     */
    public static long readLong(byte[] data, int off) {
        long l = 0;
        for (int i = 0; i < (0x2af3ee85 ^ 0x4397865f ^ 0x696468d2); ++i) {
            l = (l << (0x2af3ee85 ^ 0x4397865f ^ 0x696468d2)) | (data[off + i] & 0xFF);
        }
        return l;
    }


    /**
     * Subtracts key1 ^ (key2 * index) from each value; with key1 = 5 and key2 = 2, the offsets for
     * indexes 0 to 3 are 5, 7, 1, 3.
     */
    public static String decodeStringTwoKeys(String s, short key1, short key2) {
        int[] decoded = new int[s.length()];
        int dIdx = 0;
        CodePointReader cpr = new CodePointReader(s);
        while (cpr.hasNext()) {
            int cp = cpr.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            int charKey = cd.decode(cp);
            decoded[dIdx] = cd.encode(charKey - (key1 ^ (key2 * dIdx)));
            dIdx++;
        }
        return new String(decoded, 0, dIdx);
    }

    /**
     * Subtracts key + key + index, so key 3 gives offsets 6, 7, 8 and so on; decodeStringSum adds
     * the same term.
     */
    public static String decodeStringKey(String s, short key) {
        int[] decoded = new int[s.length()];
        int dIdx = 0;
        CodePointReader cpr = new CodePointReader(s);
        while (cpr.hasNext()) {
            int cp = cpr.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            int charKey = cd.decode(cp);
            decoded[dIdx] = cd.encode(charKey - (key + key + dIdx));
            dIdx++;
        }
        return new String(decoded, 0, dIdx);
    }

    public static void noOp() {
    }

    /**
     * Throws IllegalArgumentException, with no message, when n is above the folded constant hi or
     * below a lower bound recomputed from SeedSource on every call.
     */
    public static void checkRange(int n) {
        int hi = 0x2ed79d99 ^ 0x65a8b997 ^ 0x4b7f24f1;
        if (n > hi || n < (SeedSource.getSeedInt() ^ (0x5670f771 ^ 0x68c7ad63))) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Adds key + key + index to each value; computeMix uses it to build the second method name.
     */
    public static String decodeStringSum(String s, short key) {
        int[] decoded = new int[s.length()];
        int dIdx = 0;
        CodePointReader cpr = new CodePointReader(s);
        while (cpr.hasNext()) {
            int cp = cpr.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            int charKey = cd.decode(cp);
            decoded[dIdx] = cd.encode(charKey + (key + key + dIdx));
            dIdx++;
        }
        return new String(decoded, 0, dIdx);
    }

    /**
     * XORs len bytes of in into out in place, starting at the given offsets; len 0 changes
     * nothing. A range past either array's end throws ArrayIndexOutOfBoundsException after the
     * earlier bytes have already been changed.
     */
    public static void xorBytes(byte[] out, int outOff, byte[] in, int inOff, int len) {
        for (int i = 0; i < len; i++) {
            out[outOff + i] ^= in[inOff + i];
        }
    }

    /**
     * The first string subtracts (s1 + index) + s2 from each value, the second subtracts s8 +
     * index, and they go to ScanUtils.invokeContextMethod in that order; anything it throws
     * propagates.
     */
    public static void initRuntime() throws Throwable {
        int m1 = XorShiftRandom.getSeedInt() ^ (0x3ca8e48f ^ 0x6b922547);
        int m3 = 0x5fd47d51 ^ 0xa02bf11d;

        short s1 = (short) (PseudoRandom.getSeed() ^ m1);
        short s2 = (short) (PseudoRandom.getSeed() ^ m3);
        int[] firstChars = new int["".length()];

        int dIdx = 0;
        CodePointReader cpr = new CodePointReader("");
        while (cpr.hasNext()) {
            int cp = cpr.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            int charKey = cd.decode(cp);
            firstChars[dIdx] = cd.encode(charKey - (s1 + dIdx) - s2);
            dIdx++;
        }

        String firstArg = new String(firstChars, 0, dIdx);

        int s6 = MersenneTwister.nextInt() ^ (0x7c67a250 ^ 0x85257f8);
        short s8 = (short) (XorKeyD.getKey() ^ s6);
        int[] secondChars = new int["".length()];

        int dIdx2 = 0;
        CodePointReader cpr2 = new CodePointReader("");
        while (cpr2.hasNext()) {
            int cp = cpr2.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            int charKey = cd.decode(cp);
            secondChars[dIdx2] = cd.encode(charKey - (s8 + dIdx2));
            dIdx2++;
        }

        String secondArg = new String(secondChars, 0, dIdx2);
        ScanUtils.invokeContextMethod(firstArg, secondArg);
    }


    /**
     * Adds KeyTable.keys[index mod table length] ^ (2 * key + index) to each value; the table
     * index wraps, so inputs longer than the table reuse its entries from the start.
     */
    public static String decodeXorIndex(String s, short key) {
        int[] decoded = new int[s.length()];
        int dIdx = 0;
        CodePointReader cpr = new CodePointReader(s);
        while (cpr.hasNext()) {
            int cp = cpr.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            int charKey = cd.decode(cp);
            decoded[dIdx] = cd.encode((KeyTable.keys[dIdx % KeyTable.keys.length] ^ (key + key + dIdx)) + charKey);
            dIdx++;
        }
        return new String(decoded, 0, dIdx);
    }

    // Other forms that the callers use (a decode form returns the text it is given)
    public static int deriveSeed() {
        return 0;
    }

    public static int getComplexKey() {
        return 0;
    }

    public static int getFactor() {
        return 0;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeBuffered(String text, short key) {
        return text;
    }

    public static String decodeIndexXor(String text, short key) {
        return text;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodeInitValue(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key) {
        return text;
    }

    public static String decodeKeyedString(String text, short key) {
        return text;
    }

    public static String decodeLogMessage(String text, short key) {
        return text;
    }

    public static String decodeLogTag(String text, short key) {
        return text;
    }

    public static String decodeLookup(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeOr(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeStatic(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeStringData(String text, short key) {
        return text;
    }

    public static String decodeStringId(String text, short key) {
        return text;
    }

    public static String decodeStringIndexed(String text, short key) {
        return text;
    }

    /**
     * This three-argument overload returns text as given, while the two-argument decodeStringKey
     * shifts each code point; which one runs depends only on whether a second key is passed.
     */
    public static String decodeStringKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringKeyPlaceholder(String text, short key) {
        return text;
    }

    public static String decodeStringKeyed(String text, short key) {
        return text;
    }

    public static String decodeStringMasked(String text, short key) {
        return text;
    }

    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeStringOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringOneKey(String text, short key) {
        return text;
    }

    public static String decodeStringPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringSeeded(String text, short key) {
        return text;
    }

    public static String decodeStringShift(String text, short key) {
        return text;
    }

    public static String decodeStringShifted(String text, short key) {
        return text;
    }

    public static String decodeStringSum(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringTable(String text, short key) {
        return text;
    }

    public static String decodeStringTable(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringXor(String text, short key) {
        return text;
    }

    public static String decodeStringXorIndex(String text, short key) {
        return text;
    }

    public static String decodeSum(String text, short key) {
        return text;
    }

    public static String decodeSumDiff(String text, short key, short key2) {
        return text;
    }

    public static String decodeTwoKeysPlaceholder(String text, short key, short key2) {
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

    public static String decodeWithSeed(String text, short key) {
        return text;
    }

    public static String decodeXorString(String text, short key) {
        return text;
    }

    public static String decrypt(String text, short key, short key2) {
        return text;
    }

    public static String unblend(String text, short key) {
        return text;
    }

    public static String unmix(String text, short key) {
        return text;
    }

    public static String unmixPair(String text, short key, short key2) {
        return text;
    }

    public static String unshuffle(String text, short key) {
        return text;
    }
}
