package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * BER unsigned 32-bit value (Counter32 65, Gauge32 66, TimeTicks 67, UInteger32 71), held in a long.
 */
public class LongValue extends TlvElement {
    public long value;

    public LongValue(long value) {
        this((byte) 66, value);
    }

    public LongValue(byte tag, long value) {
        this.tag = tag;
        this.value = value & 0xffffffffL;
    }

    public LongValue(InputStream in, int length) throws IOException {
        this.tag = 66;
        long v = 0;
        for (int i = 0; i < length; i++) {
            int b = in.read();
            if (b < 0) {
                throw new IOException();
            }
            v = (v << 8) | b;
        }
        this.value = v & 0xffffffffL;
    }

    public long getValue() {
        return value;
    }

    public long getLong() {
        return value;
    }

    @Override
    public int getPadding() {
        int count = 5;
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
            out.write((int) (value >> (i * 8)) & 0xff);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongValue && ((LongValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return (int) (value ^ (value >>> 32));
    }
}
