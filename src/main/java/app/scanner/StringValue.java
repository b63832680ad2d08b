package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * BER OCTET STRING (tag 4; also IpAddress 64, Opaque 68, NsapAddress 69): raw bytes, read as text or bytes.
 */
public class StringValue extends TlvElement {
    public byte[] data;

    public StringValue(byte[] data) {
        this((byte) 4, data);
    }

    public StringValue(byte tag, byte[] data) {
        this.tag = tag;
        this.data = data == null ? new byte[0] : data;
    }

    public StringValue(String text) {
        this(text == null ? null : text.getBytes());
    }

    public StringValue(InputStream in, int length) throws IOException {
        this.tag = 4;
        this.data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(data, read, length - read);
            if (n < 0) {
                throw new IOException();
            }
            read += n;
        }
    }

    public byte[] getBytes() {
        return data;
    }

    public String getText() {
        return new String(data);
    }

    public String getString() {
        return getText();
    }

    public String getName() {
        return getText();
    }

    public String getValue() {
        return getText();
    }

    public String getStringValue() {
        return getText();
    }

    /** Position of the value's first byte in the message it was read from. */
    public int getOffset() {
        return valueLength + headerLength;
    }

    public int getLength() {
        return depth;
    }

    @Override
    public int getPadding() {
        return data.length;
    }

    @Override
    public void writeContent(OutputStream out, int position) throws IOException {
        writeHeader(out, tag, data.length);
        out.write(data);
    }

    /** The text when every byte is printable, else the bytes in hex. */
    @Override
    public String toString() {
        if (tag == 64 && data.length == 4) {
            return (data[0] & 0xff) + "." + (data[1] & 0xff) + "." + (data[2] & 0xff) + "." + (data[3] & 0xff);
        }
        for (byte b : data) {
            if ((b < 32 || b > 126) && b != '\n' && b != '\r' && b != '\t') {
                return FileWriter2.hostFromBytes(data);
            }
        }
        return getText();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringValue && java.util.Arrays.equals(((StringValue) other).data, data);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(data);
    }
}
