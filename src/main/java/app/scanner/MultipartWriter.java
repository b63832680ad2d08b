/*
 * Writes a multipart body from a list of parts: a boundary line, the header fields, a separator
 * and the body for each part, then a closing delimiter. Three shared byte buffers are encoded once
 * in the static block and reused by every write. The mode chosen at construction decides whether
 * all header fields are written or only two looked-up ones. computeLength runs the same writer
 * with bodies left out to count framing bytes and adds the body sizes separately, so the two paths
 * must stay in step.
 */
package app.scanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;

public class MultipartWriter {

    /**
     * Written between a header field's first and second text.
     */
    public static final ByteArrayBuffer crlf;
    /**
     * Written after each boundary line and each field, once to close the header block, and again
     * after each body.
     */
    public static final ByteArrayBuffer partEnd;
    /**
     * Written before the boundary of each part, and on both sides of the boundary in the closing
     * delimiter.
     */
    public static final ByteArrayBuffer dashes;

    /**
     * Copies only the bytes from the buffer's position onward, so the result holds exactly the
     * encoded length even when the backing array is larger.
     */
    public static ByteArrayBuffer encodeToBuffer(final Charset charset, final String s) {
        final ByteBuffer byteBuf = charset.encode(CharBuffer.wrap(s));
        final ByteArrayBuffer buf = new ByteArrayBuffer(byteBuf.remaining());
        buf.append(byteBuf.array(), byteBuf.position(), byteBuf.remaining());
        return buf;
    }

    static {
        // Runs once when the class loads; all three buffers use the shared default charset, not
        // any writer's own charset.
        crlf = encodeToBuffer(CharsetConstants.charset, Mixer.decodeStringTwoKeys(
                "",
                (short) (MersenneTwister.nextInt() ^ 0xffff81b6),
                (short) (MersenneTwister.nextInt() ^ 0xffffb171)));
        partEnd = encodeToBuffer(CharsetConstants.charset, ScanUtils.decodeOffset(
                "",
                (short) (PcgRandom.getSalt() ^ 0x5c67),
                (short) (PcgRandom.getSalt() ^ 0xd58)));
        dashes = encodeToBuffer(CharsetConstants.charset, ApkIntegrityChecker.decodeCipher(
                "", (short) (PcgRandom.getSalt() ^ 0x687f)));
    }


    /**
     * Writes only the used length of the buffer, not its whole capacity.
     */
    public static void writeBuffer(final ByteArrayBuffer buffer, final OutputStream out) throws IOException {
        out.write(buffer.buffer(), 0, buffer.length());
    }

    public static void writeStringWithCharset(final String string, final Charset charset, final OutputStream out)
            throws IOException {
        writeBuffer(encodeToBuffer(charset, string), out);
    }

    public static void writeStringAscii(final String string, final OutputStream out)
            throws IOException {
        writeBuffer(encodeToBuffer(CharsetConstants.charset, string), out);
    }

    /**
     * Both texts go out in the shared default charset; writeFieldWithCharset below is the same
     * sequence with a given charset.
     */
    public static void writeField(final TextPair field, final OutputStream out)
            throws IOException {
        writeStringAscii(field.getFirst(), out);
        writeBuffer(crlf, out);
        writeStringAscii(field.getSecond(), out);
        writeBuffer(partEnd, out);
    }

    public static void writeFieldWithCharset(final TextPair field, final Charset charset, final OutputStream out)
            throws IOException {
        writeStringWithCharset(field.getFirst(), charset, out);
        writeBuffer(crlf, out);
        writeStringWithCharset(field.getSecond(), charset, out);
        writeBuffer(partEnd, out);
    }

    public final String boundary;
    public final Charset charset;
    public final String name;
    public final List<RequestHeaders> parts;
    public final MultipartMode mode;


    /**
     * Boundary and name must be non-null or an IllegalArgumentException is thrown; a null charset
     * falls back to the shared default, and the mode is stored as given.
     */
    public MultipartWriter(final String boundary, final Charset charset, final String name,
                           final MultipartMode mode) {
        super();
        if (boundary == null) {
            throw new IllegalArgumentException(CryptoUtil.decodeXorStringC(
                    "",
                    (short) (XorKeyD.getKey() ^ 0x4d6a),
                    (short) (XorKeyD.getKey() ^ 0x6485)));
        }

        if (name == null) {
            throw new IllegalArgumentException(ApkIntegrityChecker.decodeMixed(
                    "",
                    (short) (MersenneTwister.nextInt() ^ 0xffff985f),
                    (short) (MersenneTwister.nextInt() ^ 0xffff8fd2)));
        }
        this.boundary = boundary;
        this.charset = charset != null ? charset : CharsetConstants.charset;
        this.name = name;
        this.parts = new ArrayList<RequestHeaders>();
        this.mode = mode;
    }

