/*
 * An Android service that offers no binding: onBind rebuilds a log tag and message from stored
 * text by undoing a per-character shift keyed from PcgRandom and XorShiftRandom, logs them at
 * verbose level, and returns null.
 */
package com.velmelia.rhoelements.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.PcgRandom;
import app.scanner.XorShiftRandom;

public class PluginService extends Service
{
    //Constructor
    public PluginService()
    {
    	//Empty
    }

    /**
     * Will be called for binding. It doesn't support binding so returns null
     */
    @Override
    public IBinder onBind(Intent intent) 
    {
        // Decode the log tag
        short tagKey = (short) (PcgRandom.key() ^ 0x61b7);
        // Character i of the tag is shifted back by (i * tagStep) ^ tagKey; multiplication binds
        // before XOR.
        short tagStep = (short) (PcgRandom.key() ^ 0x6d7f);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.next();
            CharKind kind = CharKind.of(ch);
            // CharKind maps the character to a code within its kind, applies the shift there, and
            // maps back.
            tagCodes[tagLength] = kind.fromCode(kind.toCode(ch) - (tagLength * tagStep ^ tagKey));
            tagLength++;
        }
        String tag = new String(tagCodes, 0, tagLength);

        // Decode the log message
        short messageKey = (short) (XorShiftRandom.key() ^ 0x2749);
        // Character i of the message is shifted by messageOffset minus (messageKey + i).
        short messageOffset = (short) (XorShiftRandom.key() ^ 0xd5a);
        int[] messageCodes = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int ch = messageCursor.next();
            CharKind kind = CharKind.of(ch);
            messageCodes[messageLength] = kind.fromCode(kind.toCode(ch) - (messageKey + messageLength) + messageOffset);
            messageLength++;
        }
        Log.v(tag, new String(messageCodes, 0, messageLength));
        
        // Returning null tells Android that clients cannot bind to this service.
        return null;
    }

   
}
