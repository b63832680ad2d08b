/*
 * Writes an Android Bitmap as a monochrome, 1-bit-per-pixel BMP file. saveBitmap opens the path,
 * and writeBitmap then emits, in this order, the 14-byte file header, the 40-byte info header
 * followed by a two-entry color table, and the packed pixel rows. The order matters because the
 * pixel offset of 62 assumes exactly 14 + 40 + 8 bytes come before the pixels. A pixel becomes a
 * set bit whenever it differs from the background color, so every non-background color is drawn
 * with the pen entry. All multi-byte fields are written little-endian through the two helper
 * methods.
 */
package app.scanner;

import android.graphics.Bitmap;

import com.rhomobile.rhodes.Logger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Arrays;

public class BmpWriter
{
    /**
     * Used both to pack pixel bits into bytes and to size the output byte array.
     */
    public static final int BITS_PER_BYTE = 8;
    public static final int COLOR_COUNT = 2;
    /**
     * The two bytes 'B' and 'M' that open every BMP file.
     */
    public static final byte[] bitmapSignature;
    public static final int FILE_HEADER_SIZE = 14;
    /**
     * Offset of the pixel data: 14-byte file header + 40-byte info header + 8-byte color table
     * made of two 4-byte entries.
     */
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
    
    /**
     * Keeps the low 16 bits, low byte first; for example, 0x1234 gives {0x34, 0x12}, and higher
     * bits are dropped.
     */
    public static byte[] toLittleEndian16(final int n) {
        return new byte[] { (byte)(n & 0xFF), (byte)(n >> 8 & 0xFF) };
    }
    
    /**
     * Low byte first; for example, 62 gives {62, 0, 0, 0}, and negative values come out in two's
     * complement.
     */
    public static byte[] toLittleEndian32(final int n) {
        return new byte[] { (byte)(n & 0xFF), (byte)(n >> 8 & 0xFF), (byte)(n >> 16 & 0xFF), (byte)(n >> 24 & 0xFF) };
    }
    
    /**
     * The bitmap is not read; the caller supplies the total file size. Signature, size, two
     * reserved words and the pixel offset add up to 14 bytes.
     */
    public static void writeFileHeader(final FileOutputStream fileOutputStream, final Bitmap bitmap, final int iBitmapFileSize) throws IOException {
        fileOutputStream.write(BmpWriter.bitmapSignature);
        fileOutputStream.write(toLittleEndian32(iBitmapFileSize));
        fileOutputStream.write(toLittleEndian16(RESERVED));
        fileOutputStream.write(toLittleEndian16(RESERVED));
        fileOutputStream.write(toLittleEndian32(BmpWriter.HEADER_OFFSET));
    }
    
    /**
     * Resolution fields are zero and the color count is 2. The last two writes form the color
     * table: index 0 is background and index 1 is pen, so a set bit draws in penColor. Writing an
     * ARGB int little-endian yields the blue, green, red, alpha byte order of a BMP palette entry.
     * A positive height marks bottom-up rows.
     */
    public static void writeInfoHeader(final FileOutputStream fileOutputStream, final Bitmap bitmap, final int width, final int height, final int imageSize, final int backgroundColor, final int penColor) throws IOException {
        fileOutputStream.write(toLittleEndian32(INFO_HEADER_SIZE));
        fileOutputStream.write(toLittleEndian32(width));
        fileOutputStream.write(toLittleEndian32(height));
        fileOutputStream.write(toLittleEndian16(PLANE_COUNT));
        fileOutputStream.write(toLittleEndian16(ONE_BIT_DEPTH));
        fileOutputStream.write(toLittleEndian32(NO_COMPRESSION));
        fileOutputStream.write(toLittleEndian32(imageSize));
        fileOutputStream.write(toLittleEndian32(0));
        fileOutputStream.write(toLittleEndian32(0));
        fileOutputStream.write(toLittleEndian32(COLOR_COUNT));
        fileOutputStream.write(toLittleEndian32(NO_IMPORTANT_COLORS));
        fileOutputStream.write(toLittleEndian32(backgroundColor));
        fileOutputStream.write(toLittleEndian32(penColor));
    }
    
