package app.scanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * BER OBJECT IDENTIFIER (tag 6): the arcs of a dotted object id; {@link Frame} is the name the parser creates.
 */
public class ObjectId extends TlvElement {
    public long[] arcs;

    public ObjectId(String dotted) {
        this.tag = 6;
        StringTokenizer tokens = new StringTokenizer(dotted.trim(), ".");
        long[] parsed = new long[tokens.countTokens()];
        for (int i = 0; i < parsed.length; i++) {
            parsed[i] = Long.parseLong(tokens.nextToken().trim());
            if (parsed[i] < 0) {
                throw new NumberFormatException(dotted);
            }
        }
        this.arcs = parsed;
    }

    public ObjectId(long[] arcs) {
        this.tag = 6;
        this.arcs = arcs.clone();
    }

    public ObjectId(InputStream in, int length) throws IOException {
        this.tag = 6;
        long[] parsed = new long[length + 1];
        int count = 0;
        long sub = 0;
        for (int i = 0; i < length; i++) {
            int b = in.read();
            if (b < 0) {
                throw new IOException();
            }
            sub = (sub << 7) | (b & 0x7f);
            if ((b & 0x80) == 0) {
                if (count == 0) {
                    int first = (int) Math.min(sub / 40, 2);
                    parsed[count++] = first;
                    parsed[count++] = sub - first * 40L;
                } else {
                    parsed[count++] = sub;
                }
                sub = 0;
            }
        }
        this.arcs = Arrays.copyOf(parsed, count);
    }

    public int size() {
        return arcs.length;
    }

    public long getLongAt(int position) {
        return arcs[position];
    }

    public long[] getArcs() {
        return arcs.clone();
    }

    /** True when this id starts with all the arcs of the other one. */
    public boolean matches(ObjectId prefix) {
        if (prefix.arcs.length > arcs.length) {
            return false;
        }
        for (int i = 0; i < prefix.arcs.length; i++) {
            if (prefix.arcs[i] != arcs[i]) {
                return false;
            }
        }
        return true;
    }

    public Object toObject() {
        return toString();
    }

    public byte[] encodeArcs() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int start = 0;
        if (arcs.length >= 2) {
            writeArc(out, arcs[0] * 40 + arcs[1]);
            start = 2;
        } else if (arcs.length == 1) {
            writeArc(out, arcs[0] * 40);
            start = 1;
        }
        for (int i = start; i < arcs.length; i++) {
            writeArc(out, arcs[i]);
        }
        return out.toByteArray();
    }

    private static void writeArc(ByteArrayOutputStream out, long arc) {
        int groups = 1;
        while ((arc >>> (7 * groups)) != 0) {
            groups++;
        }
        for (int g = groups - 1; g >= 0; g--) {
            int b = (int) ((arc >>> (7 * g)) & 0x7f);
            out.write(g == 0 ? b : b | 0x80);
        }
    }

    @Override
    public int getPadding() {
        return encodeArcs().length;
    }

    @Override
    public void writeContent(OutputStream out, int position) throws IOException {
        byte[] content = encodeArcs();
        writeHeader(out, tag, content.length);
        out.write(content);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < arcs.length; i++) {
            if (i > 0) {
                text.append('.');
            }
            text.append(arcs[i]);
        }
        return text.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectId && Arrays.equals(((ObjectId) other).arcs, arcs);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(arcs);
    }
}
