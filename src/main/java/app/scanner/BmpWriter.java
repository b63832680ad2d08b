package app.scanner;

import android.graphics.Bitmap;

import com.rhomobile.rhodes.Logger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Arrays;

public class BmpWriter
{
    public static final int BITS_PER_BYTE = 8;
    public static final int COLOR_COUNT = 2;
    public static final byte[] bitmapSignature;
    public static final int FILE_HEADER_SIZE = 14;
    public static final int HEADER_OFFSET = 62;
    public static final int INFO_HEADER_SIZE = 40;
    public static final int NO_COMPRESSION = 0;
    public static final int NO_IMPORTANT_COLORS = 0;
    public static final int ONE_BIT_DEPTH = 1;
    public static final int PLANE_COUNT = 1;
    public static final int RESERVED = 0;
    public static final int ZERO_FLAG = 0;
    public static final int ZERO_PADDING = 0;
    public static final String logTag;
    
    static {
        final short n = (short)(0x76DA ^ RandomSource2.getSeedValue());
        final short n2 = (short)(RandomSource2.getSeedValue() ^ 0x20FB);
        final int[] array = new int["".length()];
        final CharCursor charCursor = new CharCursor("");
        int n3 = 0;
        while (charCursor.hasNext()) {
            final int nextChar = charCursor.nextChar();
            final CharKind kindOf = CharKind.kindOf(nextChar);
            final int decode = kindOf.decode(nextChar);
            final short[] keys = KeyTable.keys;
            array[n3] = kindOf.encode(decode - (keys[n3 % keys.length] ^ (n + n3 * n2)));
            ++n3;
        }
        logTag = new String(array, 0, n3);
        bitmapSignature = new byte[] { 66, 77 };
    }
    
    public static byte[] toLittleEndian16(final int n) {
        return new byte[] { (byte)(n & 0xFF), (byte)(n >> 8 & 0xFF) };
    }
    
    public static byte[] toLittleEndian32(final int n) {
        return new byte[] { (byte)(n & 0xFF), (byte)(n >> 8 & 0xFF), (byte)(n >> 16 & 0xFF), (byte)(n >> 24 & 0xFF) };
    }
    
    public static void writeFileHeader(final FileOutputStream fileOutputStream, final Bitmap bitmap, final int iBitmapFileSize) throws IOException {
        fileOutputStream.write(BmpWriter.bitmapSignature);
        fileOutputStream.write(toLittleEndian32(iBitmapFileSize));
        fileOutputStream.write(toLittleEndian16(0));
        fileOutputStream.write(toLittleEndian16(0));
        fileOutputStream.write(toLittleEndian32(BmpWriter.HEADER_OFFSET));
    }
    
    public static void writeInfoHeader(final FileOutputStream fileOutputStream, final Bitmap bitmap, final int n, final int n2, final int iSize, final int n3, final int n4) throws IOException {
        fileOutputStream.write(toLittleEndian32(40));
        fileOutputStream.write(toLittleEndian32(n));
        fileOutputStream.write(toLittleEndian32(n2));
        fileOutputStream.write(toLittleEndian16(1));
        fileOutputStream.write(toLittleEndian16(1));
        fileOutputStream.write(toLittleEndian32(0));
        fileOutputStream.write(toLittleEndian32(iSize));
        fileOutputStream.write(toLittleEndian32(0));
        fileOutputStream.write(toLittleEndian32(0));
        fileOutputStream.write(toLittleEndian32(2));
        fileOutputStream.write(toLittleEndian32(0));
        fileOutputStream.write(toLittleEndian32(n3));
        fileOutputStream.write(toLittleEndian32(n4));
    }
    
    public static void writePixelData(final FileOutputStream fileOutputStream, final Bitmap bitmap, final int n, final int n2, final int n3) throws IOException {
        // Rows are padded to a multiple of 32 pixels and stored bottom-up
        final int n4 = (n % 32 == 0) ? 0 : (32 - n % 32);
        final int n5 = n + n4;
        final boolean[] array = new boolean[n5 * n2];
        Arrays.fill(array, false);
        final byte[] array2 = new byte[array.length / 8];
        for (int i = 0; i < n2; ++i) {
            for (int j = 0; j < n; ++j) {
                array[j + (n2 - 1 - i) * n5] = (bitmap.getPixel(j, i) != n3);
            }
        }
        int b = 0;
        int n6 = 0;
        int n7 = 0;
        final boolean[] array3 = array;
        for (int length = array3.length, k = 0; k < length; ++k) {
            n6 = (byte)(n6 << 1);
            if (array3[k]) {
                n6 = (byte)(n6 + 1);
            }
            ++n7;
            if (n7 == 8) {
                n7 = 0;
                array2[b] = (byte)n6;
                ++b;
                n6 = 0;
            }
        }
        fileOutputStream.write(array2);
    }
    
