/*
 * Base for one-dimensional barcode writers. A subclass turns the contents into a 0/1 module
 * pattern in toBytes, and scaleBits stretches that pattern into a BitMatrix of full-height bars.
 * encodeSimple delegates to encode with null hints, and encode validates the input before
 * building. fillRuns helps subclasses write alternating runs of modules into their pattern.
 */
package app.scanner;

import java.util.Hashtable;

public abstract class MatrixEncoder implements BarcodeEncoder {

    @Override
    public BitMatrix encodeSimple(String contents, NamedConstant format, int width, int height) throws DeviceException3 {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, NamedConstant format, int width, int height, Hashtable hints) throws DeviceException3 {
        // Null or empty contents are rejected before toBytes is called.
        if (contents == null || contents.length() == 0) {
            throw new IllegalArgumentException(XorDecoder.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x288c)));
        }
        // Zero sizes are allowed and get raised to the minimum in scaleBits; only negative sizes
        // are rejected, with both values appended to the message.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(ScannerHelpers.decodeIndexXor("", (short) (MersenneTwister.nextInt() ^ 0xffffad8f), (short) (MersenneTwister.nextInt() ^ 0xffffdbab)) + width + "" + height);
        }

        return scaleBits(toBytes(contents), width, height);
    }

    public static BitMatrix scaleBits(byte[] bytes, int width, int height) {
        int length = bytes.length;
        // The minimum width is the pattern length plus two extra modules for each entry of
        // PatternTable.patterns.
        int arrayWidth = length + PatternTable.patterns.length * 2;
        int arrayHeight = 1;
        // A request smaller than the minimum is enlarged, so the matrix is never narrower than
        // arrayWidth or shorter than 1.
        width = Math.max(width, arrayWidth);
        height = Math.max(arrayHeight, height);
        // Integer module width and centring offset. For example, length 20, arrayWidth 30 and
        // width 100 give scaleX 3, remainX 100 - 60 = 40 and startX 20.
        int scaleX = width / arrayWidth;
        int remainX = width - length * scaleX;
        int startX = remainX / 2;
        BitMatrix matrix = new BitMatrix(width, height);
        int x = startX;
        for (int i = 0; i < length; i++) {
            // Only modules equal to 1 are drawn, each as a bar scaleX wide spanning the whole
            // height; any other value leaves a gap.
            if (bytes[i] == 1) {
                int y = 0;
                int sx = scaleX;
                int sy = height;
                matrix.setRegion(x, y, sx, sy);
            }
            x += scaleX;
        }
        return matrix;
    }

    public abstract byte[] toBytes(String stringDefaultCharset);

    public static int fillRuns(byte[] output, int position, int[] runs, int byteCode) {
        // byteCode is the colour of the first run and must be 0 or 1.
        if (byteCode == 0 || byteCode == 1) {
            byte color = (byte) byteCode;
            int count = 0;
            for (int run : runs) {
                for (int i = 0; i < run; i++) {
                    output[position] = color;
                    position += 1;
                    count += 1;
                }
                // The colour toggles after every run, so the runs alternate starting from
                // byteCode.
                color ^= 1; // switch between black and white
            }
            // Returns the number of modules written; the caller advances its own position by this
            // count, since position is changed only locally.
            return count;
        } else {
            short x = (short) (SeedSource.getSeedInt() ^ 0x1191);
            short y = (short) (SeedSource.getSeedInt() ^ 0x132f);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                int decoded = kind.decode(ch);
                short[] table = XorTable.keys;
                codes[i] = kind.encode((table[i % table.length] ^ x + x + i * y) + decoded);
                i++;
            }
            // Any byteCode other than 0 or 1 throws, with the code appended to the message.
            throw new IllegalArgumentException(new String(codes, 0, i) + byteCode);
        }
    }

}
