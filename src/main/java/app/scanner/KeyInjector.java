/*
 * Replays the key code of one key event as a synchronous key press through Android
 * Instrumentation, writing a debug log line before and after the send.
 */
package app.scanner;

import android.app.Instrumentation;
import android.view.KeyEvent;

import com.rhomobile.rhodes.Logger;

public class KeyInjector implements Runnable {

    public KeyEvent event;
    public final AppContext context;

    public KeyInjector(AppContext context, KeyEvent event) {
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        // The log text is built by subtracting three times the key plus the position from each
        // code point.
        short key = (short) (XorKeyD.getKey() ^ 0x3c0b);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + count));
            count++;
        }
        Logger.D(AppContext.TAG, new String(codes, 0, count) + event.getKeyCode());
        Instrumentation instrumentation = new Instrumentation();
        // Only the key code is sent, so the event's action and meta state are not replayed.
        // sendKeyDownUpSync waits until the event is handled and cannot be called on the main
        // thread, so this Runnable belongs on a worker thread.
        instrumentation.sendKeyDownUpSync(event.getKeyCode());
        short doneKey = (short) (XorShiftRandom.getSeedInt() ^ 0x243b);
        short doneOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x76c);
        int[] doneCodes = new int["".length()];
        CodePointReader doneReader = new CodePointReader("");
        int doneCount = 0;
        while (doneReader.hasNext()) {
            int codePoint = doneReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // The closing message is built by adding the key, position and offset to each code
            // point.
            doneCodes[doneCount] = mapper.fromValue(doneKey + doneCount + mapper.toValue(codePoint) + doneOffset);
            doneCount++;
        }
        Logger.D(AppContext.TAG, new String(doneCodes, 0, doneCount));
    }

}
