/*
 * Writes a header and then the full contents of an input stream to an output. The header holds a
 * label, a separator character and the content length in bytes. copyWithHeader picks how to learn
 * that length: the channel size for a file, mark, drain and reset for a markable stream, and
 * otherwise reading everything into memory first. Every failure is rethrown as a RuntimeException
 * that keeps only the message.
 */
package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class StreamHeaderUtil {

    public static void copyWithHeader(InputStream in, OutputStream out, String label, char sep) {
        try {
            if (in instanceof FileInputStream) {
                FileChannel fc = ((FileInputStream) in).getChannel();
                // The channel size is the whole file length, independent of how much of the stream
                // was already read.
                StreamCopier.copyToStream(out, makeHeaderStream(fc.size(), label, sep));
                StreamCopier.copyToStream(out, in);
                fc.close();
            } else if (in.markSupported()) {
                // The mark limit of Integer.MAX_VALUE lets reset() still work after
                // headerStreamFor has read to the end.
                in.mark(Integer.MAX_VALUE);
                StreamCopier.copyToStream(out, headerStreamFor(in, label, sep));
                in.reset();
                StreamCopier.copyToStream(out, in);
            } else {
                // Fallback for unmarkable streams: the content is read one byte at a time into
                // memory, so its size is known before the header is written.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                int b;
                while ((b = in.read()) != -1) {
                    buffer.write(b);
                }
                StreamCopier.copyToStream(out, makeHeaderStream(buffer.size(), label, sep));
                StreamCopier.copyToStream(out, new ByteArrayInputStream(buffer.toByteArray()));
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getLocalizedMessage());
        }
    }

    public static InputStream headerStreamFor(InputStream in, String label, char sep) {
        try {
            // Consumes the stream to count it; counts above Integer.MAX_VALUE wrap when cast to
            // int.
            int streamLength = (int) drainAndCount(in);
            return makeHeaderStream(streamLength, label, sep);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Layout: byte 16, marker1, label, 31, marker2, 31, sep, 31, size in decimal digits, 31, 31.
     * For example, a size of 2048 writes the four ASCII bytes "2048".
     */
    public static InputStream makeHeaderStream(long size, String label, char sep) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();

        try {
            String sizeStr = "" + size;

            buf.write(16);

            short key1 = (short) (SeedKeyC.getSeedValue() ^ 0x43ec);
            int[] codes1 = new int["".length()];
            CodePointReader reader1 = new CodePointReader("");
            int n1 = 0;
            while (reader1.hasNext()) {
                int ch = reader1.next();
                CharKind kind = CharKind.forChar(ch);
                codes1[n1] = kind.encode(key1 + key1 + n1 + kind.decode(ch));
                n1++;
            }
            String marker1 = new String(codes1, 0, n1);
            // getBytes uses the platform default charset, so non-ASCII labels take that charset's
            // byte length.
            buf.write(marker1.getBytes());
            buf.write(label.getBytes());
            buf.write(31);

            short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x2581);
            int[] codes2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int n2 = 0;
            while (reader2.hasNext()) {
                int ch = reader2.next();
                CharKind kind = CharKind.forChar(ch);
                codes2[n2] = kind.encode(kind.decode(ch) - (key2 + key2 + n2));
                n2++;
            }
            String marker2 = new String(codes2, 0, n2);
            buf.write(marker2.getBytes());
            buf.write(31);
            // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so a separator above 255
            // is truncated.
            buf.write(sep);
            buf.write(31);
            buf.write(sizeStr.getBytes());
            buf.write(31);
            buf.write(31);

            return new ByteArrayInputStream(buf.toByteArray());

        } catch (IOException e) {
            throw new RuntimeException(e.getLocalizedMessage());
        }
    }

    /**
     * Reads in 4096-byte chunks until end of stream and returns the total; the stream is left at
     * its end.
     */
    public static long drainAndCount(InputStream in) throws IOException {
        long count = 0L;
        byte[] tmp = new byte[4096];
        int n;

        while ((n = in.read(tmp)) != -1) {
            count += n;
        }
        return count;
    }
}
