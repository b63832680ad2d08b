/*
 * MediaPlayer error callback that writes one error log line carrying the error code, then releases
 * the owning ScanHandler2 through its static release method.
 */
package app.scanner;

import android.media.MediaPlayer;

import com.rhomobile.rhodes.Logger;

public class PlayerErrorListener2 implements MediaPlayer.OnErrorListener {
    /**
     * The handler that is released whenever the player reports an error.
     */
    public final ScanHandler2 handler;

    public PlayerErrorListener2(ScanHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        short key = (short) (SeedKeyC.getSeedValue() ^ 0x6c30);
        short step = (short) (SeedKeyC.getSeedValue() ^ 0x4b42);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Builds the log tag by adding (position × step) XOR key to each code point, with both
            // key and step taken from SeedKeyC.
            chars[index] = codec.fromInt((index * step ^ key) + codec.toInt(ch));
            index++;
        }
        // Only what is appended to the message; extra is not logged.
        Logger.E(new String(chars, 0, index),
                StringDecoderB.decodeWithKey("",
                        (short) (KeySeedB.getKey() ^ 0x7567)) + what);
        ScanHandler2.release(handler);
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call its
        // completion listener.
        return true;
    }

}