    public static void writePixelData(final FileOutputStream fileOutputStream, final Bitmap bitmap, final int width, final int height, final int backgroundColor) throws IOException {
        // Rows are padded to a multiple of 32 pixels and stored bottom-up
        final int padding = (width % 32 == 0) ? 0 : (32 - width % 32);
        final int rowWidth = width + padding;
        final boolean[] bits = new boolean[rowWidth * height];
        Arrays.fill(bits, false);
        // rowWidth is a multiple of 32, so bits.length divides evenly by 8 and no partial byte is
        // left unwritten.
        final byte[] bytes = new byte[bits.length / BITS_PER_BYTE];
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                // Source row i goes to file row height-1-i, because a BMP with positive height
                // stores the bottom row first; padding bits stay false.
                bits[j + (height - 1 - i) * rowWidth] = (bitmap.getPixel(j, i) != backgroundColor);
            }
        }
        int byteIndex = 0;
        int currentByte = 0;
        int bitCount = 0;
        for (int length = bits.length, k = 0; k < length; ++k) {
            // Shifting before adding puts the first pixel of each group of eight in the highest
            // bit, the most-significant-first order that 1-bit BMP rows use.
            currentByte = (byte)(currentByte << 1);
            if (bits[k]) {
                currentByte = (byte)(currentByte + 1);
            }
            ++bitCount;
            if (bitCount == BITS_PER_BYTE) {
                bitCount = 0;
                bytes[byteIndex] = (byte)currentByte;
                ++byteIndex;
                currentByte = 0;
            }
        }
        fileOutputStream.write(bytes);
    }
    
    public static void writeBitmap(final Bitmap bitmap, final FileOutputStream fileOutputStream, final int penColor, final int backgroundColor) throws IOException {
        // A null bitmap only logs an error and writes nothing; no exception is raised, so
        // saveBitmap still flushes, closes and returns the path.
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
            // Rounds the width up to a multiple of 32 bits, then divides by 8: width 100 becomes
            // 128, so 16 bytes per row. This matches the padding in writePixelData, so the
            // declared size equals the bytes written.
            final int rowBytes = (width + 31 & 0xFFFFFFE0) >> 3;
            final int imageSize = rowBytes * height;
            // Equals HEADER_OFFSET + imageSize; a 100x50 bitmap gives 16 * 50 = 800 image bytes
            // and a file size of 862.
            final int iBitmapFileSize = imageSize + INFO_HEADER_SIZE + FILE_HEADER_SIZE + 8;
            writeFileHeader(fileOutputStream, bitmap, iBitmapFileSize);
            writeInfoHeader(fileOutputStream, bitmap, width, height, imageSize, backgroundColor, penColor);
            writePixelData(fileOutputStream, bitmap, width, height, backgroundColor);
        }
    }
    
    public static String saveBitmap(final Bitmap bitmap, final String path, final int penColor, final int backgroundColor) throws IOException, URISyntaxException {
        FileOutputStream open = null;
        try {
            // If opening throws, open is still null and the finally block has nothing to close.
            open = FileOpener.open(path);
            writeBitmap(bitmap, open, penColor, backgroundColor);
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
            // Callers see a new IOException whose cause is the original one.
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
        // Reached on success or for a null bitmap; logs at debug level with the path appended.
        Logger.D(ScanUtils.decodeOffset("", (short)(XorShiftRandom.getSeedInt() ^ 0x689D), (short)(XorShiftRandom.getSeedInt() ^ 0x7382)), ApkIntegrityChecker.decodeCipher("", (short)(PseudoRandom.getSeed() ^ 0xFFFF89EC)) + path);
        // Returns the input path unchanged.
        return path;
    }
}
