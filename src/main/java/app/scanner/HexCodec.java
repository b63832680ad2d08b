/*
 * Converts between bytes and hex text. encode emits two table bytes per input byte, high nibble
 * first. decode walks the text two characters at a time, converts each by invoking a static
 * single-char method looked up through reflection, and packs the two results into one byte.
 * digitValue maps one character to its numeric value.
 */
package app.scanner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class HexCodec {

    /**
     * Used to build output as Hex
     */
    public static final byte[] hexDigits;

    static {
        final int keyMask = StepSeed.value() ^ 0x22f87c68;
        final int shiftMask = XorSeed.value() ^ 0x770a5a5b;
        // Filled once at class load; encode indexes it with values 0..15, so it must hold at least
        // 16 bytes.
        hexDigits = SymbolCipher.decode("", (short) (ShiftSeed.value() ^ keyMask), (short) (ShiftSeed.value() ^ shiftMask))
                .getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] encode(final byte[] raw) {
        final byte[] hex = new byte[2 * raw.length];
        int index = 0;

        for (final byte b : raw) {
            // Masking with 0xFF turns a signed byte into 0..255; without it a negative byte would
            // push v >>> 4 far past the table. Example: byte 0x3C gives v = 60, high index 3, low
            // index 12.
            final int v = b & 0xFF;
            hex[index++] = HexCodec.hexDigits[v >>> 4];
            hex[index++] = HexCodec.hexDigits[v & 0xF];
        }

        return hex;
    }

    public static byte[] decode(final String hex) throws Throwable {
        final int len = hex.length();
        // Output length is len / 2; an odd-length input reaches charAt(i + 1) past the end on its
        // last pair and throws StringIndexOutOfBoundsException.
        final byte[] bytes = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            final char c0 = hex.charAt(i);
            final short classKey = (short) (XorSeed.value() ^ (0x665d9c8d ^ 0x14a0eea5 ^ 0x72fd3e2a));
            final int[] classChars = new int["".length()];
            final CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                final int codePoint = classReader.next();
                final CharTransform transform = CharTransform.of(codePoint);
                final int offset = transform.toOffset(codePoint);
                final short[] keys = KeyTable.KEYS;
                classChars[classLength] = transform.fromOffset(offset - (keys[classLength % keys.length] ^ classKey + classLength));
                classLength++;
            }
            // Class and method names are rebuilt, and the lookup repeated, on every pair.
            final Class<?> highConverterClass = Class.forName(new String(classChars, 0, classLength));
            final Class<?>[] paramTypes = new Class<?>[]{char.class};
            final Object[] paramValues = new Object[]{c0};
            final short methodKey = (short) (OffsetSeed.value() ^ (0xde15ec0 ^ 0x1104f5e2 ^ 0x1ce5a5fc));
            final int[] methodChars = new int["".length()];
            final CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                final int codePoint = methodReader.next();
                final CharTransform transform = CharTransform.of(codePoint);
                methodChars[methodLength] = transform.fromOffset(methodKey + methodLength + transform.toOffset(codePoint));
                methodLength++;
            }
            final Method highConverter = highConverterClass.getDeclaredMethod(new String(methodChars, 0, methodLength), paramTypes);
            int value;
            try {
                highConverter.setAccessible(true);
                value = (int) highConverter.invoke(null, paramValues);
            } catch (InvocationTargetException e) {
                // Rethrows whatever the invoked method threw, which is why decode declares
                // Throwable.
                throw e.getCause();
            }
            final char c1 = hex.charAt(i + 1);
            final Class<?> lowConverterClass = Class.forName(TableCipher.decode("",
                    (short) (MaskSeed.value() ^ (0x795557fb ^ 0x58cff4df ^ 0x219ae5d5))));
            final Class<?>[] paramTypes2 = new Class<?>[]{char.class};
            final Object[] paramValues2 = new Object[]{c1};
            final Method lowConverter = lowConverterClass.getDeclaredMethod(TableCipher.decodeMixed("",
                    (short) (MaskSeed.value() ^ (0x237b005b ^ 0x60f2c049 ^ 0x4389e0a1))), paramTypes2);
            int value2;
            try {
                lowConverter.setAccessible(true);
                value2 = (int) lowConverter.invoke(null, paramValues2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // For 3 and 12 this gives 3 * 16 + 12 = 60; for 15 and 15 it gives 255, which the byte
            // cast stores as -1.
            bytes[i / 2] = (byte) (value * 16 + value2);
        }
        return bytes;
    }

    public static int digitValue(final char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ('A' <= c && c <= (BiasSeed.value() ^ (0x69d8a104 ^ 0x1ded19e1))) {
            // Letters count from 10, so 'B' - 'A' + 10 = 11; this range's upper end comes from
            // BiasSeed.
            return c - 'A' + 10;
        }
        if ((SaltSeed.value() ^ (0x26aa6ef6 ^ 0x75d8bed0)) <= c && c <= 'f') {
            return c - 'a' + 10;
        }
        // Characters outside all three ranges yield a value computed from RotationSeed.
        return RotationSeed.value() ^ 0xc148a5ef;
    }
}
