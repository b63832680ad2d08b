/*
 * Stores a string as bytes in a chosen charset under a display name, and exposes the size, a
 * reader and stream copying. When no charset is given, the constructor resolves one from a name it
 * decodes at runtime. The static create methods turn the checked encoding exception into an
 * IllegalArgumentException whose message wraps the charset. Several texts, including error
 * messages and the display name, are built by shifting each code point of a literal by
 * seed-derived keys within its character kind.
 */
package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class EncodedResource extends NamedKey {
    /**
     * The init text encoded with the charset; its length is what getSize reports.
     */
    public final byte[] bytes;
    /**
     * Charset used both to encode the bytes and to decode them again in getReader; getPath returns
     * its name.
     */
    public final Charset charset;

    // Default display name used by the single-argument constructor
    private static String decodeDefaultName() {
        // Each code point moves by (i * key2 ^ key1) plus its own decoded value, where i is its
        // position, so the output has one code point per input code point.
        short key1 = (short) (XorKeyD.getSeedInt() ^ 28766);
        short key2 = (short) (XorKeyD.getSeedInt() ^ 22490);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharKind kind = CharKind.kindOf(codePoint);
            codePoints[i] = kind.encode((i * key2 ^ key1) + kind.decode(codePoint));
            i++;
        }

        return new String(codePoints, 0, i);
    }

    public static EncodedResource create(String initData, Charset enc) throws IllegalArgumentException {
        // Passes a null display name through to the three-argument form.
        return create(initData, (String) null, enc);
    }

    public static EncodedResource create(String initData) throws IllegalArgumentException {
        return create(initData, (String) null, (Charset) null);
    }

    public static EncodedResource create(String initData, String displayName, Charset enc) throws IllegalArgumentException {
        try {
            return new EncodedResource(initData, displayName, enc);
        } catch (UnsupportedEncodingException e) {
            // The message is built from a decoded prefix, then the charset's toString, then a
            // decoded suffix. The original exception is kept as the cause.
            StringBuilder sb = new StringBuilder();
            short key1 = (short) (PseudoRandom.getSeed() ^ 59421);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharKind kind = CharKind.kindOf(codePoint);
                // The prefix offset is key1 plus the position. The suffix below instead adds twice
                // key2 plus the position.
                codePoints[i] = kind.encode(key1 + i + kind.decode(codePoint));
                i++;
            }

            StringBuilder withCharset = sb.append(new String(codePoints, 0, i)).append(enc);
            short key2 = (short) (XorShiftRandom.getSeedInt() ^ 27419);
            int[] suffixCodePoints = new int["".length()];
            CodePointReader suffixReader = new CodePointReader("");
            int j = 0;
            while (suffixReader.hasNext()) {
                int codePoint = suffixReader.next();
                CharKind kind = CharKind.kindOf(codePoint);
                suffixCodePoints[j] = kind.encode(key2 + key2 + j + kind.decode(codePoint));
                j++;
            }

            String message = withCharset.append(new String(suffixCodePoints, 0, j)).toString();
            throw new IllegalArgumentException(message, e);
        }
    }

    public EncodedResource(String initData) throws UnsupportedEncodingException {
        // Uses the decoded default name and no charset, so the fallback charset applies.
        this(initData, decodeDefaultName(), (Charset) null);
    }

    public EncodedResource(String initData, Charset enc) throws UnsupportedEncodingException {
        // The display name comes from decodeRotated with a salt-derived key.
        this(initData, ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 11707)), enc);
    }

    public EncodedResource(String initData, String displayName, Charset enc) throws UnsupportedEncodingException {
        super(displayName);
        // A null text is rejected with IllegalArgumentException. This happens after the superclass
        // has already taken the display name.
        if (initData == null) {
            int seedInt = PseudoRandom.getSeed();
            short key1 = (short) (seedInt ^ 39452);
            throw new IllegalArgumentException(ScannerHelpers.decodeXorIndex("", key1));
        } else {
            // With no charset given, a name is decoded with an offset of three times key11 plus
            // the position. It is then resolved by Charset.forName, which throws for names that
            // are unknown or unsupported.
            if (enc == null) {
                short key11 = (short) (ScrambledRandom.getSeedInt() ^ 2653);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharKind kind = CharKind.kindOf(codePoint);
                    codePoints[i] = kind.encode(key11 + key11 + key11 + i + kind.decode(codePoint));
                    i++;
                }

                String charsetName = new String(codePoints, 0, i);
                enc = Charset.forName(charsetName);
            }

            // Encoding by charset name through getBytes(String) is why the constructors declare
            // UnsupportedEncodingException.
            this.bytes = initData.getBytes(enc.name());
            this.charset = enc;
        }
    }

    @Override
    public String getDisplayName() {
        // Returns its own decoded text rather than the name passed to the constructor. Each code
        // point is lowered by twice key1 plus its position.
        short key1 = (short) (XorKeyD.getSeedInt() ^ 19523);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharKind kind = CharKind.kindOf(codePoint);
            codePoints[i] = kind.encode(kind.decode(codePoint) - (key1 + key1 + i));
            i++;
        }

        return new String(codePoints, 0, i);
    }

    @Override
    public String getPath() {
        // Reports the charset name, not a file path.
        return this.charset.name();
    }

    @Deprecated
    public void writeTo(OutputStream outputStream, int size) throws IOException {
        // The size argument is ignored, and the whole byte array is written.
        this.writeTo(outputStream);
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        // A null stream gives an IllegalArgumentException whose message is decoded from two
        // seed-derived keys.
        if (outputStream == null) {
            int seed = XorKeyD.getSeedInt();
            short key1 = (short) (seed ^ 3256);
            seed = XorKeyD.getSeedInt();
            short key2 = (short) (seed ^ 29398);
            throw new IllegalArgumentException(ScanUtils.decodePair("", key1, key2));
        } else {
            InputStream is = new ByteArrayInputStream(this.bytes);
            // Copies in 4096-byte chunks. For example, 10000 bytes are written as 4096, 4096 and
            // 1808, then flushed. The stream is left open.
            byte[] buff = new byte[4096];

            int nc;
            while ((nc = is.read(buff)) != -1) {
                outputStream.write(buff, 0, nc);
            }

            outputStream.flush();
        }
    }

    @Override
    public long getSize() {
        return this.bytes.length;
    }

    public Reader getReader() {
        // Each call returns a new reader over the same bytes, decoding them with the stored
        // charset.
        return new InputStreamReader(new ByteArrayInputStream(this.bytes), this.charset);
    }

    @Override
    public String toDisplayString() {
        return null;
    }
}
