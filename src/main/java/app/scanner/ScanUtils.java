/*
 * Static helpers used across the scanner package. They decode text by per-code-point arithmetic
 * through CharCursor and CharKind, read little-endian ints from bytes, decrypt bytes with
 * javax.crypto, call a static method by reflection, and start a ScanController. Each arithmetic
 * decoder walks the input once: it converts each code point to a number with CharKind.decode,
 * subtracts an amount built from seed, key and position, and writes it back with the same kind's
 * encode. Many three-argument decode forms just return their text. Run-time names and limits come
 * from the seed classes' values.
 */
package app.scanner;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ScanUtils {
    /**
     * Decodes text with a shift that varies by position and mixes in KeyTable.
     */
    public static String decodeKeyed(String s, short seed, short key) {
        int[] chars = new int[s.length()];
        CharCursor cursor = new CharCursor(s);
        int outIndex = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            int value = kind.decode(codePoint);
            int idx = outIndex;
            // Java binds + and * tighter than ^, so the amount is (seed + idx*key) XOR the table
            // entry, and the entry cycles with the index; with a four-entry table, position 5 uses
            // the second entry.
            chars[outIndex++] = kind.encode(value - (seed + idx * key ^ KeyTable.keys[idx % KeyTable.keys.length]));
        }
        return new String(chars, 0, outIndex);
    }

    /**
     * Runs TaskStore.runPending before ApkIntegrityChecker.verifyApk; nothing here catches what
     * either throws.
     */
    public static void initialize() throws Throwable {
        TaskStore.runPending();
        ApkIntegrityChecker.verifyApk();
    }

    /**
     * Calls a static method of the named class by reflection, either with no arguments or with one
     * argument fetched from a static no-argument getter on a helper class; both names are decoded
     * at run time.
     */
    public static void invokeContextMethod(String className, String methodName) throws Throwable {
        try {
            Class<?> clazz = Class.forName(className);
            boolean contextParam = false;
            Method method;
            // A no-argument method is preferred; only when none is declared is the one-parameter
            // form looked up, and contextParam records which one was found.
            try {
                method = clazz.getDeclaredMethod(methodName);
            } catch (NoSuchMethodException e) {
                contextParam = true;
                String paramTypeName = TextDecoder.decode("",
                        (short) (LimitSeed.value() ^ (0x69953ff6 ^ 0x4f83509f ^ 0x26163fa1)),
                        (short) (LimitSeed.value() ^ (0x5de8daf1 ^ 0x5de8cfa6)));
                method = clazz.getDeclaredMethod(methodName, Class.forName(paramTypeName));
            }

            if (!contextParam) {
                // The null receiver means the target must be static; an instance method throws
                // NullPointerException here, and the generic catch below absorbs it.
                method.invoke(null);
                return;
            }

            Object[] args = new Object[1];
            String contextHelperClass = decodeOffset("", (short) (NameSeed.value() ^ (0x707e807b ^ 0x707ed9e6)),
                    (short) (NameSeed.value() ^ (0x5547a81b ^ 0x55478efc)));
            Class<?> helperClass = Class.forName(contextHelperClass);
            Class<?>[] noArgTypes = new Class[0];
            Object[] noArgs = new Object[0];
            short getterSeed = (short) (PrimarySeed.value() ^ (0x4bf2e0ba ^ 0x56b0b656 ^ 0x1d42495d));
            int[] getterChars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int getterLength = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                CharKind kind = CharKind.kindOf(codePoint);
                // Each value drops by three times getterSeed plus its position before it is
                // re-encoded.
                getterChars[getterLength] = kind.encode(kind.decode(codePoint) - (getterSeed + getterSeed + getterSeed + getterLength));
                getterLength++;
            }
            String getterName = new String(getterChars, 0, getterLength);
            Method getContextMethod = helperClass.getDeclaredMethod(getterName, noArgTypes);
            Object context;
            try {
                // setAccessible lets a non-public getter be called. A failure inside the getter is
                // unwrapped and its cause rethrown, and the outer handlers treat that like any
                // other throwable: an Exception is swallowed and anything else propagates.
                getContextMethod.setAccessible(true);
                context = getContextMethod.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A getter result that is not a Context fails this cast with ClassCastException, which
            // is swallowed.
            args[0] = (Context) context;
            method.invoke(null, args);
        } catch (InvocationTargetException e) {
            CryptoUtil.sneakyThrow(e.getTargetException());
        } catch (Exception ignored) {
            // ignore
        }
    }

    /**
     * Lowers each decoded value by seed plus its position and then by key; for example, seed 3 and
     * key 5 at position 2 lower it by 10.
     */
    public static String decodeShifted(String s, short seed, short key) {
        int[] chars = new int[s.length()];
        CharCursor cursor = new CharCursor(s);
        int outIndex = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            int value = kind.decode(codePoint);
            int idx = outIndex;
            chars[outIndex++] = kind.encode(value - (seed + idx) - key);
        }
        return new String(chars, 0, outIndex);
    }

    /**
     * Builds an int from length bytes starting at offset, lowest byte first.
     */
    public static int readIntLE(byte[] data, int offset, int length) {
        // Rejects ranges that run past the array end and lengths above a limit derived from
        // LimitSeed.
        if ((offset + length) > data.length || length > (LimitSeed.value() ^ 0xa1ab2672)) {
            throw new IllegalArgumentException();
        }
        int value = 0;
        // Walking from the last byte down leaves the first byte lowest, so {0x34, 0x12} reads as
        // 0x1234. The 0xFF mask stops a negative byte from sign-extending into the upper bits.
        for (int i = offset + length - 1; i >= offset; i--) {
            value = (value << 8) | (0xFF & data[i]);
        }
        return value;
    }

    /**
     * Decrypts data in one doFinal call, with a key algorithm and transformation whose names are
     * decoded at run time; every cipher exception is passed to the caller.
     */
    public static byte[] decryptAes(byte[] data, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        int seedMask = MaskSeed.value() ^ (0x225ebe3e ^ 0x8ed3f88d);
        int keyMask = OffsetSeed.value() ^ 0x322a9a72;
        String keySpecFunc = ScannerHelpers.decodeIndexXor("", (short) (KeySeed.value() ^ seedMask), (short) (KeySeed.value() ^ keyMask));
        SecretKeySpec keySpec = new SecretKeySpec(key, keySpecFunc);
        int cipherMask = LimitSeed.value() ^ (0x4b0d7076 ^ 0xeaa640fd);
        String cipherFunc = ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ cipherMask));
        Cipher c = Cipher.getInstance(cipherFunc);

        c.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        return c.doFinal(data);
    }

    /**
     * Shifts data left by seven, which drops its top seven bits, and XORs the result with a fixed
     * constant.
     */
    public static int scramble(int data, long seed) {
        return (data << 7) ^ (0x5b748f91 ^ 0x54c1a959 ^ 0xfce28389);
    }

    /**
     * Like decodeShifted, but key is added instead of subtracted, so each value moves by key minus
     * (seed plus position); for example, seed 3 and key 5 at position 2 leave it unchanged.
     */
    public static String decodeOffset(String s, short seed, short key) {
        int[] chars = new int[s.length()];
        CharCursor cursor = new CharCursor(s);
        int outIndex = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            int value = kind.decode(codePoint);
            int idx = outIndex;
            chars[outIndex++] = kind.encode((value - (seed + idx)) + key);
        }
        return new String(chars, 0, outIndex);
    }

    // Other forms that the callers use (a decode form returns the text it is given)
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAndClear(String text, short key, short key2) {
        return text;
    }

    public static String decodeCipher(String text, short key, short key2) {
        return text;
    }

    public static String decodeDelimiter(String text, short key, short key2) {
        return text;
    }

    public static String decodeDifference(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndex(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexXor(String text, short key) {
        return text;
    }

    public static String decodeInterleaved(String text, short key, short key2) {
        return text;
    }

    public static String decodeKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyMinus(String text, short key, short key2) {
        return text;
    }

    public static String decodeLabel(String text, short key, short key2) {
        return text;
    }

    public static String decodeMappedKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeMasked(String text, short key, short key2) {
        return text;
    }

    public static String decodeMessage(String text, short key, short key2) {
        return text;
    }

    public static String decodeMixed(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeMultiplier(String text, short key) {
        return text;
    }

    /**
     * The overloads differ only in arity: a call with two shorts reaches the working decodeOffset
     * above, and a call with one short reaches this form.
     */
    public static String decodeOffset(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodePaired(String text, short key, short key2) {
        return text;
    }

    public static String decodeReverseOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }

    public static String decodeRotated(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotatedPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeSalted(String text, short key, short key2) {
        return text;
    }

    public static String decodeScaled(String text, short key, short key2) {
        return text;
    }

    public static String decodeShift(String text, short key, short key2) {
        return text;
    }

    public static String decodeShiftIndex(String text, short key, short key2) {
        return text;
    }

    /**
     * A call with one short lands here and gets its text back; a call with two shorts runs the
     * arithmetic decodeShifted.
     */
    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeShiftedAdditionAlphabet(String text, short key, short key2) {
        return text;
    }

    public static String decodeShiftedDual(String text, short key, short key2) {
        return text;
    }

    public static String decodeShiftedPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeSliced(String text, short key) {
        return text;
    }

    public static String decodeSplit(String text, short key, short key2) {
        return text;
    }

    public static String decodeStepped(String text, short key, short key2) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeStringEntry(String text, short key, short key2) {
        return text;
    }

    public static String decodeStringKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeSubtractTextPlaceholder(String text, short key, short key2) {
        return text;
    }

    public static String decodeSwapped(String text, short key, short key2) {
        return text;
    }

    public static String decodeTagged(String text, short key, short key2) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }

    public static String decodeTwoKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorCipher(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorDynamic(String text, short key) {
        return text;
    }

    public static String decodeXorKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorString(String text, short key) {
        return text;
    }

    public static String decodeXorStringA(String text, short key) {
        return text;
    }

    public static String decodeXorStringB(String text, short key) {
        return text;
    }

    public static String decodeXorStringB(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorStringE(String text, short key, short key2) {
        return text;
    }

    public static String decodeYOffset(String text, short key, short key2) {
        return text;
    }

    public static String previewV2(String text, short key, short key2) {
        return text;
    }

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }

    /** Starts a Bluetooth search whose devices and end go to the callback. */
    public static void ignoreCASE(Callback callback) {
        // Each call builds a new ScanController on the context from RhodesActivity and starts it;
        // no reference is kept here.
        new ScanController(com.rhomobile.rhodes.RhodesActivity.getContext(), callback).start();
    }
}
