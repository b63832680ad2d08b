/*
 * Wraps an InputStream as a NamedKey whose content can be copied to an output stream. The
 * constructor rejects a null stream. writeTo copies in 4096-byte chunks and always closes the
 * input afterwards, even on failure, so the content can be written only once. Size is reported as
 * -1 and path as null, while the display string is the name given at construction.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamResource extends NamedKey {

    public final InputStream stream;
    public final String name;

    public StreamResource(final InputStream stream, final String name) {
        // Supplies a built default description; name becomes the value returned by
        // toDisplayString.
        this(stream, getDefaultName(), name);
    }

    public StreamResource(final InputStream stream, final String description, final String name) {
        super(description);
        if (stream == null) throw new IllegalArgumentException(CryptoUtil.decodeXorStringA("", (short) (PcgRandom.getSalt() ^ 0x11ac)));
        this.stream = stream;
        this.name = name;
    }

    // Decodes the default description; kept separate because this(...) has to be the first statement
    private static String getDefaultName() {
        short key = (short) (PcgRandom.getSalt() ^ 0xc87);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int code = mapper.toCode(codePoint);
            short[] table = KeyTable.KEYS;
            // Addition binds tighter than XOR, so the shift is table[i % table.length] ^ (key +
            // i), and the table index wraps once i passes its length.
            codes[index] = mapper.fromCode(code - (table[index % table.length] ^ key + index));
            index++;
        }
        return new String(codes, 0, index);
    }

    public InputStream getStream() {
        return stream;
    }

    @Deprecated
    public void writeTo(final OutputStream os, final int bufSz) throws IOException {
        writeTo(os);
    }

    @Override
    public void writeTo(final OutputStream os) throws IOException {
        if (os == null) throw new IllegalArgumentException(Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0xffffc061)));
        try {
            final byte[] buf = new byte[4096];
            int read;
            // read returns -1 only at end of stream, so a short or zero-length read simply
            // continues the loop.
            while ((read = stream.read(buf)) != -1) {
                os.write(buf, 0, read);
            }
            os.flush();
        } finally {
            // The input is closed in finally, so it is released even when write or flush throws;
            // os stays open for the caller.
            stream.close();
        }
    }

    @Override
    public long getSize() {
        // -1 stands for a length that is not known in advance.
        return -1;
    }

    @Override
    public String getDisplayName() {
        return Mixer.decodeStringSum("", (short) (XorKeyD.getKey() ^ 0x3b5c));
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public String toDisplayString() {
        return name;
    }

}
