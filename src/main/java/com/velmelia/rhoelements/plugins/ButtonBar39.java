/*
 * Builds a button bar in its constructor. It decodes and logs a tag and message, looks up the
 * AbsoluteLayout panel in the main activity by a resource id, and sets the bar name through a
 * helper. It then logs again, calls InitialiseButtonBar, and logs a final message. Texts come from
 * helper calls or from inline loops that add or subtract a per-character shift built from 16-bit
 * keys and the index, and the activity is read once into a local for the lookup.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import scanner.KeySeedA;
import scanner.KeyTable;
import app.scanner.Mixer;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;

public class ButtonBar39 extends ButtonBarBase 
{
    public ButtonBar39() 
    {
        // Log tags, resource names and the bar name are decoded from encrypted strings at runtime.
        String __a0 = ApkIntegrityChecker.decodeMixed("", (short) (SeedSource.getSeedInt() ^ 0x684), (short) (SeedSource.getSeedInt() ^ 0x5273));

        short __k0 = (short) (SeedSource.getSeedInt() ^ 0x74cc);
        int[] __t0 = new int["".length()];
        CharCursor __c0 = new CharCursor("");
        int __x0 = 0;
        while (__c0.hasNext()) {
            int c = __c0.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // Here (k ^ i) is added, not subtracted, so k = 4 gives 4, 5 and 6 for indexes 0 to 2.
            __t0[__x0] = ck.encode((__k0 ^ __x0) + ck.decode(c));
            __x0++;
        }
        Log.d(__a0, new String(__t0, 0, __x0));
        Activity mainActivity = Common.mainActivity;
        short __k1 = (short) (RandomSource2.getSeedValue() ^ 0x82e);
        short __s1 = (short) (RandomSource2.getSeedValue() ^ 0x3bf9);
        int[] __t1 = new int["".length()];
        CharCursor __c1 = new CharCursor("");
        int __x1 = 0;
        while (__c1.hasNext()) {
            int c = __c1.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // This loop adds (i * s) ^ k. The first character gets k alone, because i * s is zero
            // at index 0.
            __t1[__x1] = ck.encode((__x1 * __s1 ^ __k1) + ck.decode(c));
            __x1++;
        }
        // The first argument is decoded inline and the second by a helper. A missing view leaves
        // the panel null rather than throwing.
        mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(new String(__t1, 0, __x1),
                ScannerHelpers.decodeXorIndex("",
                (short) (SeedSource.getSeedInt() ^ 0x394e))));
        mButtonBarName = ApkIntegrityChecker.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0xa48));

        short __k2 = (short) (PseudoRandom.getSeed() ^ 0xffffaf78);
        int[] __t2 = new int["".length()];
        CharCursor __c2 = new CharCursor("");
        int __x2 = 0;
        while (__c2.hasNext()) {
            int c = __c2.nextChar();
            CharKind ck = CharKind.kindOf(c);
            int code = ck.decode(c);
            short[] keys = KeyTable.keys;
            // The term keys[i % length] ^ (k + i) is subtracted, and the table index wraps when
            // the text is longer than KeyTable.keys.
            __t2[__x2] = ck.encode(code - (keys[__x2 % keys.length] ^ __k2 + __x2));
            __x2++;
        }
        Log.d(new String(__t2, 0, __x2),
                CryptoUtil.decodeXorStringA("",
                (short) (ScrambledRandom.getSeedInt() ^ 0x65e3)));

        // This runs after the panel and name are set and after the first two log calls.
        InitialiseButtonBar();

        String __a1 = Mixer.decodeStringSum("", (short) (KeySeedA.getSeedInt() ^ 0x47fc));
        short __k3 = (short) (PseudoRandom.getSeed() ^ 0xffffd0a1);
        int[] __t3 = new int["".length()];
        CharCursor __c3 = new CharCursor("");
        int __x3 = 0;
        while (__c3.hasNext()) {
            int c = __c3.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // This loop subtracts 2k + i from each code point.
            __t3[__x3] = ck.encode(ck.decode(c) - (__k3 + __k3 + __x3));
            __x3++;
        }
        Log.d(__a1, new String(__t3, 0, __x3));
    }
}
