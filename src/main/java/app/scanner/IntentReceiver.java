/*
 * Listens for broadcasts, and when an intent's action matches the expected one case-insensitively,
 * takes a byte-array extra from it and passes that with the stored driver to
 * UsbProtocolDriver.runInBackground. Intents with a different or null action are ignored.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IntentReceiver extends BroadcastReceiver {

    /**
     * The driver that every matching broadcast's payload is handed to.
     */
    public final UsbProtocolDriver handler;

    public IntentReceiver(UsbProtocolDriver handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            String action = intent.getAction();
            // rebuilds the expected action from its encoded form
            short key = (short) (MixKey.getKey() ^ 0x1d22);
            short shift = (short) (MixKey.getKey() ^ 0x6872);
            int[] decoded = new int["".length()];
            CodePointReader encoded = new CodePointReader("");
            int length = 0;
            while (encoded.hasNext()) {
                int codePoint = encoded.next();
                GlyphMap map = GlyphMap.of(codePoint);
                // Each value is shifted by shift - (key + i).
                decoded[length] = map.fromValue(map.toValue(codePoint) - (key + length) + shift);
                length++;
            }
            if (action.equalsIgnoreCase(new String(decoded, 0, length))) {
                // getByteArrayExtra returns null when the extra is absent, and that null is passed
                // on unchanged.
                final byte[] b = intent.getByteArrayExtra(StringTable.unmaskSingle("", (short) (MaskKey.getKey() ^ 0x57b1)));
                UsbProtocolDriver.runInBackground(handler, b);
            }
        }
    }
}
