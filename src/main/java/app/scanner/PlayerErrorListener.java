/*
 * Logs errors reported by Android's MediaPlayer under NotificationService2's log tag and leaves
 * them unhandled.
 */
package app.scanner;

import android.media.MediaPlayer;

import com.rhomobile.rhodes.Logger;

public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    /**
     * Kept from the constructor; onError reads the log tag statically from NotificationService2
     * rather than through this reference.
     */
    public final NotificationService2 host;

    public PlayerErrorListener(NotificationService2 service) {
        host = service;
    }

    /**
     * Writes one error line with the what and extra codes between keyed labels. Returning false
     * tells MediaPlayer the error was not handled, and under Android's contract the player's
     * OnCompletionListener is then called.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra)
    {
        String tag = NotificationService2.logTag;
        StringBuilder builder = new StringBuilder();
        short key = (short)(KeySource.getKey() ^ 0x7e4d);
        int[] decodedChars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while(cursor.hasNext())
        {
            int c = cursor.nextChar();
            CharKind ck = CharKind.kindOf(c);
            decodedChars[index] = ck.encode((key ^ index) + ck.decode(c));
            index++;
        }
        Logger.E(tag, builder.append(new String(decodedChars, 0, index)).append(what).append(ScannerHelpers.decodeIndexXor("", (short)(PcgRandom.getSalt() ^ 0x6ed5), (short)(PcgRandom.getSalt() ^ 0x2952))).append(extra).toString());
        return false;
    }
}
