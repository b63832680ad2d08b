/*
 * Receives broadcast intents for a scanner service and recognises two actions. It logs every
 * action it sees, and for a recognised one it starts a KeyEventTask2 on the intent, but only while
 * the service has a sink and is scanning. An action is matched first by hash code and then by a
 * full string comparison with a string built at runtime, so an unrelated action with the same hash
 * is still rejected.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.logging.Level;

public class ActionReceiver2 extends BroadcastReceiver {
    /**
     * Service whose sink and scanning state decide whether onReceive does any work; it is read
     * through ServiceConfig's static accessors.
     */
    public final ServiceConfig service;

    public ActionReceiver2(ServiceConfig serviceConfig) {
        this.service = serviceConfig;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // stays true unless the action is one of the two handled ones
        boolean unhandled = true;
        // getAction() must not return null here, because hashCode is called on it directly.
        int iHashCode = action.hashCode();
        if (iHashCode != 1146161560) {
            if (iHashCode == 1146161746) {
                // Key for this branch's character loop: the salt XORed with a constant, cut to its
                // low 16 bits by the short cast.
                short s = (short)(PcgRandom.getSalt() ^ 0x61d1);
                int[] cArr = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int next = charCursor.nextChar();
                    CharDecoder decoderKindOf = CharDecoder.kindOf(next);
                    int iDecode = decoderKindOf.decode(next);
                    short[] sArr = KeyTable.keys;
                    // Each character is shifted down by (key + index) XORed with a KeyTable entry;
                    // i % length wraps around the table, which must not be empty.
                    cArr[i] = decoderKindOf.encode(iDecode - ((s + i) ^ sArr[i % sArr.length]));
                    i++;
                }
                if (action.equals(new String(cArr, 0, i))) {
                    unhandled = false;
                }
            }
        } else {
            short s2 = (short)(ScrambledRandom.getSeedInt() ^ 0x2ce5);
            int[] cArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int next2 = charCursor2.nextChar();
                CharDecoder decoderKindOf2 = CharDecoder.kindOf(next2);
                cArr2[i2] = decoderKindOf2.encode(s2 + i2 + decoderKindOf2.decode(next2));
                i2++;
            }
            if (action.equals(new String(cArr2, 0, i2))) {
                unhandled = false;
            }
        }
        // An unrecognised action is only logged, with a built prefix, and never reaches the task.
        if (unhandled && unhandled) {
            ServiceConfig.logger.logLeveled(Level.INFO, ApkIntegrityChecker.decodeOffset("", (short)(PseudoRandom.getSeed() ^ 0xffffd576)) + action);
            return;
        }
        AppLogger appLogger = ServiceConfig.logger;
        Level level = Level.INFO;
        StringBuilder sb = new StringBuilder();
        short s3 = (short)(XorShiftRandom.getSeedInt() ^ 0x6459);
        int[] cArr3 = new int[""
            .length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int next3 = charCursor3.nextChar();
            CharDecoder decoderKindOf3 = CharDecoder.kindOf(next3);
            cArr3[i3] = decoderKindOf3.encode((s3 + s3 + i3) + decoderKindOf3.decode(next3));
            i3++;
        }
        appLogger.logLeveled(level, sb.append(new String(cArr3, 0, i3)).append(action).toString());
        // Both checks must pass; with no sink, or while not scanning, a recognised action is
        // logged and then dropped.
        if (ServiceConfig.getSink(this.service) != null && ServiceConfig.isScanning(this.service)) {
            new KeyEventTask2(this, intent).execute(new Void[0]);
        }
    }
}
