package app.scanner;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Hands the key event that a trigger broadcast carries to the scanning service's sink, off the UI thread.
 */
public class KeyEventTask2 extends AsyncTask<Void, Void, Boolean> {

    public final ActionReceiver2 owner;
    public final Intent intent;

    public KeyEventTask2(ActionReceiver2 owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public Boolean doInBackground(Void... args) {
        Bundle extras = intent.getExtras();
        StringCallback sink = ServiceConfig.getSink(owner.service);
        if (extras == null || sink == null) {
            return false;
        }
        for (String name : extras.keySet()) {
            Object value = extras.get(name);
            if (value instanceof KeyEvent) {
                sink.onString(value.toString());
                return true;
            }
        }
        return false;
    }
}
