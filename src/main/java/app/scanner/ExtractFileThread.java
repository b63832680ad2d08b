package app.scanner;

/**
 * Extracts one entry on its own thread, then marks the progress done.
 */
public class ExtractFileThread extends Thread {
    public final ZipExtractor source;
    public final Request entry;
    public final String output;
    public final ConnectionFlags flags;
    public final String extra;
    public final TaskProgress listener;

    public ExtractFileThread(ZipExtractor source, String name, Request entry, String output,
            ConnectionFlags flags, String extra, TaskProgress listener) {
        super(name);
        this.source = source;
        this.entry = entry;
        this.output = output;
        this.flags = flags;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ZipExtractor.extractEntry(source, entry, output, flags, extra, listener);
            listener.begin();
        } catch (CodedException ignored) {
        }
    }
}
