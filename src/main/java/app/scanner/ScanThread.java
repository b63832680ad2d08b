package app.scanner;

import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The decoding thread of the scan screen: a looper whose DecodeHandler decodes the preview frames
 * posted to it and hands each result to the screen's handler. The formats to look for and the
 * listener for found points go to the decoder as hints; no reader here takes a character set.
 */
public final class ScanThread extends Thread {
    public final ScanActivity activity;
    public final Hashtable<StateFlag, Object> hints = new Hashtable<>();
    public final CountDownLatch ready = new CountDownLatch(1);
    public Handler handler;

    public ScanThread(ScanActivity activity, Vector<BarcodeFormats> decodeFormats, String characterSet,
            ResultListener3 pointListener) {
        this.activity = activity;
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(StateFlag.Gamma, decodeFormats);
        }
        hints.put(StateFlag.Theta, pointListener);
    }

    public Handler getHandler() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        ready.countDown();
        Looper.loop();
    }
}
