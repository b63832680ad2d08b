package app.scanner;

import android.os.AsyncTask;

/**
 * Reconnects the scanner hub's device after the given delay: closes its port and opens the device again, then ends
 * the hub's closing state.
 */
public class ReconnectTask extends AsyncTask<Void, Void, Boolean> {

    public final BroadcastHub owner;
    public final int delayMillis;

    public ReconnectTask(BroadcastHub owner, int delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public Boolean doInBackground(Void... args) {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            owner.closing = false;
            return false;
        }
        owner.disconnect();
        boolean opened = owner.findAndOpen(AppContext.appContext);
        owner.closing = false;
        return opened;
    }
}
