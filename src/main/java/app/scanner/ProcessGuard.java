package app.scanner;

/**
 * The guard that a scanner hub keeps: one per hub.
 */
public class ProcessGuard {

    public final BroadcastHub hub;

    public ProcessGuard(BroadcastHub hub) {
        this.hub = hub;
    }

    public static ProcessGuard getInstance(BroadcastHub hub) {
        return new ProcessGuard(hub);
    }
}
