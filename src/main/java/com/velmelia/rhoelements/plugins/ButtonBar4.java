/*
 * Builds a button bar in its constructor. It logs a decoded tag and message, then decodes both
 * parts of a resource id inline and looks up the AbsoluteLayout panel in the main activity. It
 * sets the bar name through a helper with two keys, logs, calls InitialiseButtonBar, and logs a
 * last message whose tag is decoded inline. Each inline loop moves every code point by a
 * key-and-index shift, and x counts the entries passed to new String.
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
import scanner.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.PcgRandom;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;

public class ButtonBar4 extends ButtonBarBase 
{
    public ButtonBar4() 
    {
        // Log tags, resource names and the bar name are decoded from encrypted strings at runtime.
        String __a0 = ApkIntegrityChecker.decodeCipher("", (short) (MersenneTwister.nextInt() ^ 0xffffcf00));
        short __k0 = (short) (ScrambledRandom.getSeedInt() ^ 0x39e4);
        short __s0 = (short) (ScrambledRandom.getSeedInt() ^ 0x2829);
        int[] __t0 = new int["".length()];
        CharCursor __c0 = new CharCursor("");
        int __x0 = 0;
        while (__c0.hasNext()) {
            int c = __c0.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // This loop adds k + i + s, and both keys are derived from ScrambledRandom before the
            // loop starts.
            __t0[__x0] = ck.encode(__k0 + __x0 + ck.decode(c) + __s0);
            __x0++;
        }
        Log.d(__a0, new String(__t0, 0, __x0));
        Activity mainActivity = Common.mainActivity;
        short __k1 = (short) (SeedSource.getSeedInt() ^ 0x39ed);
        short __s1 = (short) (SeedSource.getSeedInt() ^ 0x6fa1);
        int[] __t1 = new int["".length()];
        CharCursor __c1 = new CharCursor("");
        int __x1 = 0;
        while (__c1.hasNext()) {
            int c = __c1.nextChar();
            CharKind ck = CharKind.kindOf(c);
            int code = ck.decode(c);
            short[] keys = KeyTable.keys;
            // This loop adds keys[i % length] ^ (2k + i * s). With k = 1, s = 2, index 3 and a
            // table entry of 5, the term is 5 ^ 8 = 13.
            __t1[__x1] = ck.encode((keys[__x1 % keys.length] ^ __k1 + __k1 + __x1 * __s1) + code);
            __x1++;
        }
        String __a1 = new String(__t1, 0, __x1);
        short __k2 = (short) (MersenneTwister.nextInt() ^ 0xffffba08);
        int[] __t2 = new int["".length()];
        CharCursor __c2 = new CharCursor("");
        int __x2 = 0;
        while (__c2.hasNext()) {
            int c = __c2.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // This loop adds k ^ i, which varies with position rather than rising steadily.
            __t2[__x2] = ck.encode((__k2 ^ __x2) + ck.decode(c));
            __x2++;
        }
        // Both halves of the resource id are decoded inline just above, and a missing view yields
        // a null panel.
        mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(__a1,
                new String(__t2, 0, __x2)));
        // The name uses a helper with two 16-bit keys taken from successive PcgRandom.getSalt
        // calls.
        mButtonBarName = ScannerHelpers.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ 0x3007), (short) (PcgRandom.getSalt() ^ 0x4d4));
        Log.d(ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 0x27de)),
                ApkIntegrityChecker.decodeOffset("",
                (short) (SeedSource.getSeedInt() ^ 0x2997)));

        // This runs once both the panel and name fields are set.
        InitialiseButtonBar();

        short __k3 = (short) (XorKeyD.nextKey() ^ 0x1835);
        int[] __t3 = new int["".length()];
        CharCursor __c3 = new CharCursor("");
        int __x3 = 0;
        while (__c3.hasNext()) {
            int c = __c3.nextChar();
            CharKind ck = CharKind.kindOf(c);
            int code = ck.decode(c);
            short[] keys = KeyTable.keys;
            // This loop subtracts keys[i % length] ^ (k + i), and the tag decoded here is paired
            // with a message decoded by CryptoUtil.
            __t3[__x3] = ck.encode(code - (keys[__x3 % keys.length] ^ __k3 + __x3));
            __x3++;
        }
        Log.d(new String(__t3, 0, __x3),
                CryptoUtil.decodeXorStringA("",
                (short) (SeedSource.getSeedInt() ^ 0xf2)));
    }
}
