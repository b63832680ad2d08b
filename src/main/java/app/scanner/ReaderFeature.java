package app.scanner;

/**
 * The data of a reader's memory-bank event (ModuleRegistry, RfidReader3 case 8): the category that the
 * event reports, which sets the reader's state.
 */
public class ReaderFeature {
    public final RfidReader3 reader;
    public Category5 category;

    public ReaderFeature(RfidReader3 reader) {
        this.reader = reader;
    }

    public Category5 getCategory() {
        return category;
    }
}
