package app.scanner;

/**
 * A pooled SNMP context and the number of its users.
 */
public class ServiceSession1 {
    public final Source2 session;
    public int retries;

    public ServiceSession1(Source2 session) {
        this.session = session;
        this.retries = 0;
    }

    public Source2 getSession() {
        return session;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }
}
