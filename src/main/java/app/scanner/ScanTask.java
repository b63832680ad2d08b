package app.scanner;

/**
 * The network search for printers: a broadcast on the local network, each printer that answers
 * handed to EventForwarder, which queues its registration.
 */
public class ScanTask implements Runnable {
    public final DefaultService client;
    public final int interval;
    public final long start;
    public final ReadCallback listener;

    public ScanTask(DefaultService client, int interval, long start, ReadCallback listener) {
        this.client = client;
        this.interval = interval;
        this.start = start;
        this.listener = listener;
    }

    public static ReadCallback listenerOf(ScanTask task) {
        return task.listener;
    }

    @Override
    public void run() {
        try {
            HostResolver search = new HostResolver(interval);
            search.setListener(new EventForwarder(this));
        } catch (ConfigException e) {
            e.printStackTrace();
            listener.onError(e.getMessage());
        }
    }
}
