package app.scanner;

import com.rhomobile.rhodes.RhodesActivity;

/**
 * The Bluetooth search for printers: each device found goes to RequestCallback, which registers
 * it with the service and reports it to the search's callback.
 */
public class CallbackTask implements Runnable {
    public final DefaultService owner;
    public final int interval;
    public final long start;
    public final ReadCallback callback;

    public CallbackTask(DefaultService owner, int interval, long start, ReadCallback callback) {
        this.owner = owner;
        this.interval = interval;
        this.start = start;
        this.callback = callback;
    }

    public static ReadCallback getCallback(CallbackTask task) {
        return task.callback;
    }

    @Override
    public void run() {
        new ScanController(RhodesActivity.getContext(), new RequestCallback(this)).start();
    }
}
