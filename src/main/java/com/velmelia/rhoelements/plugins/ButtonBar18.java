/*
 * Builds a button bar bound to a layout panel of the main activity. Most of its strings come from
 * inline loops that add or subtract a key-derived offset at each code point. The rest come from
 * the decoders' unmask and decode calls. The panel is found from the decoded resource type and
 * name, the bar name is built, and InitialiseButtonBar runs after both are set, between two debug
 * logs.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import crypt.CharCodec;
import crypt.CodePointReader;
import crypt.KeySeed;
import crypt.LabelDecoder;
import crypt.MaskSeed;
import crypt.MessageDecoder;
import crypt.OffsetSeed;
import crypt.ShiftSeed;
import crypt.StepSeed;
import crypt.TextDecoder;
import crypt.XorSeed;

public class ButtonBar18 extends ButtonBarBase
{
    public ButtonBar18()
    {
        // Log texts and resource names are decoded at runtime
        String startTag = MessageDecoder.decode("", (short)(StepSeed.getKey() ^ 0x1e3d));
        short startKey = (short)(ShiftSeed.getKey() ^ 0x796f);
        int[] startChars = new int["".length()];
        CodePointReader startReader = new CodePointReader("");
        int startCount = 0;
        while (startReader.hasNext())
        {
            int codePoint = startReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Position i adds 3 * startKey + i, so with key 1 the offsets run 3, 4, 5.
            startChars[startCount] = codec.fromCode(startKey + startKey + startKey + startCount + codec.toCode(codePoint));
            startCount++;
        }
        Log.d(startTag, new String(startChars, 0, startCount));
        Activity mainActivity = Common.mainActivity;
        // The resource type comes from unmask, while the resource name is built by the loop below.
        String resourceType = LabelDecoder.unmask("", (short)(OffsetSeed.getKey() ^ 0x7d96));
        short resourceKey = (short)(XorSeed.getKey() ^ 0xffffd179);
        int[] resourceChars = new int["".length()];
        CodePointReader resourceReader = new CodePointReader("");
        int resourceCount = 0;
        while (resourceReader.hasNext())
        {
            int codePoint = resourceReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Position i adds resourceKey + i, one more for each later position.
            resourceChars[resourceCount] = codec.fromCode(resourceKey + resourceCount + codec.toCode(codePoint));
            resourceCount++;
        }
        // With no view for the id the panel stays null, and a view of another type makes the
        // AbsoluteLayout cast throw.
        mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(RhoExtManager.getResourceId(resourceType,
                new String(resourceChars, 0, resourceCount)));
        short nameKey = (short)(ShiftSeed.getKey() ^ 0x78c8);
        int[] nameChars = new int["".length()];
        CodePointReader nameReader = new CodePointReader("");
        int nameCount = 0;
        while (nameReader.hasNext())
        {
            int codePoint = nameReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Position i adds 2 * nameKey + i; with key 4 the offsets run 8, 9, 10.
            nameChars[nameCount] = codec.fromCode(nameKey + nameKey + nameCount + codec.toCode(codePoint));
            nameCount++;
        }
        mButtonBarName = new String(nameChars, 0, nameCount);
        short panelKey = (short)(MaskSeed.getKey() ^ 0xffff8d26);
        int[] panelChars = new int["".length()];
        CodePointReader panelReader = new CodePointReader("");
        int panelCount = 0;
        while (panelReader.hasNext())
        {
            int codePoint = panelReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Subtracts 2 * panelKey + i, the same offset shape the name loop adds.
            panelChars[panelCount] = codec.fromCode(codec.toCode(codePoint) - (panelKey + panelKey + panelCount));
            panelCount++;
        }
        Log.d(new String(panelChars, 0, panelCount), TextDecoder.unmask("", (short)(ShiftSeed.getKey() ^ 0x1f91), (short)(ShiftSeed.getKey() ^ 0x4679)));
        // Runs only after mButtonBarPanel and mButtonBarName have been assigned.
        InitialiseButtonBar();
        short endKey = (short)(KeySeed.getKey() ^ 0x4b6a);
        int[] endChars = new int["".length()];
        CodePointReader endReader = new CodePointReader("");
        int endCount = 0;
        while (endReader.hasNext())
        {
            int codePoint = endReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Position i subtracts endKey + i, so with key 7 the offsets run 7, 8, 9.
            endChars[endCount] = codec.fromCode(codec.toCode(codePoint) - (endKey + endCount));
            endCount++;
        }
        Log.d(new String(endChars, 0, endCount), MessageDecoder.unmask("", (short)(XorSeed.getKey() ^ 0xffff93ef), (short)(XorSeed.getKey() ^ 0xffff8a28)));
    }

}
