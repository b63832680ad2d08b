package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * BER Counter64 (tag 70): an unsigned 64-bit counter.
 */
public class Counter64Value extends TlvElement {
    public long value;

    public Counter64Value(long value) {
        this.tag = 70;
        this.value = value;
    }

    public Counter64Value(InputStream in, int length) throws IOException {
        this.tag = 70;
        long v = 0;
        for (int i = 0; i < length; i++) {
            int b = in.read();
            if (b < 0) {
                throw new IOException();
            }
            v = (v << 8) | b;
        }
        this.value = v;
    }

    public long getValue() {
        return value;
    }

    @Override
    public int getPadding() {
        if (value < 0) {
            return 9;
        }
        int count = 8;
        while (count > 1 && (value >> ((count - 1) * 8 - 1)) == 0) {
            count--;
        }
        return count;
    }

    @Override
    public void writeContent(OutputStream out, int position) throws IOException {
        int count = getPadding();
        writeHeader(out, tag, count);
        for (int i = count - 1; i >= 0; i--) {
            out.write(i >= 8 ? 0 : (int) (value >> (i * 8)) & 0xff);
        }
    }

    @Override
    public String toString() {
        return value >= 0 ? String.valueOf(value) : BigInteger.valueOf(value).add(BigInteger.ONE.shiftLeft(64)).toString();
    }
}
