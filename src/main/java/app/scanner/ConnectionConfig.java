package app.scanner;

import java.net.Proxy;
import java.util.Collection;
import javax.net.ssl.SSLSocketFactory;

/**
 * The settings of an HTTP request: proxy, timeouts, keep-alive and redirects, TLS socket factory, caching,
 * cookies, the parser of the reply, the charset asked for and the user agent.
 */
public interface ConnectionConfig extends HttpRequest<ConnectionConfig> {

    Proxy getProxy();

    ConnectionConfig setProxy(Proxy proxy);

    ConnectionConfig setHostPort(String host, int port);

    int getReadTimeout();

    ConnectionConfig setReadTimeout(int readTimeout);

    int getBufferSize();

    ConnectionConfig setBufferSize(int bufferSize);

    boolean isFollowRedirects();

    ConnectionConfig setFollowRedirects(boolean followRedirects);

    boolean isUseSsl();

    ConnectionConfig setKeepAlive(boolean keepAlive);

    SSLSocketFactory getSslSocketFactory();

    void setSslSocketFactory(SSLSocketFactory sslSocketFactory);

    ConnectionConfig setUseSsl(boolean useSsl);

    boolean isKeepAlive();

    ConnectionConfig addFormData(Source item);

    ConnectionConfig setParser(ResponseListener2 parser);

    ResponseListener2 getParser();

    ConnectionConfig setCharset(String charset);

    String getCharset();

    Collection<Source> getFormData();

    ConnectionConfig setUserAgent(String userAgent);

    String getUserAgent();
}
