/*
 * Static helpers that pack and unpack integers in byte arrays, mostly little-endian with the
 * lowest byte at the given offset, plus conversions from bit arrays and chars to bytes. Callers
 * must supply arrays large enough for every index used; an index past the end throws
 * ArrayIndexOutOfBoundsException. readInt applies the same little-endian decoding to a DataInput
 * and wraps I/O failures in CodedException.
 */
package app.scanner;

import java.io.DataInput;
import java.io.IOException;

public class ByteUtils2 {
    /**
     * Writes j little-endian into bArr[i..i+7]; for example, 0x0102 puts 0x02 at i, 0x01 at i+1
     * and zeros above.
     */
    public static void writeLongAt(byte[] bArr, int i, long j) {
        bArr[i + 7] = (byte) (j >>> 56);
        bArr[i + 6] = (byte) (j >>> 48);
        bArr[i + 5] = (byte) (j >>> 40);
        bArr[i + 4] = (byte) (j >>> 32);
        bArr[i + 3] = (byte) (j >>> 24);
        bArr[i + 2] = (byte) (j >>> 16);
        bArr[i + 1] = (byte) (j >>> 8);
        bArr[i] = (byte) (255 & j);
    }

    public static final void writeIntAt(byte[] bArr, int i, int i2) {
        bArr[i + 3] = (byte) (i2 >>> 24);
        bArr[i + 2] = (byte) (i2 >>> 16);
        bArr[i + 1] = (byte) (i2 >>> 8);
        bArr[i] = (byte) (i2 & 255);
    }

    public static final void writeShortAt(byte[] bArr, int i, short s) {
        bArr[i + 1] = (byte) (s >>> 8);
        bArr[i] = (byte) (s & 255);
    }

    /**
     * Reads the layout written by writeLongAt: bArr[i+7] is shifted in first and ends as the most
     * significant byte, and masking with 255 stops each byte from sign-extending.
     */
    public static long readLongAt(byte[] bArr, int i) {
        return ((((((((((((((0 | (((long) bArr[i + 7]) & 255)) << 8) | (((long) bArr[i + 6]) & 255)) << 8) | (((long) bArr[i + 5]) & 255)) << 8) | (((long) bArr[i + 4]) & 255)) << 8) | (((long) bArr[i + 3]) & 255)) << 8) | (((long) bArr[i + 2]) & 255)) << 8) | (((long) bArr[i + 1]) & 255)) << 8) | (((long) bArr[i]) & 255);
    }

    /**
     * Here bArr[i] is the high byte, so {0x12, 0x34} gives 0x1234; values from 0x8000 up come back
     * negative after the short cast.
     */
    public static final short readShortAt(byte[] bArr, int i) {
        return (short) (((bArr[i] & 255) << 8) | (bArr[i + 1] & 255));
    }

    /**
     * Little-endian and unsigned, with a range of 0..65535: {0x34, 0x12} gives 0x1234.
     */
    public static int readUnsignedShortAt(byte[] bArr, int i) {
        return (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8);
    }

    /**
     * Builds the low and high 16-bit halves separately and shifts the high half by 16, so {0x78,
     * 0x56, 0x34, 0x12} gives 0x12345678.
     */
    public static int readIntAt(byte[] bArr, int i) {
        return (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8) | (((bArr[i + 2] & 255) | ((bArr[i + 3] & 255) << 8)) << 16);
    }

    /**
     * Overwrites bArr[0..3] from the stream and decodes them as readIntAt does, so bArr must hold
     * at least four bytes; an early end of stream or any other IOException becomes a
     * CodedException.
     */
    public static int readInt(DataInput dataInput, byte[] bArr) throws CodedException {
        try {
            dataInput.readFully(bArr, 0, 4);
            return (bArr[0] & 255) | ((bArr[1] & 255) << 8) | (((bArr[2] & 255) | ((bArr[3] & 255) << 8)) << 16);
        } catch (IOException e) {
            throw new CodedException(e);
        }
    }

