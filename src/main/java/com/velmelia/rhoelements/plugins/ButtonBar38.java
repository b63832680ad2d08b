/*
 * Builds a button bar in one constructor. It logs, then resolves the AbsoluteLayout panel from the
 * main activity by a resource id whose two parts are decoded by helper calls. It decodes the bar
 * name inline, logs, calls InitialiseButtonBar, and logs once more with a tag and message that are
 * both decoded inline. Each inline loop maps a literal's code points through CharKind decode and
 * encode, using a shift built from 16-bit keys and the index.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import scanner.KeySeedA;
import scanner.KeyTable;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScannerHelpers;
import app.scanner.ScanUtils;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;

public class ButtonBar38 extends ButtonBarBase 
{
    public ButtonBar38() 
    {
        // Log tags, resource names and the bar name are decoded from encrypted strings at runtime.
        Log.d(ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x75bc)),
                ScannerHelpers.decodeAddDifference("", (short) (XorKeyD.nextKey() ^ 0x50dc),
                (short) (XorKeyD.nextKey() ^ 0x73a4)));
        // The lookup is done in one expression with no local for the activity, and a null from
        // findViewById passes through the cast unchanged.
        mButtonBarPanel = (AbsoluteLayout) Common.mainActivity.findViewById(RhoExtManager.getResourceId(ScanUtils.decodeKeyed("",
                (short) (PcgRandom.getSalt() ^ 0x167a), (short) (PcgRandom.getSalt() ^ 0x77)),
                Mixer.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ 0xfffff40c))));

        short __k0 = (short) (RandomSource2.getSeedValue() ^ 0x431c);
        short __s0 = (short) (RandomSource2.getSeedValue() ^ 0x63b9);
        int[] __t0 = new int["".length()];
        CharCursor __c0 = new CharCursor("");
        int __x0 = 0;
        while (__c0.hasNext()) {
            int c = __c0.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // Precedence gives (i * s) ^ k: with s = 3 and k = 1 at index 2, the shift is 6 ^ 1 =
            // 7. At index 0 the shift is just k.
            __t0[__x0] = ck.encode(ck.decode(c) - (__x0 * __s0 ^ __k0));
            __x0++;
        }
        mButtonBarName = new String(__t0, 0, __x0);
        Log.d(ScanUtils.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x57f8), (short) (SeedSource.getSeedInt() ^ 0x5644)),
                ApkIntegrityChecker.decodeCipher("",
                (short) (KeySeedA.getSeedInt() ^ 0x737)));
        // Both the panel and the name are set by this point.
        InitialiseButtonBar();

        short __k1 = (short) (XorKeyD.nextKey() ^ 0x377f);
        short __s1 = (short) (XorKeyD.nextKey() ^ 0x3c23);
        int[] __t1 = new int["".length()];
        CharCursor __c1 = new CharCursor("");
        int __x1 = 0;
        while (__c1.hasNext()) {
            int c = __c1.nextChar();
            CharKind ck = CharKind.kindOf(c);
            // This loop adds k + i + s, so the shift grows by one at each position.
            __t1[__x1] = ck.encode(__k1 + __x1 + ck.decode(c) + __s1);
            __x1++;
        }
        String __a0 = new String(__t1, 0, __x1);
        short __k2 = (short) (XorKeyD.nextKey() ^ 0x60fe);
        short __s2 = (short) (XorKeyD.nextKey() ^ 0x45e6);
        int[] __t2 = new int["".length()];
        CharCursor __c2 = new CharCursor("");
        int __x2 = 0;
        while (__c2.hasNext()) {
            int c = __c2.nextChar();
            CharKind ck = CharKind.kindOf(c);
            int code = ck.decode(c);
            short[] keys = KeyTable.keys;
            // The term is keys[i % length] ^ (2k + i * s), added to the code point. The multiply
            // and additions happen before the XOR.
            __t2[__x2] = ck.encode((keys[__x2 % keys.length] ^ __k2 + __k2 + __x2 * __s2) + code);
            __x2++;
        }
        Log.d(__a0, new String(__t2, 0, __x2));
    }
}
