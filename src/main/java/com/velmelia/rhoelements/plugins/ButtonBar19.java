/*
 * Builds a button bar bound to a layout panel of the main activity. The start message, the
 * resource type and the closing tag are rebuilt by inline loops that shift each code point by a
 * key-derived offset. The remaining strings come from the crypt decoders. The panel lookup and bar
 * name come first, then InitialiseButtonBar, with debug logs around it.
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
import crypt.KeyTable;
import crypt.LabelDecoder;
import crypt.MaskSeed;
import crypt.MessageDecoder;
import crypt.NameDecoder;
import crypt.SaltSeed;
import crypt.ShiftSeed;
import crypt.StepSeed;
import crypt.XorSeed;

public class ButtonBar19 extends ButtonBarBase
{
    public ButtonBar19()
    {
        // Log texts and resource names are decoded at runtime
        String startTag = LabelDecoder.decode("", (short)(XorSeed.getKey() ^ 0xffffa970));
        short startKey = (short)(SaltSeed.getKey() ^ 0x405);
        short startOffset = (short)(SaltSeed.getKey() ^ 0x19ec);
        int[] startChars = new int["".length()];
        CodePointReader startReader = new CodePointReader("");
        int startCount = 0;
        while (startReader.hasNext())
        {
            int codePoint = startReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Position i adds startKey + startOffset + i, growing by one per position.
            startChars[startCount] = codec.fromCode(startKey + startCount + codec.toCode(codePoint) + startOffset);
            startCount++;
        }
        Log.d(startTag, new String(startChars, 0, startCount));
        Activity mainActivity = Common.mainActivity;
        short resourceKey = (short)(StepSeed.getKey() ^ 0x6d0a);
        short resourceStep = (short)(StepSeed.getKey() ^ 0x7441);
        int[] resourceChars = new int["".length()];
        CodePointReader resourceReader = new CodePointReader("");
        int resourceCount = 0;
        while (resourceReader.hasNext())
        {
            int codePoint = resourceReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int code = codec.toCode(codePoint);
            short[] table = KeyTable.VALUES;
            // Addition binds before XOR, so the offset is table[i % length] ^ (2 * resourceKey + i
            // * resourceStep); the modulo reuses table entries once i passes the table length.
            resourceChars[resourceCount] = codec.fromCode((table[resourceCount % table.length] ^ resourceKey + resourceKey + resourceCount * resourceStep) + code);
            resourceCount++;
        }
        // The resource type here is the loop result and the resource name comes from NameDecoder;
        // a missing view leaves the panel null, and a view of another type fails the cast.
        mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(new String(resourceChars, 0, resourceCount),
                NameDecoder.decode("", (short)(BaseSeed.getKey() ^ 0x1a7c))));
        mButtonBarName = MessageDecoder.decode("", (short)(MaskSeed.getKey() ^ 0xffffa9a3), (short)(MaskSeed.getKey() ^ 0xffff8e87));
        Log.d(MessageDecoder.decode("", (short)(SaltSeed.getKey() ^ 0x2dc7)), LabelDecoder.unscramble("", (short)(MaskSeed.getKey() ^ 0xffffd76c)));
        // Both fields are assigned above, so this call sees them.
        InitialiseButtonBar();
        short endKey = (short)(ShiftSeed.getKey() ^ 0x972);
        int[] endChars = new int["".length()];
        CodePointReader endReader = new CodePointReader("");
        int endCount = 0;
        while (endReader.hasNext())
        {
            int codePoint = endReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int code = codec.toCode(codePoint);
            short[] table = KeyTable.VALUES;
            // Addition binds before XOR, so position i subtracts table[i % length] ^ (endKey + i).
            endChars[endCount] = codec.fromCode(code - (table[endCount % table.length] ^ endKey + endCount));
            endCount++;
        }
        Log.d(new String(endChars, 0, endCount), NameDecoder.unmask("", (short)(ShiftSeed.getKey() ^ 0x3697)));
    }

}
