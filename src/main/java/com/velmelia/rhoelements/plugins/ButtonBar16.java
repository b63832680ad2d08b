/*
 * Builds a button bar bound to a layout panel of the main activity, taking its log texts, resource
 * type, resource name and bar name from the crypt decoders or from one inline code-point loop. The
 * panel and bar name are assigned first, and InitialiseButtonBar then runs between a log before
 * initialisation and a closing log.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import crypt.BaseSeed;
import crypt.CharCodec;
import crypt.CodePointReader;
import crypt.KeySeed;
import crypt.LabelDecoder;
import crypt.MaskSeed;
import crypt.MessageDecoder;
import crypt.NameDecoder;
import crypt.SaltSeed;
import crypt.ShiftSeed;
import crypt.StringDecoder;
import crypt.TextDecoder;
import crypt.XorSeed;

public class ButtonBar16 extends ButtonBarBase
{
    public ButtonBar16()
    {
        // Log texts and resource names are decoded at runtime
        Log.d(StringDecoder.decode("", (short)(BaseSeed.getKey() ^ 0x1b9a)), StringDecoder.decode("", (short)(KeySeed.getKey() ^ 0x2eb7), (short)(KeySeed.getKey() ^ 0x747f)));
        // The id comes from a decoded type and name; a missing view leaves the panel null, and a
        // view of another type fails the AbsoluteLayout cast.
        mButtonBarPanel = (AbsoluteLayout) Common.mainActivity.findViewById(RhoExtManager.getResourceId(TextDecoder.decode("", (short)(MaskSeed.getKey() ^ 0xffff9cc9), (short)(MaskSeed.getKey() ^ 0xffffd3e2)),
                LabelDecoder.decode("", (short)(SaltSeed.getKey() ^ 0x504a))));
        short nameKey = (short)(XorSeed.getKey() ^ 0xffffce0a);
        short nameOffset = (short)(XorSeed.getKey() ^ 0xfffff9ae);
        int[] nameChars = new int["".length()];
        CodePointReader nameReader = new CodePointReader("");
        int nameCount = 0;
        while (nameReader.hasNext())
        {
            int codePoint = nameReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The offset nameKey + nameOffset + i grows by one per position, so with a key sum of
            // 10 it runs 10, 11, 12.
            nameChars[nameCount] = codec.fromCode(nameKey + nameCount + codec.toCode(codePoint) + nameOffset);
            nameCount++;
        }
        mButtonBarName = new String(nameChars, 0, nameCount);
        Log.d(LabelDecoder.decode("", (short)(KeySeed.getKey() ^ 0x4747), (short)(KeySeed.getKey() ^ 0x5883)), NameDecoder.decode("", (short)(MaskSeed.getKey() ^ 0xffffea40)));
        // Both fields are set before this call, so it sees this constructor's panel and name.
        InitialiseButtonBar();
        String endTag = MessageDecoder.decode("", (short)(MaskSeed.getKey() ^ 0xfffff356), (short)(MaskSeed.getKey() ^ 0xffffda0f));
        short endKey = (short)(ShiftSeed.getKey() ^ 0x2f1b);
        int[] endChars = new int["".length()];
        CodePointReader endReader = new CodePointReader("");
        int endCount = 0;
        while (endReader.hasNext())
        {
            int codePoint = endReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Position i subtracts endKey ^ i; with key 6 that is 6, 7, 4, 5 for i = 0 to 3.
            endChars[endCount] = codec.fromCode(codec.toCode(codePoint) - (endKey ^ endCount));
            endCount++;
        }
        Log.d(endTag, new String(endChars, 0, endCount));
    }

}
