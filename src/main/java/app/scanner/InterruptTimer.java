/*
 * Interrupts a target thread once a delay has passed, using a daemon helper thread that does not
 * keep the JVM alive. interruptAfter starts the helper and returns it as a handle. Passing that
 * handle to interrupt wakes the helper from its sleep, and it then exits without touching the
 * target.
 */
package app.scanner;

public class InterruptTimer implements Runnable {

    public static Thread interruptAfter(long timeoutMillis) {
        return interruptAfter(Thread.currentThread(), timeoutMillis);
    }

    public static Thread interruptAfter(Thread thread, long timeoutMillis) {
        Thread timer = null;
        // A zero or negative timeout starts nothing and returns null, which interrupt accepts as a
        // no-op.
        if (timeoutMillis > 0) {
            InterruptTimer interruptTimer = new InterruptTimer(thread,
                    timeoutMillis);
            timer = new Thread(interruptTimer, InterruptTimer.class
                    .getSimpleName());
            timer.setDaemon(true);
            timer.start();
        }
        return timer;
    }

    public static void interrupt(Thread timer) {
        if (timer != null) {
            timer.interrupt();
        }
    }

    public final long timeoutMillis;
    public final Thread target;

    public InterruptTimer(Thread target, long timeoutMillis) {
        this.target = target;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(timeoutMillis);
            target.interrupt();
        } catch (InterruptedException ie) {
        }
    }
}
