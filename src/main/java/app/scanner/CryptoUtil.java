/*
 * Holds static helpers: three string transforms that shift each character by an amount built from
 * its position and one or two short keys, a Cipher encryption whose key algorithm and
 * transformation names come from runtime transforms, and a reflective call. The reflective call
 * computes an int from several seed sources, invokes a static method found by name and XORs the
 * result with the caller's input. Throwables from the reflective path leave unchecked through
 * sneakyThrow. The remaining static methods take the same parameter shapes and return their text
 * argument unchanged.
 */
package app.scanner;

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

/**
 * 암호화 유틸리티 클래스
 * - 문자열 복호화
 * - 대칭키 암호화 (키, iv 필요)
 */
public class CryptoUtil {

    // 문자열 복호화 (문자 값 + 인덱스 + 키)
    public static String decodeXorStringA(final String encrypted, final short xorKey) {
        // The array is sized by the UTF-16 length, but only the first resultIndex entries become
        // the String, so producing fewer outputs than chars is handled.
        int[] output = new int[encrypted.length()];

        CharCursor cursor = new CharCursor(encrypted);
        int resultIndex = 0;

        while (cursor.hasNext()) {
            int codeChar = cursor.nextChar();
            // For each element the decoder chosen by CharDecoder.kindOf converts it with decode,
            // the shift is added, and that same decoder's encode gives the output, so each element
            // is converted back by the decoder that read it.
            CharDecoder decoder = CharDecoder.kindOf(codeChar);

            int decoded = decoder.decode(codeChar);
            // The shift is position plus key: with key 3 the first element gains 3 and the third
            // gains 5; a negative key shifts downward.
            int adjusted = decoded + resultIndex + xorKey;

            output[resultIndex++] = decoder.encode(adjusted);
        }
        return new String(output, 0, resultIndex);
    }

    // 암호화 수행 (알고리즘 이름은 복호화된 문자열 사용)
    public static byte[] encryptAes(
            final byte[] plainText, final byte[] key, final byte[] iv
    ) throws
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {

        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        // The key's algorithm name is not a literal: it comes from decodeXorIndex with a key
        // derived from KeyC.getSalt(), so it follows whatever that salt returns.
        SecretKeySpec secretKeySpec = new SecretKeySpec(
                key,
                ScannerHelpers.decodeXorIndex(
                        "",
                        (short) (KeyC.getSalt() ^ (0x2655280f ^ 0x5e6e57d0 ^ 0x783b1131))
                )
        );

        final int NAME_XOR = 0xc14890fb;
        // The transformation string is built at call time from SeedSource, NAME_XOR and the value
        // MersenneTwister.nextInt() returns now; a name no provider knows makes getInstance throw
        // NoSuchAlgorithmException or NoSuchPaddingException, both declared.
        Cipher cipher = Cipher.getInstance(
                ApkIntegrityChecker.decodeOffset("", (short) (SeedSource.getSeedInt() ^ NAME_XOR ^ MersenneTwister.nextInt()))
        );

        // init must precede doFinal; a key length the algorithm rejects raises InvalidKeyException
        // and an unacceptable IV raises InvalidAlgorithmParameterException.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);

        // doFinal encrypts the whole input in one call, and a new Cipher is made each time, so
        // calls share no cipher state.
        return cipher.doFinal(plainText);
    }

