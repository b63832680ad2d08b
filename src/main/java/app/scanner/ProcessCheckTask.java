/*
 * Runs a background check on the Binder caller. It takes the calling process id, sends a
 * ReaderOption request for that id and a derived property name through the MessageLogger
 * singleton, and reads the reply detail. If the reply contains a derived marker string, it asks
 * the owning BroadcastHub to schedule a reconnect with zero delay. Every exit path clears the
 * hub's reconnecting flag and returns null.
 */
package app.scanner;

import android.os.AsyncTask;
import android.os.Binder;

public class ProcessCheckTask extends AsyncTask<Void, Void, Boolean> {
    public final BroadcastHub owner;

    public ProcessCheckTask(BroadcastHub bcHub) {
        super();
        
        owner = bcHub;
    }

    @Override
    public Boolean doInBackground(Void... aVoid) {
        int pid;
        try {
            pid = Binder.getCallingPid();
        } catch (Throwable t) {
            BroadcastHub.setReconnecting(owner, false);
            return null;
        }

        String propertyName = StringDecoderB2.decode("", (short) (PcgRandom.getSalt() ^ 0x4611));
        String reply;
        try {
            ReaderOption request = new ReaderOption(pid, propertyName, true);

            MessageLogger.getInstance().sendMessage(request);
            reply = request.getDetail();
        } catch (Throwable t) {
            BroadcastHub.setReconnecting(owner, false);
            return null;
        }

        // Each marker code point is shifted down by twice the key plus its position in the string.
        short markerKey = (short) (KeySourceB.nextInt() ^ 0xffffa988);
        int[] markerChars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            markerChars[length] = decoder.encode(decoder.decode(codePoint) - (markerKey + markerKey + length));
            length++;
        }
        String marker = new String(markerChars, 0, length);

        try {
            if (reply.contains(marker)) {
                owner.scheduleReconnect(0);
            }
        } catch (Throwable t) {
            BroadcastHub.setReconnecting(owner, false);
            return null;
        }

        BroadcastHub.setReconnecting(owner, false);
        return null;
    }
}
