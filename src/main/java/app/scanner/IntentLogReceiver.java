/*
 * Receives broadcast intents for a RemoteScannerClient and logs each action at INFO level. For one
 * of two recognised actions, it also starts a KeyEventIntentTask when the client has a callback
 * and is scanning. An action is recognised by first comparing its hash code against two constants
 * and then checking full equality with a name built at run time, so a hash collision alone never
 * counts as a match. Unrecognised actions are logged with a different prefix and trigger nothing
 * else.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.logging.Level;

public class IntentLogReceiver extends BroadcastReceiver {

    public IntentLogReceiver(RemoteScannerClient rsc) {
        owner = rsc;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // -1 means no match, while 0 and 1 mark the two recognised actions, and both of those are
        // handled the same way below.
        int match = -1;
        // Match the action by hash code first, then by its decoded name.
        int hashCode = action.hashCode();
        // The hash test is a cheap filter, and the expected name is rebuilt and compared with
        // equals only when it passes.
        if (hashCode != 1146161560) {
            if (hashCode == 1146161746) {
                // The key is a RollingSeed value xored with a constant and truncated to 16 bits,
                // and each code point is shifted up by three times the key plus its position.
                short key = (short) (RollingSeed.next() ^ 0x21cb);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphMapper mapper = GlyphMapper.of(codePoint);
                    codes[count] = mapper.fromCode(key + key + key + count + mapper.toCode(codePoint));
                    count++;
                }
                if (action.equals(new String(codes, 0, count))) {
                    match = 0;
                }
            }
        } else {
            // This branch rebuilds its name differently: each code point is lowered by a XorTable
            // entry, picked cyclically by position, xored with the sum of the key and the
            // position.
            short key = (short) (RollingSeed.next() ^ 0x7b5c);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                int code = mapper.toCode(codePoint);
                short[] table = XorTable.VALUES;
                codes[count] = mapper.fromCode(code - (table[count % table.length] ^ key + count));
                count++;
            }
            if (action.equals(new String(codes, 0, count))) {
                match = 1;
            }
        }
        // An action that matched neither name is only logged, with a prefix produced by
        // ScannerHelpers.decodeXorIndex.
        if (match != 0 && match != 1) {
            RemoteScannerClient.logger.logLeveled(Level.INFO,
                    ScannerHelpers.decodeXorIndex("", (short) (PseudoRandom.getSeed() ^ 0xffff91df)) + action);
        } else {
            AppLogger logger = RemoteScannerClient.logger;
            Level level = Level.INFO;
            StringBuilder builder = new StringBuilder();
            // The log prefix for recognised actions adds the key plus the position to each code
            // point.
            short key = (short) (RandomSource2.getSeedValue() ^ 0x495b);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[count] = mapper.fromCode(key + count + mapper.toCode(codePoint));
                count++;
            }
            logger.logLeveled(level, builder.append(new String(codes, 0, count)).append(action).toString());
            // The task runs only if the owner has a callback registered and is scanning; otherwise
            // the action is logged and nothing more happens.
            if (RemoteScannerClient.getCallback(owner) != null && RemoteScannerClient.isScanning(owner)) {
                new KeyEventIntentTask(this, intent).execute();
            }
        }
    }

    /**
     * The client whose logger is used and whose callback and scanning state gate the key-event
     * task.
     */
    public final RemoteScannerClient owner;
}
