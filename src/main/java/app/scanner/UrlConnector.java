package app.scanner;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * A page request: fetches a URL with the served jsoup connection and parses the answer.
 */
public class UrlConnector {
    public final Connection connection;

    public UrlConnector(Connection connection) {
        this.connection = connection;
    }

    public static UrlConnector connectTo(String url) {
        return new UrlConnector(Jsoup.connect(url));
    }

    public static UrlConnector connectUrl(URL url) {
        return new UrlConnector(Jsoup.newSession().url(url));
    }

    public UrlConnector setTimeout(int millis) {
        connection.timeout(millis);
        return this;
    }

    public HtmlDocument fetch() throws IOException {
        return Defaults3.toDocument(connection.get());
    }

    public UrlConnector withSources(List<Source> sources) {
        for (Source source : sources) {
            connection.data(source.getKey(), source.getValue());
        }
        return this;
    }

    public UrlConnector execute(Connection.Method method) {
        connection.method(method);
        return this;
    }
}
