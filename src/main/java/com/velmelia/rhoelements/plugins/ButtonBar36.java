/*
 * Builds one button bar by decoding every text it needs from literals, then logging, finding the
 * bar's AbsoluteLayout panel in the main activity by resource id, storing a bar name, calling
 * InitialiseButtonBar and logging again. Some texts are decoded by static helpers that take a
 * literal and 16-bit keys. Others are decoded by inline loops that shift each code point by an
 * amount built from keys and the character's index. The class declares no fields of its own, and
 * it sets mButtonBarPanel and mButtonBarName before InitialiseButtonBar runs.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import scanner.KeySeedA;
import scanner.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.RandomSource2;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;

public class ButtonBar36 extends ButtonBarBase
{
    public ButtonBar36() {
        // Log tags, resource names and the bar name are decoded from encrypted strings at runtime.
        short __k0 = (short) (KeySeedA.getSeedInt() ^ 0x7aed);
        // Each key is a seed call XORed with a constant and cast to short, so only the low 16 bits
        // are kept. In the loop, x is both the write index and the count passed to new String, so
        // only written entries become text.
        int[] __t0 = new int["".length()];
        CharCursor __c0 = new CharCursor("");
        int __x0 = 0;
        while (__c0.hasNext()) {
            int c = __c0.nextChar();
            CharKind ck = CharKind.kindOf(c);
            int code = ck.decode(c);
            short[] keys = KeyTable.keys;
            // Precedence matters here: + binds tighter than ^, so the shift is keys[i % length] ^
            // (k + i), not (keys ^ k) + i. Example: with k = 3 at index 2 and a table entry of 8,
            // the code point drops by 8 ^ 5 = 13. The modulo wraps the table index when the text
            // is longer than the table.
            __t0[__x0] = ck.encode(code - (keys[__x0 % keys.length] ^ __k0 + __x0));
            __x0++;
        }
        // new String(int[], offset, count) reads the entries as code points and throws
        // IllegalArgumentException if any decoded value is not a valid code point.
        Log.d(new String(__t0, 0, __x0),
                CryptoUtil.decodeXorStringA("", (short) (MersenneTwister.nextInt() ^ 0xffffe2ec)));
        Activity mainActivity = Common.mainActivity;
        String __a0 = Mixer.decodeStringSum("", (short) (ScrambledRandom.getSeedInt() ^ 0x5d3d));
        short __k1 = (short) (PcgRandom.getSalt() ^ 0x34a5);
        int[] __t1 = new int["".length()];
        CharCursor __c1 = new CharCursor("");
        int __x1 = 0;
        while (__c1.hasNext()) {
            int c = __c1.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // Here the key is doubled and the index added, so index 4 with k = 10 subtracts 24.
            __t1[__x1] = ck.encode(ck.decode(c) - (__k1 + __k1 + __x1));
            __x1++;
        }
        // findViewById returns null when the id matches no view, and casting null gives a null
        // panel, so a missing view does not fail at this line.
        mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(__a0,
                new String(__t1, 0, __x1)));

        short __k2 = (short) (MersenneTwister.nextInt() ^ 0xffff9197);
        short __s2 = (short) (MersenneTwister.nextInt() ^ 0xfffffedf);
        int[] __t2 = new int["".length()];
        CharCursor __c2 = new CharCursor("");
        int __x2 = 0;
        while (__c2.hasNext()) {
            int c = __c2.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // There are two keys, and the shift is (k + i) + s, so k = 2 and s = 5 at index 1
            // subtract 8.
            __t2[__x2] = ck.encode(ck.decode(c) - (__k2 + __x2) - __s2);
            __x2++;
        }
        mButtonBarName = new String(__t2, 0, __x2);

        short __k3 = (short) (SeedSource.getSeedInt() ^ 0x3a43);
        int[] __t3 = new int["".length()];
        CharCursor __c3 = new CharCursor("");
        int __x3 = 0;
        while (__c3.hasNext()) {
            int c = __c3.nextChar();
            CharKind ck = CharKind.kindOf(c);
            __t3[__x3] = ck.encode(ck.decode(c) - (__k3 + __x3));
            __x3++;
        }
        Log.d(new String(__t3, 0, __x3),
                ScannerHelpers.decodeAddDifference("",
                (short) (RandomSource2.getSeedValue() ^ 0x2475), (short) (RandomSource2.getSeedValue() ^ 0x25c2)));
        // This call runs only after both mButtonBarPanel and mButtonBarName have been assigned
        // above.
        InitialiseButtonBar();

        String __a1 = ScanUtils.decodeKeyed("", (short) (RandomSource2.getSeedValue() ^ 0x267c), (short) (RandomSource2.getSeedValue() ^ 0x41b7));
        short __k4 = (short) (SeedSource.getSeedInt() ^ 0x37c7);
        int[] __t4 = new int["".length()];
        CharCursor __c4 = new CharCursor("");
        int __x4 = 0;
        while (__c4.hasNext()) {
            int c = __c4.nextChar();
            CharKind ck = CharKind.kindOf(c);
            int code = ck.decode(c);
            short[] keys = KeyTable.keys;
            // This loop runs in the opposite direction: the table term keys[i % length] ^ (2k + i)
            // is added to each code point instead of subtracted.
            __t4[__x4] = ck.encode((keys[__x4 % keys.length] ^ __k4 + __k4 + __x4) + code);
            __x4++;
        }
        Log.d(__a1, new String(__t4, 0, __x4));
    }
}
