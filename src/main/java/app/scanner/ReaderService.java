package app.scanner;

/**
 * A per-event part of a reader's ModuleRegistry (created with the others; keeps only its reader).
 */
public class ReaderService {
    public final RfidReader3 reader;

    public ReaderService(RfidReader3 reader) {
        this.reader = reader;
    }
}
