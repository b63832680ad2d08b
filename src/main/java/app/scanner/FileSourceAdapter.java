package app.scanner;

/**
 * Hands what a printer search finds (Callback) to a PrinterDiscoveryListener: each device as a printer of its
 * address, the end of the search, and its error.
 */
public class FileSourceAdapter implements Callback {
    public final PrinterDiscoveryListener listener;

    public FileSourceAdapter(PrinterDiscoveryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDeviceFound(BaseRecord record) {
        listener.foundPrinter(new NamedValue4(record.name) {
        });
    }

    @Override
    public void onComplete() {
        listener.discoveryFinished();
    }

    @Override
    public void onError(String message) {
        listener.discoveryError(message);
    }
}
