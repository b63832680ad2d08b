/*
 * Manages a broadcast registration for one action. The constructor builds an IntentFilter for an
 * action string computed at run time. setListener stores a ReadyListener and creates a
 * CommandReceiver2 bound to this object. register and unregister pass that receiver to the
 * Context, and both do nothing until setListener has been called.
 */
package app.scanner;

import android.content.Context;
import android.content.IntentFilter;

public class ScanReceiver {
    public static final String LABEL;
    public Context context;
    public IntentFilter filter;
    public CommandReceiver2 receiver;
    public ReadyListener listener;

    static {
        short key = (short)(MersenneTwister.nextInt() ^ (0x4605b5e5 ^ 0x2018bebb ^ 0x99e2df4d));
        short offset = (short)(MersenneTwister.nextInt() ^ (0x5031a906 ^ 0x7fa405f1 ^ 0xd06a3d22));
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Each character is shifted by offset minus the sum of the key and its position.
            chars[count] = shifter.fromIndex(shifter.toIndex(codePoint) - (key + count) + offset);
            count++;
        }
        LABEL = new String(chars, 0, count);
    }

    public ScanReceiver(Context context) {
        this.context = context;
        short key = (short)(SeedSource.getSeedInt() ^ 0x153f);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Three times the key plus the position is subtracted.
            chars[count] = shifter.fromIndex(shifter.toIndex(codePoint) - (key + key + key + count));
            count++;
        }
        String action = new String(chars, 0, count);
        this.filter = new IntentFilter(action);
    }

    public void setListener(ReadyListener listener) {
        this.listener = listener;
        // Each call creates a new receiver, and unregister passes only the most recent one, so
        // call this again only while the receiver is not registered.
        this.receiver = new CommandReceiver2(this);
    }

    public void register() {
        if (receiver != null) {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister() {
        if (receiver != null) {
            // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, so call this only after register.
            context.unregisterReceiver(receiver);
        }
    }

    public static ReadyListener listenerOf(ScanReceiver scanReceiver) {
        // Returns null until setListener has been called.
        return scanReceiver.listener;
    }
}