    public MultipartWriter(final String boundary, final Charset charset, final String name) {
        // Defaults to STRICT mode.
        this(boundary, charset, name, MultipartMode.STRICT);
    }

    public MultipartWriter(final String boundary, final String name) {
        this(boundary, null, name);
    }

    public String getBoundary() {
        return this.boundary;
    }

    public Charset getCharset() {
        return this.charset;
    }

    public MultipartMode getMode() {
        return this.mode;
    }

    /**
     * Returns the live list, so changes made through it change what is written.
     */
    public List<RequestHeaders> getParts() {
        return parts;
    }

    public void addPart(final RequestHeaders part) {
        // A null part is skipped without error rather than stored.
        if (part == null) return;
        this.parts.add(part);
    }

    public String getName() {
        return this.name;
    }

    /**
     * Shared by writeTo and computeLength; makeBody decides only whether part bodies are streamed,
     * and all framing is written the same way in both cases.
     */
    private void writeParts(final MultipartMode mode, final OutputStream out, boolean makeBody) throws IOException {

        // The boundary is encoded in this writer's charset, unlike the static buffers.
        final ByteArrayBuffer boundaryBuf = encodeToBuffer(this.charset, getBoundary());

        for (final RequestHeaders part : this.parts) {
            writeBuffer(dashes, out);

            writeBuffer(boundaryBuf, out);
            writeBuffer(partEnd, out);

            final PartBody headers = part.getHeaders();

            // STRICT writes every header field in the default charset. COMPACT writes one named
            // field and, when the body has a display string, a second named field, both in the
            // writer's charset. Any other mode value writes no header fields.
            switch (mode) {
                case STRICT:
                    for (final TextPair field : headers) {
                        writeField(field, out);
                    }
                    break;
                case COMPACT:
                    writeFieldWithCharset(part.getHeaders().getField(
                            CryptoUtil.decodeXorStringB(
                                    "", (short) (PcgRandom.getSalt() ^ 0x35c8))), this.charset, out);
                    // The second field's name is built by shifting each character by the key XORed
                    // with the step times its index.
                    if (part.getBody().toDisplayString() != null) {
                        final PartBody headers2 = part.getHeaders();
                        final short key = (short) (SeedSource.getSeedInt() ^ 0x6bdd);
                        final short step = (short) (SeedSource.getSeedInt() ^ 0x51ef);
                        final int[] array = new int["".length()];
                        final CharCursor charCursor = new CharCursor("");
                        int i = 0;
                        while (charCursor.hasNext()) {
                            final int nextChar = charCursor.nextChar();
                            final CharKind charKind = CharKind.kindOf(nextChar);
                            array[i] = charKind.encode((key ^ step * i) + charKind.decode(nextChar));
                            ++i;
                        }
                        final String filename = new String(array, 0, i);
                        writeFieldWithCharset(headers2.getField(filename), this.charset, out);
                    }
                    break;
            }
            // One partEnd closes the header block before the body, and another follows the body.
            writeBuffer(partEnd, out);
            if (makeBody) {
                part.getBody().writeTo(out);
            }
            writeBuffer(partEnd, out);
        }
        // Closing delimiter: dashes, boundary, dashes, then partEnd.
        writeBuffer(dashes, out);
        writeBuffer(boundaryBuf, out);
        writeBuffer(dashes, out);
        writeBuffer(partEnd, out);
    }

    public void writeTo(final OutputStream out) throws IOException {
        writeParts(this.mode, out, true);
    }

    /**
     * Returns -1 if any body size is negative or measuring fails. Otherwise it returns the body
     * sizes plus the framing bytes, so bodies of 10 and 20 bytes with 150 framing bytes give 180.
     */
    public long computeLength() {
        long contentLen = 0;
        for (final RequestHeaders part : this.parts) {
            final long len = part.getBody().getSize();
            if (len < 0) {
                return -1;
            }
            contentLen += len;
        }

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Writes only the framing into memory, so this count leaves out the body bytes already
            // summed above.
            writeParts(this.mode, out, false);
        } catch (final IOException ignore) {
            return -1;
        }
        return contentLen + out.toByteArray().length;
    }

}
