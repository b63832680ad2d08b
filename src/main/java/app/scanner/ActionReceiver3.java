/*
 * Routes broadcast intents by their action string to static handlers on Handler3, passing along
 * the Handler3 instance given to the constructor. Each expected action string is computed from a
 * seed on every call and compared in a fixed order. The first match wins. The first two routes run
 * only while Handler3.isEnabled() is false, while the rest dispatch as soon as they match.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActionReceiver3 extends BroadcastReceiver {
    /**
     * Set once in the constructor and passed to every dispatch call.
     */
    public final Handler3 service;

    public ActionReceiver3(Handler3 service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents with no action are ignored.
        if (action != null) {
            if (action.equals(StringDecoderJ.decodeRotated("", (short)(FieldKeyProvider.getSeedInt() ^ 5814)))) {
                // When Handler3.isEnabled() is true, the matched intent is dropped rather than
                // passed to a later branch.
                if (!Handler3.isEnabled()) {
                    Handler3.dispatchBluetoothIntent(this.service, intent);
                }
            } else if (action.equals(StringDecoderD2.decodeXorStringA("", (short)(KeyC.getSalt() ^ 27534)))) {
                if (!Handler3.isEnabled()) {
                    Handler3.dispatchUsbIntent(this.service, intent);
                }
            } else if (action.equals(StringDecoderB2.decodeStringSum("", (short)(KeySourceB.nextInt() ^ -4189)))) {
                Handler3.dispatchIntent(this.service, intent);
            } else if (action.equals(StringDecoderB2.decodeStringKey("", (short)(KeySeedA.getSeedInt() ^ 3960)))) {
                Handler3.handleScanIntent(this.service, intent);
            } else if (action.equals(StringDecoderD.decodeShifted("", (short)(KeySeedA.getSeedInt() ^ 9203), (short)(KeySeedA.getSeedInt() ^ 21978)))) {
                Handler3.handleBondIntent(this.service, intent);
            } else {
                // The last candidate string is built inline from a seed, with no separate decoder.
                short s = (short) (RandomSource2.getSeedValue() ^ 18764);
                int[] chars = new int["".length()];
                CodePointReader cpr = new CodePointReader("");
                int idx = 0;
                while (cpr.hasNext()) {
                    int ch = cpr.nextChar();
                    CharDecoder dc = CharDecoder.kindOf(ch);
                    // Each decoded code point is lowered by the seed plus its position, so at idx
                    // 2 a decoded value v becomes v - (s + 2) before it is re-encoded.
                    chars[idx] = dc.encode(dc.decode(ch) - (s + idx));
                    idx++;
                }
                // An action that matches none of the candidates is not handled.
                if (action.equals(new String(chars, 0, idx))) {
                    Handler3.handleStateIntent(this.service, intent);
                }
            }
        }
    }
}
