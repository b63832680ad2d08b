/*
 * A background thread that types its string into the focused window through Instrumentation,
 * logging any failure instead of propagating it.
 */
package app.scanner;

import android.app.Instrumentation;

import com.rhomobile.rhodes.Logger;

public class StringSenderThread extends Thread {
    public String stringToSend;

    public StringSenderThread(String string) {
        this.stringToSend = string;
    }

    @Override
    public void run() {
        // Runs off the main thread, where sendStringSync is not allowed to be called; the call
        // blocks until the events are delivered.
        try {
            Instrumentation inst= new Instrumentation();
            inst.sendStringSync(stringToSend);
        } catch (Exception e) {
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x4f6b);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = XorKeyTable.KEYS;
                // The XorKeyTable entries are used in turn because count wraps modulo the table
                // length.
                codes[count] = codec.fromValue((keys[count % keys.length] ^ key + key + count) + value);
                count++;
            }
            Logger.T(new String(codes, 0, count),
                    XorStringDecoder.decodeXorStringTwo("", (short) (KeySeedSource.getKeySeed() ^ 0x1060),
                    (short) (KeySeedSource.getKeySeed() ^ 0x2a63)) + e.getMessage());
        }
    }
}
