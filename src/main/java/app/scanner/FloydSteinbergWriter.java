/*
 * Turns an RGB image into a packed one-bit-per-pixel bitmap with Floyd–Steinberg error diffusion
 * and writes it to a stream row by row. writeImage takes the size from the ByteSource, and
 * writeDithered keeps two row buffers, the current row and the next, read from the source by row
 * index. Each pixel is converted to gray before error is added to it, thresholded at 0x80, and its
 * error is spread to the right and onto the next row. The next row then becomes current and a
 * fresh one is read.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public class FloydSteinbergWriter {
    public static void writeImage(ByteSource img, OutputStream os) throws IOException {
        int width = img.getWidth();
        int height = img.getHeight();
        writeDithered(width, height, img, os);
    }

    public static void writeDithered(int width, int height, ByteSource source, OutputStream os)
            throws IOException {
        // The source must yield at least width ints per row index; row 0 is grayed at once, and
        // row 1 is grayed lazily as error reaches it.
        int[] errors1 = source.readInts(0);
        int[] errors2 = source.readInts(1);

        // Bytes per packed row, rounded up: width 10 gives 1 + 1 = 2 bytes, and align becomes 8 -
        // 2 = 6 unused low bits in the last byte; a multiple of 8 leaves align 0.
        int bitmapWidth = width / 8 + (width % 8 == 0 ? 0 : 1);
        int align = 8 - width % 8;
        if (align == 8) align = 0;
        byte[] line = new byte[bitmapWidth];

        byte nowByte = 0;
        for (int x = 0; x < width; x++) {
            int v = errors1[x];
            errors1[x] = toGray(v);
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < line.length; x++) {
                line[x] = 0;
            }
            int index = 0;
            for (int x = 0; x < width; x++) {
                // Each byte starts at its top bit, so the leftmost pixel of a group of 8 lands in
                // bit 7.
                if (x % 8 == 0) nowByte = (byte) 0x80;
                int lum = errors1[x];
                index = x / 8;
                // A gray level of 0x80 or more sets the bit; darker pixels leave it 0.
                line[index] |= nowByte & (lum >= 0x80 ? 0xFF : 0x00);
                // Error is the gray minus the chosen level, 0 or 255: a gray of 200 gives 200 -
                // 255 = -55, and a gray of 100 gives 100.
                int e = lum - (lum >= 0x80 ? 0xFF : 0x00);
                if (x < width - 1) {
                    // Weights are 7/16 right, 3/16 below-left, 5/16 below and 1/16 below-right;
                    // integer division truncates toward zero, so e = -55 passes 7 * -55 / 16 = -24
                    // to the right.
                    errors1[x + 1] += 7 * e / 16;
                }
                if (x > 0 && y < height - 1) {
                    errors2[x - 1] += 3 * e / 16;
                }
                if (y < height - 1) {
                    // Next-row pixels are turned from RGB into gray just before they first receive
                    // error, pixel 0 here and x + 1 below, so each is converted exactly once.
                    if (x == 0) {
                        errors2[x] = toGray(errors2[x]);
                    }
                    errors2[x] += 5 * e / 16;
                }
                if ((y < height - 1) && (x < width - 1)) {
                    errors2[x + 1] = toGray(errors2[x + 1]);
                    errors2[x + 1] += e / 16;
                }
                nowByte = (byte) ((0xFF & nowByte) >>> 1);
            }
            // Sets the padding bits of the last byte to 1: with align 6, 0xFF >>> 2 = 0x3F; with
            // align 0, 0xFF >>> 8 = 0 changes nothing.
            line[index] |= 0xFF >>> (8 - align);
            os.write(line);

            errors1 = errors2;
            // This also runs on the final pass, so the source is asked for row indexes up to
            // height + 1.
            errors2 = source.readInts(y + 2);
        }
    }

    /**
     * Weighted luminance of 30, 59 and 11 percent from the red, green and blue bytes of a packed
     * RGB int; pure red 0xFF0000 gives 255 * 30 / 100 = 76. The top byte is ignored and the result
     * is held to 0..255.
     */
    public static int toGray(int value) {
        int Red = (value & 0x00FF0000) >>> 16;
        int Green = (value & 0x0000FF00) >>> 8;
        int Blue = (value & 0x000000FF);
        int gray = (Red * 30 + Green * 59 + Blue * 11) / 100;
        return gray <= 255 ? (gray >= 0 ? gray : 0) : 255;
    }

}
