/*
 * Handles broadcasts by comparing the incoming action against two action names, each rebuilt at
 * run time by shifting every character of a stored string through CharKind with seed-derived keys.
 * A match on the first name logs a rebuilt label. Then, when AppContext.appContext is set, it asks
 * the BroadcastHub singleton to find and open its device and sends a local broadcast carrying
 * BroadcastHub.deviceIdentity under a rebuilt action. A match on the second name only logs another
 * rebuilt label, and any other action has no effect.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.logging.Level;

public class ActionReceiver extends BroadcastReceiver {

    /**
     * The controller argument is not stored, so the receiver keeps no state between broadcasts.
     */
    public ActionReceiver(ServiceConfig controller) {}

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action never equals either rebuilt name, so it falls through both branches
        // without effect.
        String action = intent.getAction();

        // Decode the first expected action name
        short rotKey = (short) (PseudoRandom.getSeed() ^ 0xB5EF);
       String keyMatch = "";

        int[] keyBuf = new int[keyMatch.length()];
        int keyIdx = 0;
        CharCursor keyCursor = new CharCursor(keyMatch);
        while (keyCursor.hasNext()) {
            int cp = keyCursor.nextChar();
            CharKind kind = CharKind.kindOf(cp);
            int value = kind.decode(cp);
            // The shift for each character is twice rotKey plus its position, XORed with a
            // KeyTable entry chosen cyclically, so with a four-entry table position 4 reuses entry
            // 0.
            int rot = rotKey + rotKey + keyIdx;
            short maskKey = KeyTable.keys[keyIdx % KeyTable.keys.length];
            keyBuf[keyIdx] = kind.encode(value + (rot ^ maskKey));
            keyIdx++;
        }
        String decodedKeyMatch = new String(keyBuf, 0, keyIdx);

        if (decodedKeyMatch.equals(action)) {
            short baseShift = (short) (RandomSource2.getSeedValue() ^ 0x446F);
            short seedMask = (short) (RandomSource2.getSeedValue() ^ 0x6C5B);
            String matchLabel = "";

            int[] labelBuf = new int[matchLabel.length()];
            int labelIdx = 0;
            CharCursor labelCursor = new CharCursor(matchLabel);
            while (labelCursor.hasNext()) {
                int cp = labelCursor.nextChar();
                CharKind kind = CharKind.kindOf(cp);
                int value = kind.decode(cp);
                // Subtracts baseShift XOR (position times seedMask), so position 0 is shifted down
                // by baseShift alone.
                labelBuf[labelIdx] = kind.encode(value - (baseShift ^ (labelIdx * seedMask)));
                labelIdx++;
            }
            ServiceConfig.logger.logLeveled(Level.INFO, new String(labelBuf, 0, labelIdx));

            // Without an application context, the device lookup and the broadcast are skipped, but
            // the label has already been logged.
            if (AppContext.appContext != null) {
                BroadcastHub usbBridge = BroadcastHub.getInstance();
                // The device lookup runs before the broadcast, and the extra reads
                // BroadcastHub.deviceIdentity only when the intent is built.
                usbBridge.findAndOpen(AppContext.appContext);

                String actionMask = "";
                short offset = (short) (SeedSource.getSeedInt() ^ 0x32C5);
                short envKey = (short) (SeedSource.getSeedInt() ^ 0x2C53);

                // ScanUtils.decodeOffset builds the local action name from the mask using both
                // seed-derived keys.
                String decodedAction = ScanUtils.decodeOffset(actionMask, offset, envKey);
                Intent usbIntent = new Intent(decodedAction);
                usbIntent.putExtra(StringConstants4.currentText, BroadcastHub.deviceIdentity);
                LocalBroadcastManager.getInstance(AppContext.appContext).sendBroadcast(usbIntent);
            }
        } else {
            // Decode the second expected action name
            short trigger = (short) (PseudoRandom.getSeed() ^ 0xE330);
           String fallback = "";

            int[] fbBuf = new int[fallback.length()];
            int fbIdx = 0;
            CharCursor fbCursor = new CharCursor(fallback);
            while (fbCursor.hasNext()) {
                int cp = fbCursor.nextChar();
                CharKind kind = CharKind.kindOf(cp);
                int value = kind.decode(cp);
                // The downward shift is three times trigger plus the position, so with trigger 10
                // the character at position 2 moves down by 32.
                fbBuf[fbIdx] = kind.encode(value - (trigger + trigger + trigger + fbIdx));
                fbIdx++;
            }
            String fbMatch = new String(fbBuf, 0, fbIdx);

            if (fbMatch.equals(action)) {
               short padx2 = (short) (SeedSource.getSeedInt() ^ 0xFEC);
                short pad = (short) (SeedSource.getSeedInt() ^ 0xF71);
                String altLabel = "";

                int[] altBuf = new int[altLabel.length()];
                int altIdx = 0;
                CharCursor altCursor = new CharCursor(altLabel);
                while (altCursor.hasNext()) {
                    int cp = altCursor.nextChar();
                    CharKind kind = CharKind.kindOf(cp);
                    int value = kind.decode(cp);
                    // Adds padx2, pad and the position to each value, so the shift grows by one
                    // per character.
                    altBuf[altIdx] = kind.encode(padx2 + altIdx + value + pad);
                    altIdx++;
                }
                ServiceConfig.logger.logLeveled(Level.INFO, new String(altBuf, 0, altIdx));
            }
        }
    }
}