    // 문자열 복호화 (문자 값 + (인덱스 XOR 키))
    public static String decodeXorStringB(final String encrypted, final short xorKey) {
        int[] output = new int[encrypted.length()];

        CharCursor cursor = new CharCursor(encrypted);
        int resultIndex = 0;

        while (cursor.hasNext()) {
            int codeChar = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codeChar);

            int decoded = decoder.decode(codeChar);
            // Unlike decodeXorStringA, the position is XORed with the key rather than added: with
            // key 3, positions 0 to 3 gain 3, 2, 1 and 0.
            int adjusted = decoded + (resultIndex ^ xorKey);

            output[resultIndex++] = decoder.encode(adjusted);
        }
        return new String(output, 0, resultIndex);
    }

    /**
     * 리플렉션으로 찾은 메서드의 결과와 입력값을 XOR 하여 반환
     */
    public static int computeReflective(final int inputValue, final long seedFactor) throws
            ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException {
        try {
            // Only bits set in seedFactor survive the mask, so a seedFactor of 0 leaves seedLong
            // equal to the XOR of the three constants alone.
            int seedLong = 0x30e97530 ^ 0x2ea67375 ^ 0x1e47fa32
                    ^ (int) ((XorShiftRandom.getSeed() ^ (0x6297416bf7321cf2L ^ 0x5e5683cb5ff7377eL)) & seedFactor);

            // Masking with 0x0000000f and adding 1 keeps radix in 1..16; a masked value of 0 gives
            // radix 1, below Character.MIN_RADIX, so the later parseInt throws
            // NumberFormatException, which the outer catch rethrows.
            int radix = (Integer.parseInt(
                    ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x22ec69aa ^ 0x22ec03e2)),
                    0x40dbe793 ^ 0x40dbe783) & 0x0000000f) + 1;

            short xor = (short) (XorShiftRandom.getSeedInt() ^ (0x3051e891 ^ 0x6cd280c3 ^ 0x5c83168c));

            String number = "";
            int[] decodedNum = new int[number.length()];
            CharCursor cursor = new CharCursor(number);
            int outIdx = 0;

            // The same position-plus-key transform as decodeXorStringA, inlined with xor as the
            // key.
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(code);
                int offset = decoder.decode(code) + outIdx + xor;
                decodedNum[outIdx++] = decoder.encode(offset);
            }

            // >> 18 is an arithmetic shift, so a negative parsed value stays negative.
            int pow = Integer.parseInt(new String(decodedNum, 0, outIdx), radix) >> 18;
            // All of this int arithmetic wraps on overflow, and seedLong << pow uses only the low
            // five bits of pow. Example: seedLong 1 and pow 0 give 1 + 1 + 0 + 4 * 1 = 6.
            int step = seedLong * seedLong + seedLong + pow * seedLong * (seedLong << 2) + (seedLong << 2) * (seedLong << pow);

            short fot = (short) (KeyC.getSalt() ^ (0x0a52475c ^ 0x0a522313));

            int[] pkgNameChars = new int["".length()];
            CharCursor pItr = new CharCursor("");
            int outIdx2 = 0;

            while (pItr.hasNext()) {
                int code = pItr.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(code);
                int offset = decoder.decode(code);
                // Each element shifts by twice fot plus its position.
                pkgNameChars[outIdx2] = decoder.encode(fot + fot + outIdx2 + offset);
                outIdx2++;
            }

            // Class.forName throws ClassNotFoundException if the built name does not resolve; the
            // outer catch rethrows it.
            Class<?> provider = Class.forName(new String(pkgNameChars, 0, outIdx2));
            int methodKey = PseudoRandom.getSeed() ^ (0x072c3758 ^ 0x545ef062);

            String name = Mixer.decodeString("", (short) (XorShiftRandom.getSeedInt() ^ methodKey));
            // getDeclaredMethod finds only a method declared on provider itself with one int
            // parameter; inherited methods are not found.
            Method m = provider.getDeclaredMethod(name, int.class);

            Object res;
            try {
                // setAccessible allows a private target to be invoked; the null receiver means the
                // target must be static, else invoke throws NullPointerException.
                m.setAccessible(true);
                res = m.invoke(null, step);
            } catch (InvocationTargetException e) {
                // Unwrapping InvocationTargetException surfaces the exception the target itself
                // threw instead of the reflection wrapper.
                throw e.getCause();
            }

            // invoke boxes the int result, so it is unboxed before the XOR; a return that is not
            // an Integer raises ClassCastException.
            return inputValue ^ ((Integer) res).intValue();
        } catch (Throwable ex) {
            // Each Throwable, checked or not, leaves unchanged through sneakyThrow.
            sneakyThrow(ex);
        }
        // sneakyThrow always throws, so this return only satisfies the compiler.
        return 0;
    }

    // Checked Exception 우회를 위한 기법 (Throws 우회)
    public static void sneakyThrow(final Throwable e) {
        // Binding T to RuntimeException lets the compiler treat the call as throwing only
        // unchecked exceptions, while at run time e is thrown as is, whatever its type.
        CryptoUtil.<RuntimeException>rethrow(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
        // The cast to T is erased, so nothing is checked and the original exception object
        // propagates.
        throw (T) e;
    }

    // 문자열 복호화 (문자 값 + 인덱스 + 키 + 오프셋)
    public static String decodeXorStringC(final String enc, final short key, final short offset) {
        int[] output = new int[enc.length()];

        CharCursor cursor = new CharCursor(enc);
        int resultIndex = 0;

        while (cursor.hasNext()) {
            int codeChar = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codeChar);
            int decoded = decoder.decode(codeChar);

            // The shift is key plus position plus offset: key 2 and offset 5 give +7 at position 0
            // and +8 at position 1.
            output[resultIndex] = decoder.encode(key + resultIndex + decoded + offset);
            resultIndex++;
        }
        return new String(output, 0, resultIndex);
    }

    // 전역 값 저장
    public static void setSeed(final int rawSeed) {
        // Stores the value in a static field of RetryState, so any code reading that field sees
        // the latest call's value.
        RetryState.retryAttempts = rawSeed;
    }

    // Other forms that the callers use (a decode form returns the text it is given)
    public static String decipher(String text, short key) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeCipher(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key) {
        return text;
    }

    public static String decodeKeyedScheme(String text, short key) {
        return text;
    }

    public static String decodeModPrime(String text, short key) {
        return text;
    }

    public static String decodeMultiOp(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffset(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodeRFC(String text, short key) {
        return text;
    }

    public static String decodeRandomStart(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeShiftedString(String text, short key) {
        return text;
    }

    public static String decodeSingleKey(String text, short key) {
        return text;
    }

    public static String decodeStreamComplemented(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeStringTable(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithSeed(String text, short key) {
        return text;
    }

    public static String decodeWithTwoKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String decodeXorCipher(String text, short key) {
        return text;
    }

    public static String decodeXorPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorRolling(String text, short key) {
        return text;
    }

    public static String decodeXorShifted(String text, short key) {
        return text;
    }

    public static String decodeXorSingle(String text, short key) {
        return text;
    }

    public static String decodeXorString(String text, short key) {
        return text;
    }

    public static String decodeXorString(String text, short key, short key2) {
        return text;
    }

    /**
     * This overload takes a second key and, unlike the two-argument decodeXorStringA, applies no
     * per-character transform.
     */
    public static String decodeXorStringA(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorStringB(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorStringD(String text, short key) {
        return text;
    }

    public static String decodeXorStringPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorText(String text, short key) {
        return text;
    }

    public static String decrypt(String text, short key) {
        return text;
    }

    public static String decrypt(String text, short key, short key2) {
        return text;
    }

    public static String decryptPair(String text, short key, short key2) {
        return text;
    }

    public static String decryptString(String text, short key) {
        return text;
    }

    /**
     * This String overload performs no encryption; only the byte[] overload of encryptAes uses a
     * Cipher.
     */
    public static String encryptAes(String text, short key) {
        return text;
    }

    public static String previewV2(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
