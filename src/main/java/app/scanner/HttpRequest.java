/*
 * Describes a request builder with self-typed fluent setters: T is the implementing type, so each
 * with- call can return that type for chaining, while the getters read back the URL, headers,
 * cookies' effect aside, and parameters, both as single values and as full value lists.
 */
package app.scanner;

import java.net.URL;
import org.jsoup.Connection;
import java.util.List;
import java.util.Map;

public interface HttpRequest<T extends HttpRequest> {
    Connection.Method getBody();

    String getHeader(String name);

    Map<String, String> getHeaders();

    String getParameter(String name);

    List<String> getParameterValues(String name);

    Map<String, String> getParameters();

    /**
     * Keeps every value given for a name, where getParameters gives one value per name.
     */
    Map<String, List<String>> getParameterValueMap();

    URL getUrl();

    boolean hasHeader(String name);

    boolean hasParameter(String name);

    boolean hasParameterValue(String name, String value);

    T withBody(Connection.Method body);

    T withCookie(String name, String value);

    T withHeader(String name, String value);

    T withParameter(String name, String value);

    T withPath(String path);

    T withQuery(String query);

    T withUrl(URL url);
}
