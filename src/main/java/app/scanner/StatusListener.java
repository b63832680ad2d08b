package app.scanner;

/**
 * The data of a reader's GPI event (ModuleRegistry; RfidReader3 hands it to ReaderFacade.getEventData).
 */
public class StatusListener {
    public final RfidReader3 reader;

    public StatusListener(RfidReader3 reader) {
        this.reader = reader;
    }
}
