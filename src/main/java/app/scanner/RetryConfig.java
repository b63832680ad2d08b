package app.scanner;

public class RetryConfig {
    public int retries;
    public TimestampRecord backoff = new TimestampRecord();

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public int getRetries() {
        return this.retries;
    }
}
