/*
 * Fills the two fields inherited from ButtonBarBase and then hands off to its InitialiseButtonBar.
 * Each log tag, message, resource class and resource name is decoded at run time, either by a
 * helper call or by an inline character loop. The panel view is resolved in the main activity
 * through RhoExtManager.getResourceId, and the constructor logs before and after initialisation.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.MersenneTwister;
import app.scanner.ScannerHelpers;
import app.scanner.CharCursor;
import app.scanner.ScrambledRandom;
import app.scanner.PcgRandom;
import app.scanner.SeedSource;
import app.scanner.CryptoUtil;
import app.scanner.PseudoRandom;
import app.scanner.KeyTable;
import app.scanner.CharKind;
import app.scanner.XorShiftRandom;
import app.scanner.Mixer;

public class ButtonBar7 extends ButtonBarBase
{
    public ButtonBar7()
    {
        // All strings are stored obfuscated and decoded at runtime.
        short tagKey = (short)(SeedSource.getSeedInt() ^ 0x7638);
        // Each key is a seed value XORed with a constant and cast to short, which keeps only the
        // low 16 bits: a seed of 0x12345 gives 0x1557D, stored as 0x557D.
        short tagShift = (short)(SeedSource.getSeedInt() ^ 0x2449);
        // The loop writes exactly one character per input character, so the array matches the
        // input length and tagLength bounds the String built for the tag.
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext())
        {
            int ch = tagCursor.next();
            CharKind kind = CharKind.forChar(ch);
            // The character at position i is lowered by tagKey + i and then by tagShift. With key
            // 3 and shift 2, index 1 drops by 6.
            tagChars[tagLength] = kind.charOf(kind.codeOf(ch) - (tagKey + tagLength) - tagShift);
            tagLength++;
        }
        Log.d(new String(tagChars, 0, tagLength), ScannerHelpers.decodeSubtract("", (short)(PseudoRandom.getSeed() ^ 0xffffdb5d)));
        // Common.mainActivity must already be set, because a null value makes findViewById throw
        // NullPointerException.
        Activity mainActivity = Common.mainActivity;
        String resourceClass = ScannerHelpers.decodeAddDifference("", (short)(PcgRandom.getSalt() ^ 0x3b04), (short)(PcgRandom.getSalt() ^ 0x2efd));
        short panelKey = (short)(MersenneTwister.getSeed() ^ 0xffff8e62);
        short panelStep = (short)(MersenneTwister.getSeed() ^ 0xffffbd3d);
        int[] panelChars = new int["".length()];
        CharCursor panelCursor = new CharCursor("");
        int panelLength = 0;
        while (panelCursor.hasNext())
        {
            int ch = panelCursor.next();
            CharKind kind = CharKind.forChar(ch);
            int code = kind.codeOf(ch);
            short[] table = KeyTable.TABLE;
            // Since * and + bind tighter than ^, the amount subtracted is table[i % length] XOR (i
            // * panelStep + panelKey), and the modulo cycles through KeyTable.TABLE.
            panelChars[panelLength] = kind.charOf(code - (table[panelLength % table.length] ^ panelLength * panelStep + panelKey));
            panelLength++;
        }
        // If no view has the id, findViewById returns null and mButtonBarPanel stays null. A view
        // of another type makes the cast throw ClassCastException.
        mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(resourceClass, new String(panelChars, 0, panelLength)));
        mButtonBarName = Mixer.decodeStringTable("", (short)(ScrambledRandom.getSeedInt() ^ 0x2acb));
        String initTag = Mixer.decodeStringTwoKeys("", (short)(XorShiftRandom.getSeedInt() ^ 0x28b7), (short)(XorShiftRandom.getSeedInt() ^ 0x79df));
        short initKey = (short)(SeedSource.getSeedInt() ^ 0x635c);
        short initShift = (short)(SeedSource.getSeedInt() ^ 0x781e);
        int[] initChars = new int["".length()];
        CharCursor initCursor = new CharCursor("");
        int initLength = 0;
        while (initCursor.hasNext())
        {
            int ch = initCursor.next();
            CharKind kind = CharKind.forChar(ch);
            initChars[initLength] = kind.charOf(kind.codeOf(ch) - (initKey + initLength) + initShift);
            initLength++;
        }
        Log.d(initTag, new String(initChars, 0, initLength));
        // Panel and name are assigned first so the inherited initialisation runs with both in
        // place.
        InitialiseButtonBar();
        short doneKey = (short)(XorShiftRandom.getSeedInt() ^ 0x7c2);
        int[] doneChars = new int["".length()];
        CharCursor doneCursor = new CharCursor("");
        int doneLength = 0;
        while (doneCursor.hasNext())
        {
            int ch = doneCursor.next();
            CharKind kind = CharKind.forChar(ch);
            // The key counts three times: with doneKey 5, index 2 is lowered by 5 + 5 + 5 + 2 =
            // 17.
            doneChars[doneLength] = kind.charOf(kind.codeOf(ch) - (doneKey + doneKey + doneKey + doneLength));
            doneLength++;
        }
        Log.d(new String(doneChars, 0, doneLength), CryptoUtil.decodeXorStringC("", (short)(PseudoRandom.getSeed() ^ 0xfffffe14), (short)(PseudoRandom.getSeed() ^ 0xffffb0ce)));
    }
   
}
