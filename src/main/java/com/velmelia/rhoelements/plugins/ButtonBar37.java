/*
 * Builds a button bar in its constructor. It decodes a log tag and message and logs them, then
 * finds the AbsoluteLayout panel in Common.mainActivity through a resource id built from two
 * decoded texts. It then sets the bar name and logs before and after InitialiseButtonBar. Texts
 * are decoded either by static helpers that take a literal plus 16-bit keys, or by inline loops
 * that shift each code point by a key-and-index term, and every step runs once in source order.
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
import scanner.KeySeedA;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;

public class ButtonBar37 extends ButtonBarBase 
{
    public ButtonBar37() 
    {
        // Log tags, resource names and the bar name are decoded from encrypted strings at runtime.
        short __k0 = (short) (ScrambledRandom.getSeedInt() ^ 0x59ab);
        int[] __t0 = new int["".length()];
        CharCursor __c0 = new CharCursor("");
        int __x0 = 0;
        while (__c0.hasNext()) {
            int c = __c0.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // The shift is k ^ i, so it changes with position: k = 6 gives 6, 7 and 4 for indexes
            // 0, 1 and 2.
            __t0[__x0] = ck.encode(ck.decode(c) - (__k0 ^ __x0));
            __x0++;
        }
        String __a0 = new String(__t0, 0, __x0);
        short __k1 = (short) (KeySeedA.getSeedInt() ^ 0x3457);
        int[] __t1 = new int["".length()];
        CharCursor __c1 = new CharCursor("");
        int __x1 = 0;
        while (__c1.hasNext()) {
            int c = __c1.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // This loop adds 3k + i to each code point, so k = 2 at index 1 adds 7.
            __t1[__x1] = ck.encode(__k1 + __k1 + __k1 + __x1 + ck.decode(c));
            __x1++;
        }
        Log.d(__a0, new String(__t1, 0, __x1));
        // Common.mainActivity is read once into a local and used for the panel lookup below.
        Activity mainActivity = Common.mainActivity;
        String __a1 = ApkIntegrityChecker.decodeRotated("", (short) (MersenneTwister.nextInt() ^ 0xffffb0f0));
        short __k2 = (short) (XorKeyD.nextKey() ^ 0xd30);
        int[] __t2 = new int["".length()];
        CharCursor __c2 = new CharCursor("");
        int __x2 = 0;
        while (__c2.hasNext()) {
            int c = __c2.nextChar();
            CharKind ck = CharKind.kindOf(c);
            __t2[__x2] = ck.encode(__k2 + __x2 + ck.decode(c));
            __x2++;
        }
        // The resource id comes from two decoded texts. If it matches no view, findViewById
        // returns null and the cast keeps it null.
        mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(__a1,
                new String(__t2, 0, __x2)));
        // Unlike the panel lookup, the name is decoded by a single helper call with one 16-bit
        // key.
        mButtonBarName = Mixer.decodeStringSum("", (short) (KeySeedA.getSeedInt() ^ 0x1ef9));

        short __k3 = (short) (MersenneTwister.nextInt() ^ 0xfffff852);
        int[] __t3 = new int["".length()];
        CharCursor __c3 = new CharCursor("");
        int __x3 = 0;
        while (__c3.hasNext()) {
            int c = __c3.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // This loop subtracts 2k + i from each character.
            __t3[__x3] = ck.encode(ck.decode(c) - (__k3 + __k3 + __x3));
            __x3++;
        }
        String __a2 = new String(__t3, 0, __x3);
        short __k4 = (short) (PcgRandom.getSalt() ^ 0x36c7);
        short __s4 = (short) (PcgRandom.getSalt() ^ 0x655b);
        int[] __t4 = new int["".length()];
        CharCursor __c4 = new CharCursor("");
        int __x4 = 0;
        while (__c4.hasNext()) {
            int c = __c4.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // Both keys are read from PcgRandom.getSalt before the loop, and each character drops
            // by k + i + s.
            __t4[__x4] = ck.encode(ck.decode(c) - (__k4 + __x4) - __s4);
            __x4++;
        }
        Log.d(__a2, new String(__t4, 0, __x4));
        // This is called only after the panel and name fields have been set.
        InitialiseButtonBar();
        Log.d(ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0x37f2)),
                ScannerHelpers.decodeAddDifference("",
                (short) (MersenneTwister.nextInt() ^ 0xffff96e8), (short) (MersenneTwister.nextInt() ^ 0xffffc21a)));
    }
}
