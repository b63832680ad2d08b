package app.scanner;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Client that sends one query line to the server and returns its reply.
 */
public class LookupClient extends NetClient {

    /**
     * Default port: 79.
     */
    public static final int DEFAULT_PORT = 79;

    public static final String marker;

    /**
     * Reader workspace for the reply sent by the server, specified as a 1024
     * characters array.
     *
     * @see #readText(boolean, String)
     */
    public transient char[] buffer = new char[1024];

    static {
        short key = (short) (ScrambledRandom.getSeedInt() ^ (0x2bf4deae ^ 0x2bf4abf8));
        short offset = (short) (ScrambledRandom.getSeedInt() ^ (0x34317601 ^ 0x34312ece));
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphTable table = GlyphTable.forCodePoint(codePoint);
            codes[length] = table.fromValue(table.toValue(codePoint) - (key + length) - offset);
            length++;
        }
        marker = new String(codes, 0, length);
    }

    /**
     * Creates a client, setting <code>DEFAULT_PORT</code> as the default
     * port for the connection.
     */
    public LookupClient() {
        setDefaultPort(DEFAULT_PORT);
    }

    /**
     * Sends the query, reads the whole reply and then closes the stream.
     *
     * @param verify	when set, a prefix is sent before the query.
     * @param data		data to send to the server.
     *
     * @return	reply from the server, as a string.
     */
    public String readText(boolean verify, String data) throws IOException {
        StringBuilder builder = new StringBuilder(buffer.length);
        BufferedReader reader = new BufferedReader(new InputStreamReader(openStream(verify, data)));
        try {
            for (int count = 0; (count = reader.read(buffer, 0, buffer.length)) > 0; ) {
                builder.append(buffer, 0, count);
            }
        } finally {
            reader.close();
        }
        return builder.toString();
    }


    /**
     * Sends an empty query, reads the whole reply and then closes the stream.
     *
     * @param verify	when set, a prefix is sent before the query.
     *
     * @return	reply from the server, as a string.
     */
    public String readTextDefault(boolean verify) throws IOException {
        return readText(verify, "");
    }
    /**
     * Sends the specified text to the server with the platform's default
     * encoding. The reply may be read from the returned stream; it is the
     * caller's responsibility to close it.
     *
     * @param verify			when set, a prefix is sent before the query.
     * @param use				data to send to the server.
     */
    public InputStream openStream(boolean verify, String use) throws IOException {
        return openEncodedStream(verify, use, null);
    }

    /**
     * Sends the specified text to the server. The reply may be read from the
     * returned stream; it is the caller's responsibility to close it.
     *
     * @param verify			when set, a prefix is sent before the query.
     * @param identifier		data to send to the server.
     * @param encoding		encoding used to convert data to bytes; <code>null</code> for the default one.
     *
     * @throws java.io.UnsupportedEncodingException	unknown encoding.
     */
    public InputStream openEncodedStream(boolean verify, String identifier, String encoding) throws IOException {
        StringBuilder builder = new StringBuilder(64);
        if (verify) {
            short key = (short) (SeedGenerator.nextInt() ^ 0xffffe542);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphTable table = GlyphTable.forCodePoint(codePoint);
                codes[length] = table.fromValue(table.toValue(codePoint) - (key + length));
                length++;
            }
            builder.append(new String(codes, 0, length));
        }
        builder.append(identifier);
        builder.append(TextDecoder.decodeDouble("", (short) (XorShiftRandom.getSeedInt()^0xb5f), (short) (XorShiftRandom.getSeedInt()^0x10a1)));
        byte[] bytes = (encoding == null ? builder.toString().getBytes() : builder.toString().getBytes(encoding));
        DataOutputStream output = new DataOutputStream(new BufferedOutputStream(_output_, 1024));
        output.write(bytes, 0, bytes.length);
        output.flush();
        return _input_;
    }

    /**
     * Sends an empty query to the server. The reply may be read from the
     * returned stream; it is the caller's responsibility to close it.
     *
     * @param verify			when set, a prefix is sent before the query.
     */
    public InputStream openDefaultStream(boolean verify) throws IOException {
        return openStream(verify, "");
    }
}
