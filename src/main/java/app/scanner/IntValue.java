package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * BER INTEGER (tag 2): a signed 32-bit value in two's complement, shortest form.
 */
public class IntValue extends TlvElement {
    public int value;

    public IntValue(int value) {
        this.tag = 2;
        this.value = value;
    }

    public IntValue(InputStream in, int length) throws IOException {
        this.tag = 2;
        int v = 0;
        for (int i = 0; i < length; i++) {
            int b = in.read();
            if (b < 0) {
                throw new IOException();
            }
            v = i == 0 ? (byte) b : (v << 8) | b;
        }
        this.value = v;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int getPadding() {
        int count = 4;
        while (count > 1) {
            int top = value >> ((count - 1) * 8 - 1);
            if (top != 0 && top != -1) {
                break;
            }
            count--;
        }
        return count;
    }

    @Override
    public void writeContent(OutputStream out, int position) throws IOException {
        int count = getPadding();
        writeHeader(out, tag, count);
        for (int i = count - 1; i >= 0; i--) {
            out.write((value >> (i * 8)) & 0xff);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntValue && ((IntValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
