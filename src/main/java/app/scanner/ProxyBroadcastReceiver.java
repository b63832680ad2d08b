/*
 * Handles broadcasts for the Rho elements runtime. It first logs diagnostics, then acts only on
 * intents whose integer extra equals this process's id. For one action it reads a string extra. If
 * that string starts with a decoded prefix, it runs a Ruby callback, split at the first '{' into
 * target and JSON body. Otherwise it navigates to the string. Both paths may splice the core's
 * base64Data over a decoded placeholder and then clear base64Data. A second action logs a message
 * and quits the app.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.galmeza.RhoElementsProxy;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import java.io.PrintStream;

public class ProxyBroadcastReceiver extends BroadcastReceiver {
    public final RhoElementsProxy proxy;

    public ProxyBroadcastReceiver(RhoElementsProxy rhoElementsProxy) {
        this.proxy = rhoElementsProxy;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Writes this first diagnostic line to standard output, in addition to the Logger calls
        // that follow.
        PrintStream out = System.out;
        short salt = (short) (PcgRandom.getSalt() ^ 0x256d);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharKind kind = CharKind.kindOf(c);
            // Adds twice the salt plus the position to each decoded value. For example, salt 4 at
            // position 1 adds 9.
            chars[i] = kind.encode(salt + salt + i + kind.decode(c));
            i++;
        }
        out.println(new String(chars, 0, i));
        String tag = Mixer.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ 0x16e0));
        String decodeShifted = ScanUtils.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0xffffed59),
                (short) (MersenneTwister.nextInt() ^ 0xffffcbc1));
        Logger.D(tag, decodeShifted);
        String tag2 = ScannerHelpers.decodeSubtract("",
                (short) (XorShiftRandom.getSeedInt() ^ 0x475c));
        // Appends the intent's string form to the decoded message so the full incoming intent is
        // logged.
        Logger.D(tag2,
                ScannerHelpers.decodeAddDifference("", (short) (PseudoRandom.getSeed() ^ 0xfffff261),
                        (short) (PseudoRandom.getSeed() ^ 0xffff9d65)) + intent);
        short seedInt = (short) (SeedSource.getSeedInt() ^ 0xeba);
        short seedInt2 = (short) (SeedSource.getSeedInt() ^ 0x15);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int c = cursor2.next();
            CharKind kind = CharKind.kindOf(c);
            int decoded = kind.decode(c);
            short[] keys = KeyTable.keys;
            // By precedence the subtracted offset is keys[i2 % length] XOR (i2 * seedInt2 +
            // seedInt). The modulo wraps the index, so with a 4-entry table position 5 reuses
            // keys[1].
            chars2[i2] = kind.encode(decoded - (keys[i2 % keys.length] ^ i2 * seedInt2 + seedInt));
            i2++;
        }
        String tag3 = new String(chars2, 0, i2);
        StringBuilder sb4 = new StringBuilder();
        short key = (short) (XorKeyD.getKey() ^ 0x40b2);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int i3 = 0;
        while (cursor3.hasNext()) {
            int c = cursor3.next();
            CharKind kind = CharKind.kindOf(c);
            int decoded = kind.decode(c);
            short[] keys = KeyTable.keys;
            // Here the offset keys[i3 % length] XOR (2 * key + i3) is added rather than
            // subtracted.
            chars3[i3] = kind.encode((keys[i3 % keys.length] ^ key + key + i3) + decoded);
            i3++;
        }
        // Logs the decoded text followed by this process's id.
        Logger.D(tag3, sb4.append(new String(chars3, 0, i3)).append(Process.myPid()).toString());
        String tag4 = Mixer.decodeStringTwoKeys("",
                (short) (PcgRandom.getSalt() ^ 0x5a01), (short) (PcgRandom.getSalt() ^ 0xa));
        StringBuilder sb6 = new StringBuilder()
                .append(ScanUtils.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x4305),
                        (short) (XorKeyD.getKey() ^ 0x1032)));
        short seedInt3 = (short) (XorShiftRandom.getSeedInt() ^ 0x5359);
        int[] chars4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int i4 = 0;
        while (cursor4.hasNext()) {
            int c = cursor4.next();
            CharKind kind = CharKind.kindOf(c);
            chars4[i4] = kind.encode(kind.decode(c) - (seedInt3 + seedInt3 + seedInt3 + i4));
            i4++;
        }
        Logger.D(tag4,
                sb6.append(intent.getIntExtra(new String(chars4, 0, i4), Process.myPid())).toString());
        if (intent != null) {
            short seed = (short) (PseudoRandom.getSeed() ^ 0xffff9f05);
            short seed2 = (short) (PseudoRandom.getSeed() ^ 0xffffb246);
            int[] chars5 = new int["".length()];
            CharCursor cursor5 = new CharCursor("");
            int i5 = 0;
            while (cursor5.hasNext()) {
                int c = cursor5.next();
                CharKind kind = CharKind.kindOf(c);
                chars5[i5] = kind.encode(seed + i5 + kind.decode(c) + seed2);
                i5++;
            }
            // Proceeds only when the extra equals this process's id. A missing extra yields -1,
            // which is never a process id, so such intents are ignored.
            if (intent.getIntExtra(new String(chars5, 0, i5), -1) == Process.myPid()) {
                // First accepted action; the payload branch below runs only when the string extra
                // checked on the next line is non-null.
                if (intent.getAction().equals(ApkIntegrityChecker.decodeMixed("",
                        (short) (XorKeyD.getKey() ^ 0x4c36), (short) (XorKeyD.getKey() ^ 0x5a06)))) {
                    if (intent.getStringExtra(CryptoUtil.decodeXorStringB("",
                            (short) (XorShiftRandom.getSeedInt() ^ 0x4be1))) != null) {
                        // Payload string that every later step in this branch tests, splits,
                        // splices or passes on.
                        String stringExtra = intent.getStringExtra(ScannerHelpers.decodeIndexXor("",
                                (short) (XorShiftRandom.getSeedInt() ^ 0x7a8e),
                                (short) (XorShiftRandom.getSeedInt() ^ 0x5a2)));
                        short seedInt4 = (short) (ScrambledRandom.getSeedInt() ^ 0x3967);
                        int[] chars6 = new int["".length()];
                        CharCursor cursor6 = new CharCursor("");
                        int i6 = 0;
                        while (cursor6.hasNext()) {
                            int c = cursor6.next();
                            CharKind kind = CharKind.kindOf(c);
                            chars6[i6] = kind.encode(kind.decode(c) - (seedInt4 ^ i6));
                            i6++;
                        }
                        String tag5 = new String(chars6, 0, i6);
                        StringBuilder sb11 = new StringBuilder();
                        short random = (short) (MersenneTwister.nextInt() ^ 0xffffb8b3);
                        int[] chars7 = new int["".length()];
                        CharCursor cursor7 = new CharCursor("");
                        int i7 = 0;
                        while (cursor7.hasNext()) {
                            int c = cursor7.next();
                            CharKind kind = CharKind.kindOf(c);
                            chars7[i7] = kind.encode(random + random + random + i7 + kind.decode(c));
                            i7++;
                        }
                        Logger.D(tag5, sb11.append(new String(chars7, 0, i7)).append(stringExtra).toString());
                        short salt2 = (short) (PcgRandom.getSalt() ^ 0x2af7);
                        int[] chars8 = new int["".length()];
                        CharCursor cursor8 = new CharCursor("");
                        int i8 = 0;
                        while (cursor8.hasNext()) {
                            int c = cursor8.next();
                            CharKind kind = CharKind.kindOf(c);
                            int decoded = kind.decode(c);
                            short[] keys = KeyTable.keys;
                            chars8[i8] = kind.encode(decoded - (keys[i8 % keys.length] ^ salt2 + i8));
                            i8++;
                        }
                        // Prefix test picks the branch: a match runs a Ruby callback, anything
                        // else is passed to navigate.
                        if (stringExtra.startsWith(new String(chars8, 0, i8))) {
                            String logTag = RhoElementsProxy.getLogTag();
                            short seedInt5 = (short) (ScrambledRandom.getSeedInt() ^ 0x777b);
                            int[] chars9 = new int["".length()];
                            CharCursor cursor9 = new CharCursor("");
                            int i9 = 0;
                            while (cursor9.hasNext()) {
                                int c = cursor9.next();
                                CharKind kind = CharKind.kindOf(c);
                                chars9[i9] = kind.encode(seedInt5 + i9 + kind.decode(c));
                                i9++;
                            }
                            Logger.D(logTag, new String(chars9, 0, i9));
                            // 123 is the char code of '{'. For example, "cb{x}" gives target "cb"
                            // and body "{x}". The body keeps the brace because it starts at the
                            // target's length.
                            if (stringExtra.indexOf(123) >= 0) {
                                String substring = stringExtra.substring(0, stringExtra.indexOf(123));
                                String substring2 = stringExtra.substring(substring.length());
                                short seedInt6 = (short) (SeedSource.getSeedInt() ^ 0x54c1);
                                int[] chars10 = new int["".length()];
                                CharCursor cursor10 = new CharCursor("");
                                int i10 = 0;
                                while (cursor10.hasNext()) {
                                    int c = cursor10.next();
                                    CharKind kind = CharKind.kindOf(c);
                                    chars10[i10] = kind.encode(seedInt6 + seedInt6 + i10 + kind.decode(c));
                                    i10++;
                                }
                                // Last position of the decoded placeholder inside the JSON body,
                                // or -1 when it is absent.
                                int lastIndexOf = substring2.lastIndexOf(new String(chars10, 0, i10));
                                int base64PlaceHolderPos = (short) (XorKeyD.getKey() ^ 0x6bed);
                                int[] chars11 = new int["".length()];
                                CharCursor cursor11 = new CharCursor("");
                                int i11 = 0;
                                while (cursor11.hasNext()) {
                                    int c = cursor11.next();
                                    CharKind kind = CharKind.kindOf(c);
                                    chars11[i11] = kind.encode(kind.decode(c)
                                            - (base64PlaceHolderPos + base64PlaceHolderPos + i11));
                                    i11++;
                                }
                                // Only this decoded string's length is used, to skip past the
                                // placeholder when splicing.
                                int length = new String(chars11, 0, i11).length();
                                // Splices only when the placeholder is found past index 0 and
                                // base64Data is set. Otherwise the body is passed unchanged.
                                if (lastIndexOf > 0 && RhoElementsProxy.getElementsCore().base64Data != null) {
                                    // Keeps the text after the placeholder. For example, a
                                    // placeholder of length 2 found at index 3 keeps the body from
                                    // index 5 onward.
                                    String substring3 = substring2.substring(length + lastIndexOf, substring2.length());
                                    substring2 = substring2.substring(0, lastIndexOf)
                                            + RhoElementsProxy.getElementsCore().base64Data + substring3;
                                }
                                RhoExtManager.getInstance().executeRubyCallbackWithJsonBody(substring, substring2, "",
                                        false);
                                // Cleared after every callback, even when nothing was spliced, so
                                // stored data is used by at most one broadcast.
                                RhoElementsProxy.getElementsCore().base64Data = null;
                            } else {
                                // With no '{' present, the whole payload is the callback target
                                // and the body is null.
                                RhoExtManager.getInstance().executeRubyCallback(stringExtra, null, "", false);
                            }
                        } else {
                            String logTag2 = RhoElementsProxy.getLogTag();
                            StringBuilder sb16 = new StringBuilder();
                            short seedInt7 = (short) (XorShiftRandom.getSeedInt() ^ 0x7464);
                            short seedInt8 = (short) (XorShiftRandom.getSeedInt() ^ 0x130f);
                            int[] chars12 = new int["".length()];
                            CharCursor cursor12 = new CharCursor("");
                            int i12 = 0;
                            while (cursor12.hasNext()) {
                                int c = cursor12.next();
                                CharKind kind = CharKind.kindOf(c);
                                // Subtracts the position-shifted first seed and then the second
                                // seed from each decoded value.
                                chars12[i12] = kind.encode(kind.decode(c) - (seedInt7 + i12) - seedInt8);
                                i12++;
                            }
                            Logger.D(logTag2, sb16.append(new String(chars12, 0, i12)).append(stringExtra).toString());
                            short seedInt9 = (short) (ScrambledRandom.getSeedInt() ^ 0x5e5a);
                            int[] chars13 = new int["".length()];
                            CharCursor cursor13 = new CharCursor("");
                            int i13 = 0;
                            while (cursor13.hasNext()) {
                                int c = cursor13.next();
                                CharKind kind = CharKind.kindOf(c);
                                chars13[i13] = kind.encode(kind.decode(c) - (seedInt9 + i13));
                                i13++;
                            }
                            // Same placeholder search as the callback path, but over the whole
                            // payload string.
                            int lastIndexOf2 = stringExtra.lastIndexOf(new String(chars13, 0, i13));
                            // Placeholder length comes from its own decoding call, separate from
                            // the string searched for on the line above.
                            int length2 = ScannerHelpers.decodeAddDifference("",
                                    (short) (ScrambledRandom.getSeedInt() ^ 0x4398),
                                    (short) (ScrambledRandom.getSeedInt() ^ 0x1008)).length();
                            // Same splice rule: the placeholder must lie past index 0 and
                            // base64Data must be non-null.
                            if (lastIndexOf2 > 0 && RhoElementsProxy.getElementsCore().base64Data != null) {
                                String substring4 = stringExtra.substring(length2 + lastIndexOf2, stringExtra.length());
                                stringExtra = stringExtra.substring(0, lastIndexOf2)
                                        + RhoElementsProxy.getElementsCore().base64Data + substring4;
                            }
                            // Navigates to the payload, spliced or not; base64Data is cleared
                            // right after, as in the callback path.
                            RhoExtManager.getInstance().navigate(stringExtra);
                            RhoElementsProxy.getElementsCore().base64Data = null;
                        }
                    }
                } else if (intent.getAction()
                        .equals(ScanUtils.decodeKeyed("", (short) (RandomSource2.getSeedValue() ^ 0x5402),
                                (short) (RandomSource2.getSeedValue() ^ 0x7ea)))) {
                    // Second accepted action: needs no string extra, logs one message and quits
                    // the app.
                    String logTag3 = RhoElementsProxy.getLogTag();
                    String decodeStringTable = Mixer.decodeStringTable("",
                            (short) (SeedSource.getSeedInt() ^ 0xd2b));
                    Logger.D(logTag3, decodeStringTable);
                    RhoExtManager.getInstance().quitApp();
                }
            }
        }
    }
}
