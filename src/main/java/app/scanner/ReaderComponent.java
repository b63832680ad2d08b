package app.scanner;

/**
 * The data of a reader's transaction-id event (ModuleRegistry; RfidReader3 hands it to ReaderFacade.getEventData).
 */
public class ReaderComponent {
    public final RfidReader3 reader;

    public ReaderComponent(RfidReader3 reader) {
        this.reader = reader;
    }
}
