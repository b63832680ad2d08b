/*
 * Handles state broadcasts for an RfidReaderConnection. Two actions are recognized: a hash-code
 * test is done first, and equals against a runtime-built name confirms it. Recognized actions are
 * logged at INFO and, when the owner has a listener and is scanning, start a new KeyEventTask with
 * the intent. Every other action is only logged with a different prefix.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.logging.Level;

public class StateReceiver extends BroadcastReceiver {
    final public RfidReaderConnection owner;

    public StateReceiver(RfidReaderConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // -1 means unrecognized. Matches 0 and 1 share one branch in the switch.
        int matched = -1;

        // the action's hash is checked before the decoded name is compared
        int hash = action.hashCode();
        // The hash test means a name is built only for actions with one of the two hashes. A
        // colliding hash still has to pass equals.
        if (hash != 1146161560) {
            if (hash == 1146161746
                    && action.equals(NameCipher.unscramble("",
                    (short) (KeyShift.value() ^ 0x10a0), (short) (KeyShift.value() ^ 0xc31)))) {
                matched = 0;
            }
        } else {
            String encoded = "";
            short key = (short) (KeyOffset.value() ^ 0x4214);
            int[] chars = new int[encoded.length()];
            CodePointReader reader = new CodePointReader(encoded);
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Subtracts (key + index) from each code point value.
                chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + length));
                length++;
            }
            if (action.equals(new String(chars, 0, length))) {
                matched = 1;
            }
        }

        switch (matched) {
            case 0:
            case 1:
                RfidReaderConnection.log.logLeveled(
                        Level.INFO,
                        MessageCipher.unscramble("", (short) (KeyShift.value() ^ 0x6bd9),
                                (short) (KeyShift.value() ^ 0x1d8f)) + action
                );

                // Both a listener and an active scan are required, or the broadcast is dropped
                // after logging.
                if (RfidReaderConnection.getListener(owner) == null || !RfidReaderConnection.isScanning(owner))
                    return;

                // A new KeyEventTask is created for each broadcast, with this receiver and the
                // intent.
                new KeyEventTask(this, intent).execute(new Void[0]);

                break;
            default:
                // Unrecognized actions stop here, after logging.
                RfidReaderConnection.log.logLeveled(
                        Level.INFO,
                        LabelCipher.reveal("", (short) (KeyOffset.value() ^ 0x6a61)) + action
                );
        }
    }
}
