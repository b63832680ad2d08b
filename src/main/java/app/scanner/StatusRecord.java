package app.scanner;

/**
 * The parameters of a permalock tag access, handed through SessionState.session to the reader; the first
 * commit's code sets none of its own.
 */
public class StatusRecord {
    public final RfidReader reader;

    public StatusRecord(RfidReader reader) {
        this.reader = reader;
    }
}
