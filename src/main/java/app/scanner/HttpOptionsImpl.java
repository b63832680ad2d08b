/*
 * Holds the settings for an HTTP connection: proxy, charset, read timeout, buffer size, SSL flag
 * and socket factory, redirect and keep-alive flags, form data, user agent and response parser.
 * The constructor fills defaults, sets the inherited body field to the jsoup GET method and adds
 * two headers through the inherited withHeader. Setters overwrite single fields and, except
 * setSslSocketFactory, return this for chaining. Validating setters build their message string
 * first and pass it to a Preconditions2 check before the field changes.
 */
package app.scanner;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.ArrayList;
import java.util.Collection;

import javax.net.ssl.SSLSocketFactory;
import org.jsoup.Connection;

public class HttpOptionsImpl extends RequestBuilder2<ConnectionConfig> implements ConnectionConfig {
    public Proxy proxy;
    public String charset;
    public int timeout;
    public int bufferSize;
    public SSLSocketFactory sslSocketFactory;
    public boolean followRedirects;
    public Collection<Source> formData;
    /**
     * Holds the user agent: setUserAgent writes it and getUserAgent reads it; null until set.
     */
    public String host = null;
    public boolean useSsl = false;
    public boolean keepAlive = false;
    /**
     * Stays false while parser holds the constructor's default; only setParser sets it, letting
     * isParserSet tell an explicit parser from the default.
     */
    public boolean parserSet = false;
    public ResponseListener2 parser;

    public HttpOptionsImpl() {
        super(null);
        final short charsetKey = (short) (RotationSeed.value() ^ 0x137c);
        final short charsetShift = (short) (RotationSeed.value() ^ 0x5f76);
        final int[] charsetChars = new int["".length()];
        final CodePointReader charsetReader = new CodePointReader("");
        int charsetLength = 0;
        while (charsetReader.hasNext()) {
            final int codePoint = charsetReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            charsetChars[charsetLength] = transform.fromOffset(transform.toOffset(codePoint) - (charsetKey + charsetLength) + charsetShift);
            charsetLength++;
        }
        this.charset = new String(charsetChars, 0, charsetLength);
        this.timeout = 30000;
        // 2097152 is 2 * 1024 * 1024.
        this.bufferSize = 2097152;
        this.followRedirects = true;
        this.formData = new ArrayList<Source>();
        this.body = Connection.Method.GET;
        final short headerNameKey = (short) (ShiftSeed.value() ^ 0xf07);
        final int[] headerNameChars = new int["".length()];
        final CodePointReader headerNameReader = new CodePointReader("");
        int headerNameLength = 0;
        while (headerNameReader.hasNext()) {
            final int codePoint = headerNameReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            headerNameChars[headerNameLength] = transform.fromOffset(transform.toOffset(codePoint) - (headerNameKey + headerNameKey + headerNameKey + headerNameLength));
            headerNameLength++;
        }
        // Two withHeader calls, each with an independently derived name and value, so every
        // instance starts with two headers before callers add more.
        this.withHeader(new String(headerNameChars, 0, headerNameLength),
                StringCipher.decode("", (short) (OffsetSeed.value() ^ 0x64f6), (short) (OffsetSeed.value() ^ 0x612c)));
        final String secondHeaderName = TextCipher.decode("", (short) (OffsetSeed.value() ^ 0x3e20), (short) (OffsetSeed.value() ^ 0x7063));
        final short headerValueKey = (short) (MaskSeed.value() ^ 0x2617);
        final int[] headerValueChars = new int["".length()];
        final CodePointReader headerValueReader = new CodePointReader("");
        int headerValueLength = 0;
        while (headerValueReader.hasNext()) {
            final int codePoint = headerValueReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            headerValueChars[headerValueLength] = transform.fromOffset((headerValueKey ^ headerValueLength) + transform.toOffset(codePoint));
            headerValueLength++;
        }
        this.withHeader(secondHeaderName, new String(headerValueChars, 0, headerValueLength));
        // A default parser is always present, so getParser returns null only after
        // setParser(null).
        this.parser = ResponseListener2.createDefault();
    }

    @Override
    public Proxy getProxy() {
        return this.proxy;
    }

    @Override
    public HttpOptionsImpl setProxy(final Proxy proxy) {
        this.proxy = proxy;
        return this;
    }

