package app.scanner;

/**
 * Reaches the Record that creates it.
 */
public class RecordAccessor {
    public final Record record;

    public RecordAccessor(Record record) {
        this.record = record;
    }
}
