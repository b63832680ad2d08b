package app.scanner;

/**
 * Ends a printer connection attempt (ConnectThread2) that outlasts its time: when the time is up
 * and the attempt has not reported yet, reports the timeout to its callback; a connection made
 * later is then closed by the attempt itself.
 */
public class DelayedTask implements Runnable {
    public final ConnectThread2 attempt;
    public final Session4 session;

    public DelayedTask(ConnectThread2 attempt, Session4 session) {
        this.attempt = attempt;
        this.session = session;
    }

    @Override
    public void run() {
        long left = ConnectThread2.getTimeoutMillis(attempt) - (System.currentTimeMillis() - ConnectThread2.getStartTime(attempt));
        try {
            if (left > 0) {
                Thread.sleep(left);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ResultListener callback = ConnectThread2.getCallback(attempt);
        synchronized (callback) {
            if (!ConnectThread2.isAttempted(attempt)) {
                ConnectThread2.setAttempted(attempt, true);
                ConnectThread2.setStopped(attempt, true);
                callback.onPartial(ScannerHelpers.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xffff98cc), (short) (PseudoRandom.getSeed() ^ 0xffff911b)));
            }
        }
    }
}
