/*
 * Runnable that types its stored string into the focused window through
 * Instrumentation.sendStringSync, so it must run off the main thread, where Instrumentation
 * refuses to send events.
 */
package app.scanner;

import android.app.Instrumentation;

public class InstrumentationSender implements Runnable {
    public final ResultSink listener;
    public final String payload;

    public InstrumentationSender(ResultSink listener, String str) {
        this.listener = listener;
        this.payload = str;
    }

    @Override
    public void run() {
        new Instrumentation().sendStringSync(this.payload);
    }
}
