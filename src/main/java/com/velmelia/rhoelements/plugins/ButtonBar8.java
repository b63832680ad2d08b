/*
 * Sets up another button bar the same way. It decodes texts and resource names at run time, looks
 * up the panel in Common.mainActivity via RhoExtManager.getResourceId, and assigns mButtonBarPanel
 * and mButtonBarName. It then logs and calls the inherited InitialiseButtonBar, logging once
 * before and once after that call. Here the bar name comes from an inline loop rather than a
 * helper.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.XorKeyD;
import app.scanner.CharCursor;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.CryptoUtil;
import app.scanner.PseudoRandom;
import app.scanner.KeyTable;
import app.scanner.CharKind;
import app.scanner.XorShiftRandom;

public class ButtonBar8 extends ButtonBarBase
{
    public ButtonBar8()
    {
        // All strings are stored obfuscated and decoded at runtime.
        short tagKey = (short)(XorShiftRandom.getSeedInt() ^ 0x7fcb);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext())
        {
            int ch = tagCursor.next();
            CharKind kind = CharKind.forChar(ch);
            // Only the key plus the position is subtracted, so with tagKey 4 the third character
            // (i = 2) drops by 6.
            tagChars[tagLength] = kind.charOf(kind.codeOf(ch) - (tagKey + tagLength));
            tagLength++;
        }
        Log.d(new String(tagChars, 0, tagLength), ScannerHelpers.decodeAddDifference("", (short)(XorKeyD.getKey() ^ 0x7f37), (short)(XorKeyD.getKey() ^ 0x35b2)));
        Activity mainActivity = Common.mainActivity;
        String resourceClass = ScanUtils.decodeKeyed("", (short)(SeedSource.getSeedInt() ^ 0x6bf3), (short)(SeedSource.getSeedInt() ^ 0x4d32));
        short panelKey = (short)(ScrambledRandom.getSeedInt() ^ 0x5dc1);
        int[] panelChars = new int["".length()];
        CharCursor panelCursor = new CharCursor("");
        int panelLength = 0;
        while (panelCursor.hasNext())
        {
            int ch = panelCursor.next();
            CharKind kind = CharKind.forChar(ch);
            int code = kind.codeOf(ch);
            short[] table = KeyTable.TABLE;
            // This loop adds instead of subtracting. Precedence makes the addend table[i % length]
            // XOR (2 * panelKey + i), so with key 1 at i = 0 the table entry is XORed with 2.
            panelChars[panelLength] = kind.charOf((table[panelLength % table.length] ^ panelKey + panelKey + panelLength) + code);
            panelLength++;
        }
        // Common.mainActivity must be non-null here. A missing id leaves the panel null, and a
        // non-AbsoluteLayout view throws ClassCastException.
        mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(resourceClass, new String(panelChars, 0, panelLength)));
        short nameKey = (short)(PseudoRandom.getSeed() ^ 0xffffa87a);
        short nameStep = (short)(PseudoRandom.getSeed() ^ 0xffff8dbc);
        int[] nameChars = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext())
        {
            int ch = nameCursor.next();
            CharKind kind = CharKind.forChar(ch);
            // Multiplication binds first, so the subtracted amount is (i * nameStep) XOR nameKey.
            // At i = 0 it is nameKey alone.
            nameChars[nameLength] = kind.charOf(kind.codeOf(ch) - (nameLength * nameStep ^ nameKey));
            nameLength++;
        }
        mButtonBarName = new String(nameChars, 0, nameLength);
        String initTag = ScanUtils.decodeOffset("", (short)(SeedSource.getSeedInt() ^ 0x22d5), (short)(SeedSource.getSeedInt() ^ 0x3935));
        short initKey = (short)(XorKeyD.getKey() ^ 0x5f9d);
        int[] initChars = new int["".length()];
        CharCursor initCursor = new CharCursor("");
        int initLength = 0;
        while (initCursor.hasNext())
        {
            int ch = initCursor.next();
            CharKind kind = CharKind.forChar(ch);
            // The key is counted three times plus the index, so key 2 at i = 1 subtracts 7.
            initChars[initLength] = kind.charOf(kind.codeOf(ch) - (initKey + initKey + initKey + initLength));
            initLength++;
        }
        Log.d(initTag, new String(initChars, 0, initLength));
        // Both inherited fields are already assigned when initialisation starts.
        InitialiseButtonBar();
        String doneTag = CryptoUtil.decodeXorStringC("", (short)(PseudoRandom.getSeed() ^ 0xffffb554), (short)(PseudoRandom.getSeed() ^ 0xffffa68b));
        short doneKey = (short)(SeedSource.getSeedInt() ^ 0x246d);
        short doneStep = (short)(SeedSource.getSeedInt() ^ 0x7960);
        int[] doneChars = new int["".length()];
        CharCursor doneCursor = new CharCursor("");
        int doneLength = 0;
        while (doneCursor.hasNext())
        {
            int ch = doneCursor.next();
            CharKind kind = CharKind.forChar(ch);
            int code = kind.codeOf(ch);
            short[] table = KeyTable.TABLE;
            // The addend is table[i % length] XOR (2 * doneKey + i * doneStep). Table lookups wrap
            // through KeyTable.TABLE by the modulo.
            doneChars[doneLength] = kind.charOf((table[doneLength % table.length] ^ doneKey + doneKey + doneLength * doneStep) + code);
            doneLength++;
        }
        Log.d(doneTag, new String(doneChars, 0, doneLength));
    }
   
}
