/*
 * Receives an Android broadcast and passes the intent's extras bundle to
 * ApiSingleton.handleExtras. Any exception from that call is caught and its message is logged
 * through Logger.E, so it never leaves onReceive. TAG is built once, when the class loads.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rhomobile.rhodes.Logger;

public class ExtrasReceiver extends BroadcastReceiver {
    public static final String TAG;

    static {
        // TAG's code points come from a per-position shift: the value at index i is lowered by (i
        // * step ^ salt). For example, with step 2, salt 5 and i = 3, the shift is 6 ^ 5 = 3.
        int mask = KeyMask.get() ^ 0x7435de2e;
        short salt = (short) (KeySeed.get() ^ mask);
        short step = (short) (KeySeed.get() ^ (0xa665d46 ^ 0xa664700));
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharCodec codec = CharCodec.of(c);
            codes[i] = codec.encode(codec.decode(c) - (i * step ^ salt));
            i++;
        }
        TAG = new String(codes, 0, i);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ApiSingleton.handleExtras(intent.getExtras());
        } catch (Exception e) {
            // Only the exception's message is logged, not its stack trace, and the broadcast still
            // returns normally.
            Logger.E(TextDecoder.decodeOffset("",
                    (short) (KeyBase.get() ^ 0xffffd978), (short) (KeyBase.get() ^ 0xfffff435)), e.getMessage());
        }
    }

}
