/*
 * Hooks the EMDK extension into the Rhodes application and activity lifecycle. On application
 * creation it logs, adds itself as a listener and, if a marker class can be loaded, registers a
 * new EmdkExtension under a name built at runtime. onCreate initializes that extension, creating
 * it first if needed, and onDestroy tells it to end and drops it. The static emdkExtension field
 * is the state these callbacks share. Log tags, messages, the extension name and the marker class
 * name all come at runtime from helper methods or inline loops that shift each character's
 * CharKind code by a key and its position.
 */
package com.velmelia.emdk3;

import android.content.Intent;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.util.ContextFactory;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import app.scanner.EmdkExtension;
import app.scanner.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.RandomSource2;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class EMDK3RhoListener extends AbstractRhoListener {

    /**
     * Computed once when the class is loaded, from SeedSource, before any listener callback runs.
     */
    public static final String logTag = ApkIntegrityChecker.decodeCipher("", (short) (SeedSource.getSeedInt() ^ 0xe1e));
    
    /**
     * Shared by onCreateApplication, onCreate and onDestroy; null means no extension exists, and
     * onDestroy sets it back to null.
     */
    public static EmdkExtension emdkExtension = null;

    public void onCreateApplication(IRhoExtManager manager) {
        // log strings are decoded at runtime
        short key = (short) (SeedSource.getSeedInt() ^ 0xb06);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.forChar(ch);
            codes[n] = kind.fromCode(kind.toCode(ch) - (key + n));
            n++;
        }
        Logger.D(new String(codes, 0, n), ScannerHelpers.decodeAddDifference("", (short) (PcgRandom.getSalt() ^ 0x441a), (short) (PcgRandom.getSalt() ^ 0x2d4a)));
        // Registering here is what brings later onCreate and onDestroy callbacks to this object.
        manager.addRhoListener(this);

        short baseKey2 = (short) (XorShiftRandom.getSeedInt() ^ 0x774e);
        short stepKey2 = (short) (XorShiftRandom.getSeedInt() ^ 0x17cf);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.next();
            CharKind kind = CharKind.forChar(ch);
            int code = kind.toCode(ch);
            short[] table = KeyTable.keys;
            // Because + binds tighter than ^, the shift is table[n2 % length] ^ (n2 * stepKey2 +
            // baseKey2); with a four-entry table, n2 = 5 picks table[1].
            codes2[n2] = kind.fromCode(code - (table[n2 % table.length] ^ n2 * stepKey2 + baseKey2));
            n2++;
        }
        String traceTag = new String(codes2, 0, n2);
        short key3 = (short) (PcgRandom.getSalt() ^ 0x7c70);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int n3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.next();
            CharKind kind = CharKind.forChar(ch);
            int code = kind.toCode(ch);
            short[] table = KeyTable.keys;
            // Likewise this is table[i] ^ (2 * key3 + n3), and the shift is added to the code
            // rather than subtracted.
            codes3[n3] = kind.fromCode((table[n3 % table.length] ^ key3 + key3 + n3) + code);
            n3++;
        }
        Logger.T(traceTag, new String(codes3, 0, n3));

        // The extension is created and registered only when the marker class loads; otherwise
        // emdkExtension stays null and onCreate skips initialization for the same reason.
        if (isEmdkAvailable()) {
            emdkExtension = new EmdkExtension();
            manager.registerExtension(Mixer.decodeStringTwoKeys("", (short) (RandomSource2.getSeedValue() ^ 0x20f4), (short) (RandomSource2.getSeedValue() ^ 0x566)), emdkExtension);
        }
        short baseKey4 = (short) (PcgRandom.getSalt() ^ 0x808);
        short offset4 = (short) (PcgRandom.getSalt() ^ 0x5ca0);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int n4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.next();
            CharKind kind = CharKind.forChar(ch);
            // baseKey4 + n4 is subtracted and offset4 is then added back.
            codes4[n4] = kind.fromCode(kind.toCode(ch) - (baseKey4 + n4) + offset4);
            n4++;
        }
        String endTag = new String(codes4, 0, n4);
        short key5 = (short) (SeedSource.getSeedInt() ^ 0x1eb3);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int n5 = 0;
        while (cursor5.hasNext()) {
            int ch = cursor5.next();
            CharKind kind = CharKind.forChar(ch);
            // The shift is three times key5 plus n5, so key5 = 2 at n5 = 1 lowers the code by 7.
            codes5[n5] = kind.fromCode(kind.toCode(ch) - (key5 + key5 + key5 + n5));
            n5++;
        }
        Logger.D(endTag, new String(codes5, 0, n5));
    }

    /**
     * Checks for the marker class with the app context's class loader and returns true only if it
     * loads; a missing class or any other exception gives false, and each outcome writes its own
     * log line after the opening one.
     */
    private boolean isEmdkAvailable() {

        Logger.D(CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 0x2996), (short) (ScrambledRandom.getSeedInt() ^ 0x5184)), ApkIntegrityChecker.decodeMixed("", (short) (SeedSource.getSeedInt() ^ 0x82c), (short) (SeedSource.getSeedInt() ^ 0x71ea)));
        // name of the class whose presence marks EMDK as installed
        short clsKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4b9b);
        int[] clsCodes = new int["".length()];
        CharCursor clsCursor = new CharCursor("");
        int clsLength = 0;
        while (clsCursor.hasNext()) {
            int ch = clsCursor.next();
            CharKind kind = CharKind.forChar(ch);
            // The shift is clsKey ^ clsLength, added to the code, so it varies per position
            // instead of growing by one each step.
            clsCodes[clsLength] = kind.fromCode((clsKey ^ clsLength) + kind.toCode(ch));
            clsLength++;
        }
        String cls = new String(clsCodes, 0, clsLength);
        try {
            // Passing false loads the class without running its static initializers; only its
            // presence matters.
            Class.forName(cls,false, ContextFactory.getAppContext().getClassLoader() );
            short baseKey = (short) (XorKeyD.getKey() ^ 0x56c2);
            short stepKey = (short) (XorKeyD.getKey() ^ 0x2a8);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharKind kind = CharKind.forChar(ch);
                codes[n] = kind.fromCode((n * stepKey ^ baseKey) + kind.toCode(ch));
                n++;
            }
            Logger.D(new String(codes, 0, n), ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 0xf87)));
            // Success returns before the not-found log further down is reached.
            return true;
        } catch (ClassNotFoundException e) {
            // not installed, reported below
        } catch (Exception e) {
            // Any other exception, such as a NullPointerException if the app context is null, is
            // logged with its message and treated as unavailable.
            Logger.W(CryptoUtil.decodeWithSeed("", (short) (SeedSource.getSeedInt() ^ 0x74e9)), Mixer.decodeStringXorIndex("", (short) (XorKeyD.getKey() ^ 0x69ee)) + e.getMessage());
            return false;
        }
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x7089);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.forChar(ch);
            // The shift is 3 * key + n, added to each code.
            codes[n] = kind.fromCode(key + key + key + n + kind.toCode(ch));
            n++;
        }
        Logger.D(new String(codes, 0, n), ApkIntegrityChecker.decodeRotated("", (short) (MersenneTwister.nextInt() ^ 0xffff954e)));

        // Reached only after ClassNotFoundException.
        return false;
    }

    /**
     * Availability is checked again on every activity creation, so the class lookup and its logs
     * repeat; an extension not made during onCreateApplication is created here before initialize.
     */
    public void onCreate(RhodesActivity act, Intent intent) {
        try {
            if (isEmdkAvailable()) {
                if (emdkExtension == null)
                    emdkExtension = new EmdkExtension();
                // Exceptions from initialize are caught below and only logged, so activity
                // creation continues.
                emdkExtension.initialize();
            }
        } catch (Exception e) {
            Logger.W(Mixer.decodeStringOneKey("", (short) (SeedSource.getSeedInt() ^ 0x5cb7)), ScanUtils.decodeShifted("", (short) (ScrambledRandom.getSeedInt() ^ 0x29ac), (short) (ScrambledRandom.getSeedInt() ^ 0x2739)) + e.getMessage());
        }
    }

    public void onDestroy(RhodesActivity activity) {
        Logger.D(CryptoUtil.decodeXorStringC("", (short) (PcgRandom.getSalt() ^ 0x6d92), (short) (PcgRandom.getSalt() ^ 0x2d43)), ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 0x4bfa), (short) (RandomSource2.getSeedValue() ^ 0x281b)));
        if (emdkExtension != null) {
            // setEnding runs before the field is cleared; a later onCreate builds a fresh
            // extension if the marker class is still found.
            emdkExtension.setEnding();
            emdkExtension = null;
        }
        String tag = CryptoUtil.decodeWithKey("", (short) (XorKeyD.getKey() ^ 0x7779));
        short baseKey = (short) (XorKeyD.getKey() ^ 0x56eb);
        short stepKey = (short) (XorKeyD.getKey() ^ 0x1079);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.forChar(ch);
            // * binds tighter than ^, so the shift is (n * stepKey) ^ baseKey, added to each code;
            // at n = 0 it is just baseKey.
            codes[n] = kind.fromCode((n * stepKey ^ baseKey) + kind.toCode(ch));
            n++;
        }
        Logger.D(tag, new String(codes, 0, n));
    }
}
