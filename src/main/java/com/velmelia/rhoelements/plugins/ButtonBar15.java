/*
 * Builds a button bar bound to a layout panel of the main activity. The constructor rebuilds its
 * log tags, log messages, the panel's resource type and name, and the bar name at runtime, either
 * through the crypt decoders or through inline loops that shift each code point by an offset
 * derived from a key. The panel is found with RhoExtManager.getResourceId and findViewById, and
 * the bar name is assigned before InitialiseButtonBar is called, with debug logs before and after.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import crypt.BaseSeed;
import crypt.CharCodec;
import crypt.CodePointReader;
import crypt.KeySeed;
import crypt.KeyTable;
import crypt.MaskSeed;
import crypt.MessageDecoder;
import crypt.NameDecoder;
import crypt.OffsetSeed;
import crypt.SaltSeed;
import crypt.ShiftSeed;
import crypt.StepSeed;
import crypt.StringDecoder;
import crypt.TextDecoder;

public class ButtonBar15 extends ButtonBarBase
{
    public ButtonBar15()
    {
        // Log texts and resource names are decoded at runtime
        String startTag = StringDecoder.decode("", (short)(ShiftSeed.getKey() ^ 0x2c5));
        // The short cast keeps 16 bits of each key, and the key is sign-extended again when it
        // enters int arithmetic in the loop.
        short startKey = (short)(MaskSeed.getKey() ^ 0xffff8ac4);
        short startStep = (short)(MaskSeed.getKey() ^ 0xffff87e0);
        // Only the first startCount entries reach the String(int[], int, int) code-point
        // constructor, so unused slots are ignored.
        int[] startChars = new int["".length()];
        CodePointReader startReader = new CodePointReader("");
        int startCount = 0;
        while (startReader.hasNext())
        {
            int codePoint = startReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Multiplication binds before XOR, so position i subtracts (i * startStep) ^ startKey;
            // with key 3 and step 2, position 0 subtracts 3 and position 1 subtracts 2 ^ 3 = 1.
            startChars[startCount] = codec.fromCode(codec.toCode(codePoint) - (startCount * startStep ^ startKey));
            startCount++;
        }
        Log.d(startTag, new String(startChars, 0, startCount));
        Activity mainActivity = Common.mainActivity;
        String resourceType = TextDecoder.decode("", (short)(OffsetSeed.getKey() ^ 0x5869), (short)(OffsetSeed.getKey() ^ 0x3565));
        short resourceKey = (short)(BaseSeed.getKey() ^ 0x1317);
        int[] resourceChars = new int["".length()];
        CodePointReader resourceReader = new CodePointReader("");
        int resourceCount = 0;
        while (resourceReader.hasNext())
        {
            int codePoint = resourceReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Position i subtracts three times the key plus i, so with key 5 the offsets run 15,
            // 16, 17.
            resourceChars[resourceCount] = codec.fromCode(codec.toCode(codePoint) - (resourceKey + resourceKey + resourceKey + resourceCount));
            resourceCount++;
        }
        // findViewById returns null when no view has the id, which leaves the panel null; a view
        // of another type makes the cast throw ClassCastException.
        mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(resourceType,
                new String(resourceChars, 0, resourceCount)));
        mButtonBarName = NameDecoder.decode("", (short)(StepSeed.getKey() ^ 0x99c), (short)(StepSeed.getKey() ^ 0x21cb));
        short tagKey = (short)(OffsetSeed.getKey() ^ 0x5879);
        short tagStep = (short)(OffsetSeed.getKey() ^ 0x2bc9);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagCount = 0;
        while (tagReader.hasNext())
        {
            int codePoint = tagReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int code = codec.toCode(codePoint);
            short[] table = KeyTable.VALUES;
            // Addition binds before XOR, so the offset is table[i % length] ^ (2 * tagKey + i *
            // tagStep), and table entries repeat once i passes the table length.
            tagChars[tagCount] = codec.fromCode((table[tagCount % table.length] ^ tagKey + tagKey + tagCount * tagStep) + code);
            tagCount++;
        }
        String panelTag = new String(tagChars, 0, tagCount);
        short panelKey = (short)(SaltSeed.getKey() ^ 0x1f46);
        int[] panelChars = new int["".length()];
        CodePointReader panelReader = new CodePointReader("");
        int panelCount = 0;
        while (panelReader.hasNext())
        {
            int codePoint = panelReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Position i adds panelKey ^ i, so with key 4 the offsets run 4, 5, 6, 7.
            panelChars[panelCount] = codec.fromCode((panelKey ^ panelCount) + codec.toCode(codePoint));
            panelCount++;
        }
        Log.d(panelTag, new String(panelChars, 0, panelCount));
        // Runs after mButtonBarPanel and mButtonBarName are assigned, so it sees the values set
        // here.
        InitialiseButtonBar();
        short endKey = (short)(MaskSeed.getKey() ^ 0xffffa5e5);
        short endStep = (short)(MaskSeed.getKey() ^ 0xffffe235);
        int[] endChars = new int["".length()];
        CodePointReader endReader = new CodePointReader("");
        int endCount = 0;
        while (endReader.hasNext())
        {
            int codePoint = endReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            endChars[endCount] = codec.fromCode((endCount * endStep ^ endKey) + codec.toCode(codePoint));
            endCount++;
        }
        Log.d(new String(endChars, 0, endCount), MessageDecoder.decode("", (short)(KeySeed.getKey() ^ 0x2dd6)));
    }

}
