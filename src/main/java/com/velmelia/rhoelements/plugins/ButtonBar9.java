/*
 * Builds a third button bar variant. It logs, resolves the panel view in Common.mainActivity
 * through RhoExtManager.getResourceId, and decodes the bar name with a table-driven loop. It then
 * logs again and calls the inherited InitialiseButtonBar. The closing log message is produced by
 * ApkIntegrityChecker.decodeString, while the other texts come from helpers or inline loops.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.MersenneTwister;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.XorKeyD;
import app.scanner.CharCursor;
import app.scanner.PcgRandom;
import app.scanner.SeedSource;
import app.scanner.RandomSource2;
import app.scanner.ApkIntegrityChecker;
import app.scanner.PseudoRandom;
import app.scanner.KeyTable;
import app.scanner.CharKind;
import app.scanner.XorShiftRandom;
import app.scanner.Mixer;

public class ButtonBar9 extends ButtonBarBase
{
    public ButtonBar9()
    {
        // All strings are stored obfuscated and decoded at runtime.
        Log.d(Mixer.decodeStringKey("", (short)(SeedSource.getSeedInt() ^ 0x1438)), ScanUtils.decodeShifted("", (short)(SeedSource.getSeedInt() ^ 0x405f), (short)(SeedSource.getSeedInt() ^ 0x6caf)));
        // A null Common.mainActivity makes the findViewById call below throw NullPointerException.
        Activity mainActivity = Common.mainActivity;
        String resourceClass = ScannerHelpers.decodeSubtract("", (short)(XorShiftRandom.getSeedInt() ^ 0x750));
        short panelKey = (short)(PcgRandom.getSalt() ^ 0x54b4);
        short panelShift = (short)(PcgRandom.getSalt() ^ 0x450);
        int[] panelChars = new int["".length()];
        CharCursor panelCursor = new CharCursor("");
        int panelLength = 0;
        while (panelCursor.hasNext())
        {
            int ch = panelCursor.next();
            CharKind kind = CharKind.forChar(ch);
            // Here the key and position are added and the shift subtracted. With panelKey 10,
            // panelShift 4 and i = 2, the code rises by 8.
            panelChars[panelLength] = kind.charOf(panelKey + panelLength + kind.codeOf(ch) - panelShift);
            panelLength++;
        }
        // If the id is not found, findViewById returns null and the panel stays null. A view of
        // another type fails the cast.
        mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(resourceClass, new String(panelChars, 0, panelLength)));
        short nameKey = (short)(PseudoRandom.getSeed() ^ 0xffffcfd8);
        short nameStep = (short)(PseudoRandom.getSeed() ^ 0xffffb1df);
        int[] nameChars = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext())
        {
            int ch = nameCursor.next();
            CharKind kind = CharKind.forChar(ch);
            int code = kind.codeOf(ch);
            short[] table = KeyTable.TABLE;
            // Precedence makes the subtracted amount table[i % length] XOR (i * nameStep +
            // nameKey).
            nameChars[nameLength] = kind.charOf(code - (table[nameLength % table.length] ^ nameLength * nameStep + nameKey));
            nameLength++;
        }
        mButtonBarName = new String(nameChars, 0, nameLength);
        short initKey = (short)(MersenneTwister.getSeed() ^ 0xffffe5c4);
        int[] initChars = new int["".length()];
        CharCursor initCursor = new CharCursor("");
        int initLength = 0;
        while (initCursor.hasNext())
        {
            int ch = initCursor.next();
            CharKind kind = CharKind.forChar(ch);
            int code = kind.codeOf(ch);
            short[] table = KeyTable.TABLE;
            // The amount added is table[i % length] XOR (2 * initKey + i). For example, initKey 3
            // at i = 1 XORs the entry with 7.
            initChars[initLength] = kind.charOf((table[initLength % table.length] ^ initKey + initKey + initLength) + code);
            initLength++;
        }
        Log.d(new String(initChars, 0, initLength), Mixer.decodeStringTwoKeys("", (short)(PcgRandom.getSalt() ^ 0x5937), (short)(PcgRandom.getSalt() ^ 0x2458)));
        // Panel and name are set before the inherited initialisation runs.
        InitialiseButtonBar();
        Log.d(ScanUtils.decodeOffset("", (short)(RandomSource2.getSeed() ^ 0x1f60), (short)(RandomSource2.getSeed() ^ 0x4423)), ApkIntegrityChecker.decodeString("", (short)(XorKeyD.getKey() ^ 0x7c64)));
    }
   
}
