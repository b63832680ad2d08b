package app.scanner;

/**
 * A named service that runs a worker; StopRunnable marks it inactive and stops the worker.
 */
public interface ServiceHost {
    String getName();

    void setActive(boolean active);

    StreamController getWorker();

    static String getName(ServiceHost host) {
        return host.getName();
    }

    static void setActive(ServiceHost host, boolean active) {
        host.setActive(active);
    }

    static StreamController getWorker(ServiceHost host) {
        return host.getWorker();
    }
}
