/*
 * Builds a button bar bound to a layout panel of the main activity. Its log tag, start message and
 * resource name come from inline loops that add or subtract a key-derived offset at each code
 * point, and the other strings come from the crypt decoders. The panel is looked up by resource
 * type and name, the bar name is assigned, and InitialiseButtonBar is called last, with logs
 * marking start, the step before initialisation and the end.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import crypt.CharCodec;
import crypt.CodePointReader;
import crypt.KeyTable;
import crypt.LabelDecoder;
import crypt.MaskSeed;
import crypt.MessageDecoder;
import crypt.NameDecoder;
import crypt.OffsetSeed;
import crypt.SaltSeed;
import crypt.ShiftSeed;
import crypt.TextDecoder;
import crypt.XorSeed;

public class ButtonBar17 extends ButtonBarBase
{
    public ButtonBar17()
    {
        // Log texts and resource names are decoded at runtime
        short tagKey = (short)(XorSeed.getKey() ^ 0xfffffb62);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagCount = 0;
        while (tagReader.hasNext())
        {
            int codePoint = tagReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int code = codec.toCode(codePoint);
            short[] table = KeyTable.VALUES;
            // Addition binds before XOR, so the offset is table[i % length] ^ (2 * tagKey + i);
            // the modulo wraps the table for strings longer than it.
            tagChars[tagCount] = codec.fromCode((table[tagCount % table.length] ^ tagKey + tagKey + tagCount) + code);
            tagCount++;
        }
        String startTag = new String(tagChars, 0, tagCount);
        short startKey = (short)(OffsetSeed.getKey() ^ 0x3d4c);
        short startStep = (short)(OffsetSeed.getKey() ^ 0x72c3);
        int[] startChars = new int["".length()];
        CodePointReader startReader = new CodePointReader("");
        int startCount = 0;
        while (startReader.hasNext())
        {
            int codePoint = startReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Position i subtracts (i * startStep) ^ startKey, since multiplication binds before
            // XOR.
            startChars[startCount] = codec.fromCode(codec.toCode(codePoint) - (startCount * startStep ^ startKey));
            startCount++;
        }
        Log.d(startTag, new String(startChars, 0, startCount));
        Activity mainActivity = Common.mainActivity;
        String resourceType = TextDecoder.decode("", (short)(XorSeed.getKey() ^ 0xffffee03), (short)(XorSeed.getKey() ^ 0xffffc661));
        short resourceKey = (short)(ShiftSeed.getKey() ^ 0xc8c);
        int[] resourceChars = new int["".length()];
        CodePointReader resourceReader = new CodePointReader("");
        int resourceCount = 0;
        while (resourceReader.hasNext())
        {
            int codePoint = resourceReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Position i subtracts 3 * resourceKey + i, so with key 2 the offsets run 6, 7, 8.
            resourceChars[resourceCount] = codec.fromCode(codec.toCode(codePoint) - (resourceKey + resourceKey + resourceKey + resourceCount));
            resourceCount++;
        }
        // A missing view leaves the panel null; a view of another type throws ClassCastException
        // at the cast.
        mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(resourceType,
                new String(resourceChars, 0, resourceCount)));
        mButtonBarName = NameDecoder.decode("", (short)(ShiftSeed.getKey() ^ 0x1619), (short)(ShiftSeed.getKey() ^ 0x4ce));
        Log.d(LabelDecoder.decode("", (short)(SaltSeed.getKey() ^ 0x5019), (short)(SaltSeed.getKey() ^ 0x5b11)), NameDecoder.decode("", (short)(XorSeed.getKey() ^ 0xffffc5a8)));
        // The panel and name are assigned above, so this call sees them.
        InitialiseButtonBar();
        short endKey = (short)(MaskSeed.getKey() ^ 0xfffff691);
        short endStep = (short)(MaskSeed.getKey() ^ 0xffffcd1f);
        int[] endChars = new int["".length()];
        CodePointReader endReader = new CodePointReader("");
        int endCount = 0;
        while (endReader.hasNext())
        {
            int codePoint = endReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Position i adds (i * endStep) ^ endKey; with key 1 and step 1 the offsets run 1, 0,
            // 3, 2.
            endChars[endCount] = codec.fromCode((endCount * endStep ^ endKey) + codec.toCode(codePoint));
            endCount++;
        }
        Log.d(new String(endChars, 0, endCount), MessageDecoder.decode("", (short)(MaskSeed.getKey() ^ 0xffffbbed)));
    }

}
