/*
 * Declares a fluent HTTP request that takes a URL and connects, then exposes method, status code,
 * content type, message, body bytes, input stream and a parsed HtmlDocument.
 */
package app.scanner;

import java.io.BufferedInputStream;
import java.io.IOException;

public interface HttpRequest2 extends HttpRequest<HttpRequest2> {
    HttpRequest2 withUrl(String str);

    HtmlDocument openStream() throws IOException;

    String getMethod();

    HttpRequest2 connect();

    String getMessage();

    String getUrl2();

    BufferedInputStream getInputStream();

    byte[] getBody2();

    int getStatusCode();

    String getContentType();
}
