package app.scanner;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;

/**
 * The common part of an HTTP request and reply: URL, method, headers (looked up without regard to case, the
 * last value of a name wins), parameters (several values a name) and cookies.
 */
public abstract class RequestBuilder2<T extends HttpRequest> implements HttpRequest<T> {

    public URL url;
    public Connection.Method body;
    public final Map<String, String> headers = new LinkedHashMap<String, String>();
    public final Map<String, List<String>> parameters = new LinkedHashMap<String, List<String>>();
    public final Map<String, String> cookies = new LinkedHashMap<String, String>();

    public RequestBuilder2(URL url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    private String headerKey(String name) {
        for (String key : headers.keySet()) {
            if (key.equalsIgnoreCase(name)) {
                return key;
            }
        }
        return null;
    }

    @Override
    public Connection.Method getBody() {
        return body;
    }

    @Override
    public String getHeader(String name) {
        String key = headerKey(name);
        return key == null ? null : headers.get(key);
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }

    @Override
    public String getParameter(String name) {
        List<String> values = parameters.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    @Override
    public List<String> getParameterValues(String name) {
        List<String> values = parameters.get(name);
        return values == null ? Collections.<String>emptyList() : Collections.unmodifiableList(values);
    }

    @Override
    public Map<String, String> getParameters() {
        Map<String, String> first = new LinkedHashMap<String, String>();
        for (Map.Entry<String, List<String>> e : parameters.entrySet()) {
            first.put(e.getKey(), e.getValue().isEmpty() ? null : e.getValue().get(0));
        }
        return first;
    }

    @Override
    public Map<String, List<String>> getParameterValueMap() {
        return Collections.unmodifiableMap(parameters);
    }

    @Override
    public URL getUrl() {
        return url;
    }

    @Override
    public boolean hasHeader(String name) {
        return headerKey(name) != null;
    }

    @Override
    public boolean hasParameter(String name) {
        return parameters.containsKey(name);
    }

    @Override
    public boolean hasParameterValue(String name, String value) {
        return getParameterValues(name).contains(value);
    }

    @Override
    public T withBody(Connection.Method body) {
        this.body = body;
        return self();
    }

    @Override
    public T withCookie(String name, String value) {
        cookies.put(name, value);
        return self();
    }

    @Override
    public T withHeader(String name, String value) {
        String key = headerKey(name);
        if (key != null) {
            headers.remove(key);
        }
        headers.put(name, value);
        return self();
    }

    @Override
    public T withParameter(String name, String value) {
        List<String> values = parameters.get(name);
        if (values == null) {
            values = new ArrayList<String>();
            parameters.put(name, values);
        }
        values.add(value);
        return self();
    }

    @Override
    public T withPath(String path) {
        return withUrl(rebuild(path, url.getQuery()));
    }

    @Override
    public T withQuery(String query) {
        return withUrl(rebuild(url.getPath(), query));
    }

    private URL rebuild(String path, String query) {
        try {
            return new URL(url.getProtocol(), url.getHost(), url.getPort(),
                    path + (query == null ? "" : "?" + query));
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public T withUrl(URL url) {
        this.url = url;
        return self();
    }
}
