/*
 * Holds one mutable long timestamp that starts at zero; the constructor ignores its argument.
 */
package app.scanner;

public class TimestampHolder {
    public long timestamp = 0L;

    public TimestampHolder(OrientationOptions options) {
    }

    public void setTimestamp(long l) {
        this.timestamp = l;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
