/*
 * Receives broadcast intents and turns each one into a call on the owning AppContext. A first
 * switch matches the action string against four expected actions and picks an action type. A
 * second switch then reads the intent extras that type needs and calls a static AppContext
 * dispatch method with owner as the first argument. Every expected action and extra key is built
 * at receive time from a stored text and seed-derived 16-bit keys. Type 1 handles a device state
 * change, types 2 and 3 forward a text extra, and type 0 or an unmatched action does nothing.
 */
package app.scanner;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DeviceReceiver extends BroadcastReceiver {
    /**
     * Target of every dispatch; set once by the constructor and final, so it never changes
     * afterwards.
     */
    public final AppContext owner;

    public DeviceReceiver(AppContext context) {
        owner = context;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // getAction() returns null for an intent without an action, and hashCode() below would
        // then throw NullPointerException.
        String action = intent.getAction();
        // Stays -1 when no case confirms the action, so the second switch falls to its default and
        // nothing is dispatched.
        byte actionType = -1;
        int h = action.hashCode();
        // The hash only narrows the choice. Each case still compares the full string with equals,
        // because different strings can share a hash, and a hash hit with a different string
        // leaves actionType at -1.
        switch (h) {
            case -733902135: {
                // The cast keeps only the low 16 bits of the XOR. The loop then lowers each
                // character's code by seed + idx, so with seed 5 a code of 100 at index 2 becomes
                // 93.
                short seed = (short) (MersenneTwister.nextInt() ^ 0xffff9074);
                int[] buf = new int["".length()];
                CharCursor cc = new CharCursor("");
                int idx = 0;
                while (cc.hasNext()) {
                    int raw = cc.nextChar();
                    CharKind ck = CharKind.kindOf(raw);
                    int code = ck.decode(raw);
                    code = code - (seed + idx);
                    buf[idx] = ck.encode(code);
                    idx++;
                }
                String key = new String(buf, 0, idx);
                if (action.equals(key)) {
                    actionType = 2;
                }
                break;
            }
            case 1008394114: {
                String tag0 = ScanUtils.decodeShifted(
                        "",
                        (short) (SeedRandom.getSeedValue() ^ 0x43a4),
                        (short) (SeedRandom.getSeedValue() ^ 0x7d6e)
                );
                if (action.equals(tag0)) {
                    actionType = 3;
                }
                break;
            }
            case 2116862345: {
                short seed = (short) (PseudoRandom.getSeed() ^ 0xffff82de);
                int[] buf = new int["".length()];
                CharCursor cc = new CharCursor("");
                int idx = 0;
                while (cc.hasNext()) {
                    int raw = cc.nextChar();
                    CharKind ck = CharKind.kindOf(raw);
                    int code = ck.decode(raw);
                    // The seed counts twice here: with seed 5, index 2 and code 100 the result is
                    // 100 - 12 = 88.
                    code = code - (seed + seed + idx);
                    buf[idx] = ck.encode(code);
                    idx++;
                }
                String tag1 = new String(buf, 0, idx);
                if (action.equals(tag1)) {
                    actionType = 1;
                }
                break;
            }
            case -1530327060: {
                String tag2 = ScannerHelpers.decodeAddDifference(
                        "",
                        (short) (ScrambledRandom.getSeedInt() ^ 0x3637),
                        (short) (ScrambledRandom.getSeedInt() ^ 0x536c)
                );
                if (action.equals(tag2)) {
                    actionType = 0;
                }
                break;
            }
        }

        // Acts on the type chosen above. Type 0 matches an action but has no case here, so it is
        // ignored just like -1.
        switch (actionType) {
            case 1: {
                short v = (short) (XorKeySource.getSeedInt() ^ 0x5f2a);
                short s = (short) (XorKeySource.getSeedInt() ^ 0x44a0);
                int[] buf = new int["".length()];
                CharCursor cur = new CharCursor("");
                int i = 0;
                while (cur.hasNext()) {
                    int c = cur.nextChar();
                    CharKind ck = CharKind.kindOf(c);
                    int code = ck.decode(c);
                    short[] keys = KeyTable.keys;
                    // Java precedence reads this as keys[i % keys.length] ^ ((i * s) + v). The
                    // index wraps around the key table, so a text longer than the table reuses
                    // keys from the start.
                    int res = code - (keys[i % keys.length] ^ i * s + v);
                    buf[i] = ck.encode(res);
                    i++;
                }
                String deviceKey = new String(buf, 0, i);

                // The cast assumes the extra under deviceKey is a BluetoothDevice; a missing extra
                // gives null and nothing is dispatched.
                BluetoothDevice dev = (BluetoothDevice) intent.getParcelableExtra(deviceKey);
                // -1 comes back when the state extra is absent, and it matches neither tested
                // value.
                int state = intent.getIntExtra(TextDecoder.decodeSeeded("", (short) (SeedSource.getSeedInt() ^ 0x56d6)), -1);
                if (dev != null) {
                    // Only states 12 and 10 lead to a dispatch; any other state is dropped even
                    // when a device is present.
                    if (state == 12) AppContext.dispatchDeviceAppeared(owner, dev);
                    else if (state == 10) AppContext.dispatchDeviceDisappeared(owner, dev);
                }
                break;
            }
            case 2: {
                // When the extra is absent, null is passed on to the dispatch method unchanged.
                String ii = intent.getStringExtra(ExtraKeys.currentText);
                AppContext.dispatchAppeared(owner, ii);
                break;
            }
            case 3: {
                String x = intent.getStringExtra(ExtraKeys.currentText);
                AppContext.dispatchDisappeared(owner, x);
                break;
            }
            default:
                break;
        }
    }
}