    public static byte[] intToBytes(int i) {
        return new byte[]{(byte) i, (byte) (i >> 8), (byte) (i >> 16), (byte) (i >> 24)};
    }

    /**
     * Returns exactly i2 bytes: the little-endian bytes of i, truncated when i2 is under 4 and
     * zero-padded after that; for example, (0x0102, 6) gives {02, 01, 00, 00, 00, 00}.
     */
    public static byte[] intToBytesPadded(int i, int i2) {
        byte[] bArr = new byte[i2];
        byte[] intToBytes = intToBytes(i);
        for (int i3 = 0; i3 < intToBytes.length && i3 < i2; i3++) {
            bArr[i3] = intToBytes[i3];
        }
        return bArr;
    }

    /**
     * Packs eight 0/1 values with iArr[0] as the least significant bit; for example,
     * {1,0,1,0,0,0,0,1} sums 1+4+128 = 133, which the byte cast turns into -123. A null array, a
     * length other than 8, or any element other than 0 or 1 throws CodedException before any
     * packing.
     */
    public static byte bitsToByte(int[] iArr) throws CodedException {
        if (iArr == null) {
            short seedValue = (short) (RandomSource2.getSeedValue() ^ 0x2717);
            int[] iArr2 = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int next = charCursor.nextChar();
                CharKind of = CharKind.kindOf(next);
                iArr2[i] = of.encode(of.decode(next) + (i ^ seedValue));
                i++;
            }
            throw new CodedException(new String(iArr2, 0, i));
        } else if (iArr.length != 8) {
            short lengthKey = (short) (XorKeyD.nextInt() ^ 6885);
            short lengthStep = (short) (XorKeyD.nextInt() ^ 12402);
            int[] iArr3 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int next2 = charCursor2.nextChar();
                CharKind of2 = CharKind.kindOf(next2);
                iArr3[i2] = of2.encode((lengthKey ^ (i2 * lengthStep)) + of2.decode(next2));
                i2++;
            }
            throw new CodedException(new String(iArr3, 0, i2));
        } else if (!isBitArray(iArr)) {
            throw new CodedException(ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 11743)));
        } else {
            int i3 = 0;
            for (int i4 = 0; i4 < iArr.length; i4++) {
                i3 = (int) (((double) i3) + (((double) iArr[i4]) * Math.pow(2.0d, (double) i4)));
            }
            return (byte) i3;
        }
    }

    /**
     * Returns true for an empty array and checks every element, even after a mismatch.
     */
    public static boolean isBitArray(int[] iArr) {
        boolean allBits = true;
        for (int i = 0; i < iArr.length; i++) {
            if (!(iArr[i] == 0 || iArr[i] == 1)) {
                allBits = false;
            }
        }
        return allBits;
    }

    /**
     * Writes i little-endian into bArr[0..3] and zeroes bArr[4..15], so bArr must hold at least 16
     * bytes.
     */
    public static void fillHeader(byte[] bArr, int i, int i2) {
        bArr[0] = (byte) i;
        bArr[1] = (byte) (i >> 8);
        bArr[2] = (byte) (i >> 16);
        bArr[3] = (byte) (i >> 24);
        bArr[4] = 0;
        bArr[5] = 0;
        bArr[6] = 0;
        bArr[7] = 0;
        bArr[8] = 0;
        bArr[9] = 0;
        bArr[10] = 0;
        bArr[11] = 0;
        bArr[12] = 0;
        bArr[13] = 0;
        bArr[14] = 0;
        bArr[15] = 0;
    }

    /**
     * Keeps only the low 8 bits of each char, so char 0x141 becomes byte 0x41; a null array throws
     * NullPointerException.
     */
    public static byte[] charsToBytes(char[] cArr) {
        if (cArr != null) {
            byte[] bArr = new byte[cArr.length];
            for (int i = 0; i < cArr.length; i++) {
                bArr[i] = (byte) cArr[i];
            }
            return bArr;
        }
        throw new NullPointerException();
    }
}
