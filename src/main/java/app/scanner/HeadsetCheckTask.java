/*
 * Watches the wired-headset state and reacts when it changes. doInBackground polls the
 * AudioManager once a second until its reading differs from the flag stored in FileTransfer2, then
 * returns one of two decoded status strings for the new state. onPostExecute updates
 * FileTransfer2's status and connected flag, then either starts the monitor when a sound file
 * exists or clears the running flags. After that it launches a fresh task, so the checks run as an
 * endless chain of tasks.
 */
package app.scanner;

import android.os.AsyncTask;

public class HeadsetCheckTask extends AsyncTask<String, Void, String> {
    public final FileTransfer2 monitor;

    public HeadsetCheckTask(FileTransfer2 monitor) {
        this.monitor = monitor;
    }

    @Override
    public String doInBackground(String... file_name) {
        String result;
        boolean plugged = false;
        while (!false) {
            if (0 != 0) {
                return TextDecoder.decode("", (short) (SeedStore.getSeedValue() ^ 0x270b));
            }
            // The reading is compared with the stored flag, not with the previous poll, so the
            // loop ends only when the state differs from what FileTransfer2 last recorded.
            boolean current = this.monitor.audioManager.isWiredHeadsetOn();
            if (FileTransfer2.isHeadsetConnected() != current) {
                plugged = current;
                break;
            }
            // Interruptions and other sleep failures are ignored, and polling simply continues.
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
        }
        if (plugged) {
            result = CharDecoder.decode("", (short) (XorKeyD.getSeedValue() ^ 0x1ff3));
        } else {
            short key = (short) (SeedSource.getSeedValue() ^ 0xffffd86a);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[count] = codec.fromValue(key + key + count + codec.toValue(codePoint));
                count++;
            }
            result = new String(codes, 0, count);
        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        // The branch depends on whether result equals a decoded constant, so the two strings built
        // in doInBackground must stay in step with it.
        if (result.equals(SymbolDecoder.decode("", (short) (SeedProvider.getSeedValue() ^ 0xf4f)))) {
            FileTransfer2.setStatus(PairKeyDecoder.decode("", (short) (SeedHolder.getSeedValue() ^ 0x587f), (short) (SeedHolder.getSeedValue() ^ 0x3c06)));
            FileTransfer2.setHeadsetConnected(true);
            if (FileTransfer2.hasSoundFile(this.monitor)) {
                // Always true here, because the flag was set just above.
                if (FileTransfer2.isHeadsetConnected()) {
                    this.monitor.start();
                }
            } else {
                short key = (short) (SeedProvider.getSeedValue() ^ 0x5abb);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count));
                    count++;
                }
                FileTransfer2.setStatus(new String(codes, 0, count));
            }
        } else {
            // This status is overwritten by the second setStatus below. The disconnected path
            // clears the connected, active and running flags together.
            FileTransfer2.setStatus(StringDecoder.decodeAddDifference("", (short) (XorKeyD.getSeedValue() ^ 0x3625), (short) (XorKeyD.getSeedValue() ^ 0x79ea)));
            FileTransfer2.setHeadsetConnected(false);
            FileTransfer2.active = false;
            FileTransfer2.setRunning(false);
            short key = (short) (XorKeyD.getSeedValue() ^ 0x46d2);
            short step = (short) (XorKeyD.getSeedValue() ^ 0x7c57);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.KEYS;
                codes[count] = codec.fromValue(value - (table[count % table.length] ^ count * step + key));
                count++;
            }
            FileTransfer2.setStatus(new String(codes, 0, count));
        }
        // Rescheduling after either branch keeps monitoring alive; without it, headset tracking
        // stops after one change.
        new HeadsetCheckTask(this.monitor).execute(new String[0]);
    }
}
