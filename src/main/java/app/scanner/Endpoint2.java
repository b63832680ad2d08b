package app.scanner;

/**
 * A versioned endpoint: its version and its pass version, as decimal texts (VersionComparator orders by them).
 */
public class Endpoint2 {

    public final String scheme;
    public final String query;

    public Endpoint2(String scheme, String query) {
        this.scheme = scheme;
        this.query = query;
    }

    public String getScheme() {
        return scheme;
    }

    public String getQuery() {
        return query;
    }
}
