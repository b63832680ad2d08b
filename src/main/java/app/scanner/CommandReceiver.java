package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * AppContext's receiver of the reader service's reply to a command broadcast (RfidReader4.broadcastEvent
 * sends the command and waits for responseReceived): keeps the state that the reply reports.
 */
public class CommandReceiver extends BroadcastReceiver {
    public final AppContext owner;

    public CommandReceiver(AppContext owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppContext.currentState = intent.getStringExtra(ExtraKeys.currentText);
        AppContext.responseReceived = true;
    }
}