    public static void writeBitmap(final Bitmap bitmap, final FileOutputStream fileOutputStream, final int n, final int n2) throws IOException {
        if (bitmap == null) {
            final String value = "";
            final short n4 = (short)(RandomSource2.getSeedValue() ^ 0xFB7);
            final short n5 = (short)(0x6029 ^ RandomSource2.getSeedValue());
            final int[] array = new int[value.length()];
            final CharCursor charCursor = new CharCursor(value);
            int n6 = 0;
            while (charCursor.hasNext()) {
                final int nextChar = charCursor.nextChar();
                final CharKind kindOf = CharKind.kindOf(nextChar);
                array[n6] = kindOf.encode(n4 + n6 + kindOf.decode(nextChar) + n5);
                ++n6;
            }
            final String tag = new String(array, 0, n6);
            final String value2 = "";
            final short n7 = (short)(0xFC7 ^ XorKeyD.getKey());
            final short n8 = (short)(0x18AD ^ XorKeyD.getKey());
            final int[] array2 = new int[value2.length()];
            final CharCursor charCursor2 = new CharCursor(value2);
            int n9 = 0;
            while (charCursor2.hasNext()) {
                final int nextChar2 = charCursor2.nextChar();
                final CharKind kindOf2 = CharKind.kindOf(nextChar2);
                final int decode = kindOf2.decode(nextChar2);
                final short[] keys = KeyTable.keys;
                array2[n9] = kindOf2.encode(((n7 + n7 + n9 * n8) ^ keys[n9 % keys.length]) + decode);
                ++n9;
            }
            Logger.E(tag, new String(array2, 0, n9));
        }
        else {
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            final int n10 = (width + 31 & 0xFFFFFFE0) >> 3;
            final int n11 = n10 * height;
            final int iBitmapFileSize = n11 + 40 + 14 + 8;
            writeFileHeader(fileOutputStream, bitmap, iBitmapFileSize);
            writeInfoHeader(fileOutputStream, bitmap, width, height, n11, n2, n);
            writePixelData(fileOutputStream, bitmap, width, height, n2);
        }
    }
    
    public static String saveBitmap(final Bitmap bitmap, final String s, final int n, final int n2) throws IOException, URISyntaxException {
        FileOutputStream open = null;
        try {
            open = FileOpener.open(s);
            writeBitmap(bitmap, open, n, n2);
            open.flush();
        }
        catch (IOException ex) {
            final String tag = Mixer.decodeWithSeed("", (short)(RandomSource2.getSeedValue() ^ 0x2E22));
            final short n4 = (short)(0x5A5 ^ RandomSource2.getSeedValue());
            final short n5 = (short)(0x4F4B ^ RandomSource2.getSeedValue());
            final int[] array = new int[""
                .length()];
            final CharCursor charCursor = new CharCursor("");
            int n6 = 0;
            while (charCursor.hasNext()) {
                final int nextChar = charCursor.nextChar();
                final CharKind kindOf = CharKind.kindOf(nextChar);
                array[n6] = kindOf.encode(kindOf.decode(nextChar) - (n6 * n5 ^ n4));
                ++n6;
            }
            Logger.W(tag, new String(array, 0, n6));
            throw new IOException(ex);
        }
        finally {
            if (open != null) {
                try {
                    open.close();
                }
                catch (IOException ex2) {}
            }
        }
        Logger.D(ScanUtils.decodeOffset("", (short)(XorShiftRandom.getSeedInt() ^ 0x689D), (short)(XorShiftRandom.getSeedInt() ^ 0x7382)), ApkIntegrityChecker.decodeCipher("", (short)(PseudoRandom.getSeed() ^ 0xFFFF89EC)) + s);
        return s;
    }
}
