/*
 * Background task that turns a KeyEvent carried in an Intent into a log line and reports it
 * through the onError callback reached via the owning receiver. It decodes a base text and the
 * extra's key name, reads the KeyEvent, and appends a suffix chosen by whether the action is
 * ACTION_DOWN. It then passes the finished text to onError and returns null rather than a Boolean.
 */
package app.scanner;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;

public class KeyEventIntentTask extends AsyncTask<Void, Void, Boolean> {
    public final IntentLogReceiver owner;
    public final Intent intent;
    public KeyEventIntentTask(IntentLogReceiver owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        short s1 = (short) (PseudoRandom.getSeed() ^ 0xffffe0c6);
        short s2 = (short) (PseudoRandom.getSeed() ^ 0xfffffabe);
        String keyevent_log;
        {
            int[] iArr = new int["".length()];
            CodePointReader o = new CodePointReader("");
            int i2 = 0;
            while (o.hasNext()) {
                int next = o.nextChar();
                CharKind msdk = CharKind.kindOf(next);
                iArr[i2] = msdk.encode((msdk.decode(next) + (s1 + i2)) - s2);
                i2++;
            }
            keyevent_log = new String(iArr, 0, i2);
        }
        short s3 = (short) (MersenneTwister.nextInt() ^ 0xffff9dda);
        short s4 = (short) (MersenneTwister.nextInt() ^ 0xffff900c);
        String extraName;
        {
            int[] iArr = new int["".length()];
            CodePointReader o = new CodePointReader("");
            int i2 = 0;
            while (o.hasNext()) {
                int next = o.nextChar();
                CharKind msdk = CharKind.kindOf(next);
                short[] keys = KeyTable.keys;
                // The key for each position cycles through KeyTable.keys by i2 % keys.length.
                // Because * and + bind tighter than ^, this is keys[...] ^ (i2 * s4 + s3); with a
                // four-entry table, position 5 uses keys[1] ^ (5*s4 + s3).
                iArr[i2] = msdk.encode(msdk.decode(next) - (keys[i2 % keys.length] ^ i2 * s4 + s3));
                i2++;
            }
            extraName = new String(iArr, 0, i2);
        }
        KeyEvent event = intent.getParcelableExtra(extraName);
        // Every action other than ACTION_DOWN, such as ACTION_UP, takes the second suffix. If the
        // extra is absent, getParcelableExtra returns null and this call throws
        // NullPointerException.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            keyevent_log += Mixer.decodeStringTable("", (short) (RandomSource2.getSeedValue() ^ 0x522));
        } else {
            keyevent_log += Mixer.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x1ca3), (short) (ScrambledRandom.getSeedInt() ^ 0x2dc5));
        }
        RemoteScannerClient.getCallback(owner.owner).onError(keyevent_log);
        return null;
    }
}
