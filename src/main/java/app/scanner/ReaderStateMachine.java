package app.scanner;

/**
 * The inventory state of a reader session (ReaderSession2.readerState). While an inventory runs on the
 * registered reader (RfidReader3's inventory event, tryStart), the session's own batch reads stand aside
 * and pollPending reads through readBatch; a watchdog stops the reader's inventory once nobody has read
 * from it for two seconds.
 */
public class ReaderStateMachine {
    public final ReaderSession2 session;
    public RfidReader3 scanner;
    public boolean active;
    public boolean running;
    public boolean readSinceCheck;

    public ReaderStateMachine(ReaderSession2 session) {
        this.session = session;
    }

    public static boolean isRunning(ReaderStateMachine machine) {
        return machine.running;
    }

    public static boolean setRunning(ReaderStateMachine machine, boolean value) {
        machine.running = value;
        return value;
    }

    public void registerReader(RfidReader3 reader) {
        this.scanner = reader;
    }

    public boolean isActive() {
        return active;
    }

    /** Claims the reader for an inventory; false when one already runs (and restart is false). */
    public synchronized boolean tryStart(boolean restart) {
        if (active && !restart) {
            return false;
        }
        active = true;
        readSinceCheck = true;
        if (!running) {
            running = true;
            new WatchdogThread(this).start();
        }
        return true;
    }

    /** Reads up to length tags of the running inventory. */
    public ScanState[] readBatch(int length) {
        ScanState[] tags = session.pollTags(length);
        if (tags != null && tags.length > 0) {
            synchronized (this) {
                readSinceCheck = true;
            }
        }
        return tags;
    }

    /** Whether nothing was read since the last check; with end, an idle inventory ends here. */
    public synchronized boolean checkIdle(boolean end) {
        boolean idle = active && !readSinceCheck;
        readSinceCheck = false;
        if (idle && end) {
            active = false;
            running = false;
        }
        return idle;
    }
}