    @Override
    public HttpOptionsImpl setHostPort(final String hostName, final int port) {
        // createUnresolved skips DNS lookup, so the host name is kept as given; any previous proxy
        // is replaced.
        this.proxy = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(hostName, port));
        return this;
    }

    @Override
    public int getReadTimeout() {
        return this.timeout;
    }

    @Override
    public HttpOptionsImpl setReadTimeout(final int readTimeout) {
        // Zero passes the check and is stored; only negative values fail it.
        Preconditions2.checkArgumentWithMessage(readTimeout >= 0,
                TextCipher.decodeWithKey("", (short) (ShiftSeed.value() ^ 0x7894)));
        this.timeout = readTimeout;
        return this;
    }

    @Override
    public int getBufferSize() {
        return this.bufferSize;
    }

    @Override
    public ConnectionConfig setBufferSize(final int bufferSize) {
        final short messageKey = (short) (StepSeed.value() ^ 0x6385);
        final int[] messageChars = new int["".length()];
        final CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            final int codePoint = messageReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            messageChars[messageLength] = transform.fromOffset(transform.toOffset(codePoint) - (messageKey ^ messageLength));
            messageLength++;
        }
        // Same rule as the read timeout; the message is built on every call, even when the check
        // passes.
        Preconditions2.checkArgumentWithMessage(bufferSize >= 0, new String(messageChars, 0, messageLength));
        this.bufferSize = bufferSize;
        return this;
    }

    @Override
    public boolean isFollowRedirects() {
        return this.followRedirects;
    }

    @Override
    public ConnectionConfig setFollowRedirects(final boolean followRedirects) {
        this.followRedirects = followRedirects;
        return this;
    }

    @Override
    public boolean isUseSsl() {
        return this.useSsl;
    }

    @Override
    public SSLSocketFactory getSslSocketFactory() {
        return this.sslSocketFactory;
    }

    /**
     * Returns void, so it cannot be chained, and it leaves useSsl unchanged.
     */
    @Override
    public void setSslSocketFactory(final SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public ConnectionConfig setUseSsl(final boolean useSsl) {
        this.useSsl = useSsl;
        return this;
    }

    @Override
    public boolean isKeepAlive() {
        return this.keepAlive;
    }

    @Override
    public ConnectionConfig setKeepAlive(final boolean keepAlive) {
        this.keepAlive = keepAlive;
        return this;
    }

    @Override
    public HttpOptionsImpl addFormData(final Source item) {
        final short messageKey = (short) (XorSeed.value() ^ 0x1827);
        final short messageStep = (short) (XorSeed.value() ^ 0x280d);
        final int[] messageChars = new int["".length()];
        final CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            final int codePoint = messageReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            messageChars[messageLength] = transform.fromOffset((messageLength * messageStep ^ messageKey) + transform.toOffset(codePoint));
            messageLength++;
        }
        // A null item is checked before adding; duplicates are kept because formData is an
        // ArrayList.
        Preconditions2.checkNotNullWithMessage(item, new String(messageChars, 0, messageLength));
        this.formData.add(item);
        return this;
    }

    @Override
    public HttpOptionsImpl setParser(final ResponseListener2 parser) {
        this.parser = parser;
        // Marks the parser as explicit even when the argument is null.
        this.parserSet = true;
        return this;
    }

    @Override
    public ResponseListener2 getParser() {
        return this.parser;
    }

    @Override
    public ConnectionConfig setCharset(final String charset) {
        final short messageKey = (short) (BiasSeed.value() ^ 0xffffc12e);
        final int[] messageChars = new int["".length()];
        final CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            final int codePoint = messageReader.next();
            final CharTransform transform = CharTransform.of(codePoint);
            messageChars[messageLength] = transform.fromOffset(messageKey + messageKey + messageKey + messageLength + transform.toOffset(codePoint));
            messageLength++;
        }
        Preconditions2.checkNotNullWithMessage(charset, new String(messageChars, 0, messageLength));
        // Order matters: null is checked first because Charset.isSupported rejects null with
        // IllegalArgumentException; a legal but unsupported name throws
        // IllegalCharsetNameException here, an illegal name from isSupported itself.
        if (!Charset.isSupported(charset)) {
            throw new IllegalCharsetNameException(charset);
        }
        this.charset = charset;
        return this;
    }

    @Override
    public String getCharset() {
        return this.charset;
    }

    @Override
    public Collection<Source> getFormData() {
        // Returns the stored list itself, so items a caller adds to it show up in later reads.
        return this.formData;
    }

    @Override
    public ConnectionConfig setUserAgent(final String userAgent) {
        this.host = userAgent;
        return this;
    }

    @Override
    public String getUserAgent() {
        return this.host;
    }

    public static boolean isParserSet(final HttpOptionsImpl options) {
        return options.parserSet;
    }
}
