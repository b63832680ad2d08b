/*
 * Converts Java primitives to and from little-endian byte order. The swap methods reverse the
 * bytes of a value in place. The LE methods read and write at an offset in a byte array, and the
 * stream methods do the same over InputStream and OutputStream, pulling every input byte through
 * readByte, which turns end of stream into EOFException. Float and double go through their raw bit
 * patterns and so reuse the int and long code.
 */
package app.scanner;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LittleEndianUtils {
    /**
     * Moves the low byte up and the high byte down, so 0x1234 becomes 0x3412. The masks stop sign
     * extension from the shift leaking into the result.
     */
    public static short swapShort(short value) {
        return (short) (
                (((value >> 0) & 0xff) << 8) +
                        (((value >> 8) & 0xff) << 0)
        );
    }

    /**
     * Reverses all four bytes, so 0x11223344 becomes 0x44332211. Adding is the same as OR here
     * because the shifted bytes never overlap.
     */
    public static int swapInt(int value) {
        return (
                (((value >> 0) & 0xff) << 24) +
                        (((value >> 8) & 0xff) << 16) +
                        (((value >> 16) & 0xff) << 8) +
                        (((value >> 24) & 0xff) << 0)
        );
    }

    /**
     * Same byte reversal over eight bytes. The 0xffL masks keep each term a long, so shifts of 32
     * and more are not truncated.
     */
    public static long swapLong(long value) {
        return (
                (((value >> 0) & 0xffL) << 56) +
                        (((value >> 8) & 0xffL) << 48) +
                        (((value >> 16) & 0xffL) << 40) +
                        (((value >> 24) & 0xffL) << 32) +
                        (((value >> 32) & 0xffL) << 24) +
                        (((value >> 40) & 0xffL) << 16) +
                        (((value >> 48) & 0xffL) << 8) +
                        (((value >> 56) & 0xffL) << 0)
        );
    }

    /**
     * Swaps the raw bit pattern. floatToIntBits maps every NaN to one canonical pattern, so NaN
     * payloads are not kept.
     */
    public static float swapFloat(float value) {
        return Float.intBitsToFloat(swapInt(Float.floatToIntBits(value)));
    }

    public static double swapDouble(double value) {
        return Double.longBitsToDouble(swapLong(Double.doubleToLongBits(value)));
    }

    /**
     * Writes the low byte first, so 0x1234 puts 0x34 at p and 0x12 at p+1. Both p and p+1 must lie
     * inside b, or ArrayIndexOutOfBoundsException is thrown.
     */
    public static void writeShortLE(final byte[] b, final int p, final short value) {
        b[p + 0] = (byte) ((value >> 0) & 0xff);
        b[p + 1] = (byte) ((value >> 8) & 0xff);
    }

    /**
     * Signed result: the bytes FF FF read as -1 here, but as 65535 from readUnsignedShortLE.
     */
    public static short readShortLE(final byte[] b, final int p) {
        return (short) (
                (((b[p + 0]) & 0xff) << 0) +
                        (((b[p + 1]) & 0xff) << 8)
        );
    }

    public static int readUnsignedShortLE(final byte[] b, final int p) {
        return (
                (((b[p + 0]) & 0xff) << 0) +
                        (((b[p + 1]) & 0xff) << 8)
        );
    }

    public static void writeIntLE(final byte[] b, final int p, final int value) {
        b[p + 0] = (byte) ((value >> 0) & 0xff);
        b[p + 1] = (byte) ((value >> 8) & 0xff);
        b[p + 2] = (byte) ((value >> 16) & 0xff);
        b[p + 3] = (byte) ((value >> 24) & 0xff);
    }

    /**
     * The byte at pos+3 lands in the sign bit, so the bytes 00 00 00 80 read as Integer.MIN_VALUE.
     */
    public static int readIntLE(final byte[] b, final int pos) {
        return (
                (((b[pos + 0]) & 0xff) << 0) +
                        (((b[pos + 1]) & 0xff) << 8) +
                        (((b[pos + 2]) & 0xff) << 16) +
                        (((b[pos + 3]) & 0xff) << 24)
        );
    }

    /**
     * Because & binds looser than +, the whole sum is masked, giving 0..4294967295. The bytes FF
     * FF FF FF read as 4294967295 instead of -1.
     */
    public static long readUnsignedIntLE(final byte[] b, final int pos) {
        return (
                (((b[pos + 0]) & 0xff) << 0) +
                        (((b[pos + 1]) & 0xff) << 8) +
                        (((b[pos + 2]) & 0xff) << 16)
        ) + ((long) ((b[pos + 3]) & 0xff) << 24) & 0xffffffffL;
    }

    public static void writeLongLE(final byte[] b, final int p, final long value) {
        b[p + 0] = (byte) ((value >> 0) & 0xffL);
        b[p + 1] = (byte) ((value >> 8) & 0xffL);
        b[p + 2] = (byte) ((value >> 16) & 0xffL);
        b[p + 3] = (byte) ((value >> 24) & 0xffL);

        b[p + 4] = (byte) ((value >> 32) & 0xffL);
        b[p + 5] = (byte) ((value >> 40) & 0xffL);
        b[p + 6] = (byte) ((value >> 48) & 0xffL);
        b[p + 7] = (byte) ((value >> 56) & 0xffL);
    }

    /**
     * The high half comes from pos+4..pos+7 and the low half from pos..pos+3. The low int is
     * masked with 0xffffffffL; without it, a low word such as 0x80000000 would sign-extend and
     * subtract 2^32 from the total.
     */
    public static long readLongLE(final byte[] b, final int pos) {
        return ((long) (
                (((b[pos + 4]) & 0xff) << 0) +
                        (((b[pos + 5]) & 0xff) << 8) +
                        (((b[pos + 6]) & 0xff) << 16) +
                        (((b[pos + 7]) & 0xff) << 24)
        ) << 32) +
                ((
                        (((b[pos + 0]) & 0xff) << 0) +
                                (((b[pos + 1]) & 0xff) << 8) +
                                (((b[pos + 2]) & 0xff) << 16) +
                                (((b[pos + 3]) & 0xff) << 24)
                ) & 0xffffffffL);
    }

    public static void writeFloatLE(final byte[] b, final int position, final float value) {
        writeIntLE(b, position, Float.floatToIntBits(value));
    }

    public static float readFloatLE(final byte[] b, final int position) {
        return Float.intBitsToFloat(readIntLE(b, position));
    }

    public static void writeDoubleLE(final byte[] b, final int position, final double value) {
        writeLongLE(b, position, Double.doubleToLongBits(value));
    }

    public static double readDoubleLE(final byte[] b, final int position) {
        return Double.longBitsToDouble(readLongLE(b, position));
    }

    /**
     * OutputStream.write(int) keeps only the low 8 bits, so each call emits one byte, low byte
     * first.
     */
    public static void writeShort(final OutputStream out, final short value) throws IOException {
        out.write((byte) ((value >> 0) & 0xff));
        out.write((byte) ((value >> 8) & 0xff));
    }

    /**
     * Java evaluates operands left to right, so the first byte read becomes the low byte.
     * Reordering the terms would change the result.
     */
    public static short readShort(final InputStream in) throws IOException {
        return (short) (
                ((readByte(in) & 0xff) << 0) +
                        ((readByte(in) & 0xff) << 8)
        );
    }

    public static int readUnsignedShort(final InputStream in) throws IOException {
        return (
                ((readByte(in) & 0xff) << 0) +
                        ((readByte(in) & 0xff) << 8)
        );
    }


    public static void writeInt(final OutputStream out, final int value) throws IOException {
        out.write((byte) ((value >> 0) & 0xff));
        out.write((byte) ((value >> 8) & 0xff));
        out.write((byte) ((value >> 16) & 0xff));
        out.write((byte) ((value >> 24) & 0xff));
    }

    public static int readInt(final InputStream in) throws IOException {
        return (
                ((readByte(in) & 0xff) << 0) +
                        ((readByte(in) & 0xff) << 8) +
                        ((readByte(in) & 0xff) << 16) +
                        ((readByte(in) & 0xff) << 24)
        );
    }

    /**
     * Same masking as readUnsignedIntLE, so the result never goes negative.
     */
    public static long readUnsignedInt(final InputStream in) throws IOException {
        return (
                (((readByte(in) & 0xff) << 0) +
                        ((readByte(in) & 0xff) << 8) +
                        ((readByte(in) & 0xff) << 16)
                ) + ((long) (readByte(in) & 0xff) << 24) & 0xffffffffL);
    }


    public static void writeLong(final OutputStream out, final long value) throws IOException {
        out.write((byte) ((value >> 0) & 0xffL));
        out.write((byte) ((value >> 8) & 0xffL));
        out.write((byte) ((value >> 16) & 0xffL));
        out.write((byte) ((value >> 24) & 0xffL));

        out.write((byte) ((value >> 32) & 0xffL));
        out.write((byte) ((value >> 40) & 0xffL));
        out.write((byte) ((value >> 48) & 0xffL));
        out.write((byte) ((value >> 56) & 0xffL));
    }

    /**
     * Gathers all 8 bytes before assembling them. If the stream ends partway, the bytes already
     * taken stay consumed and EOFException is thrown.
     */
    public static long readLong(final InputStream in) throws IOException {
        final byte[] b = new byte[8];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) readByte(in);
        }
        return readLongLE(b, 0);
    }


    public static void writeFloat(final OutputStream out, final float value) throws IOException {
        writeInt(out, Float.floatToIntBits(value));

    }

    public static float readFloat(final InputStream in) throws IOException {
        return Float.intBitsToFloat(readInt(in));
    }


    public static void writeDouble(final OutputStream out, final double value) throws IOException {
        writeLong(out, Double.doubleToLongBits(value));
    }

    public static double readDouble(final InputStream in) throws IOException {
        return Double.longBitsToDouble(readLong(in));
    }


    /**
     * Returns 0..255. End of stream becomes EOFException here, so the multi-byte readers never
     * build a value from partial input.
     */
    public static int readByte(final InputStream in) throws IOException {
        final int b = in.read();
        if (-1 == b) {
            // Build the exception message from its encoded form
            short key = (short) (XorShiftRandom.getSeedInt() ^ 0x3048);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextIndex();
                CharKind kind = CharKind.of(codePoint);
                codePoints[count] = kind.char16(key + count + kind.id(codePoint));
                count++;
            }

            String msg = new String(
                    codePoints, 0, count
            );
            throw new EOFException(
                    msg
            );
        }
        return b;
    }
}
