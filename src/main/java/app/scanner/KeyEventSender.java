/*
 * Runnable that injects one key press, a down event then an up event for the stored key code,
 * through Android's Instrumentation.
 */
package app.scanner;

import android.app.Instrumentation;

public class KeyEventSender implements Runnable
{
    public final ResultSink target;
    public final int keyCode;
    public KeyEventSender(ResultSink target, int keyCode)
    {
        this.target = target;
        this.keyCode = keyCode;
    }

    @Override
    public void run()
    {
        new Instrumentation().sendKeyDownUpSync(keyCode);
    }
}
