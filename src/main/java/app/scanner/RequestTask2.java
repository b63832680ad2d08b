/*
 * Runs a single request against a session's reader and reports the outcome through a
 * ResultListener. run first reports an error if the session has no reader, then one if its
 * connection is not connected. Otherwise it passes payload, topic, qos and timeout to the reader's
 * setSymbolRange and calls onStart once that returns. ReaderException, IOException and
 * ConfigException7 each lead to their own onError message and a printed stack trace. Every error
 * text is rebuilt at run time from a string and seed-derived shorts.
 */
package app.scanner;

import java.io.IOException;

public class RequestTask2 implements Runnable {
    public final Session4 session;

    public String topic = null;

    public String payload = null;

    public int qos = -1;

    public int timeout = -1;

    public ResultListener callback = null;

    public RequestTask2(Session4 session, String topic, String payload, int qos, int timeout, ResultListener callback) {
        this.session = session;
        this.topic = topic;
        this.payload = payload;
        this.qos = qos;
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (Session4.getReader(this.session) == null) {
            ResultListener resultListener = this.callback;
            // key and step are recomputed from the seed on every run, and both feed the
            // per-character shift below.
            short key = (short) (RandomSource2.getSeedValue() ^ 0x34f1);
            short step = (short) (RandomSource2.getSeedValue() ^ 0x798f);
            // The input gives one output entry per character, so this array is always large enough
            // and i never passes its length.
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            // Decode the obfuscated message character by character
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                CharKind kindOf = CharKind.kindOf(nextChar);
                int decoded = kindOf.decode(nextChar);
                short[] keys = KeyTable.keys;
                // The shift cycles through KeyTable.keys by position and XORs each entry with i *
                // step + key, so equal characters at different positions change by different
                // amounts.
                iArr[i] = kindOf.encode(decoded - (keys[i % keys.length] ^ (i * step + key)));
                i++;
            }
            // Only the first i code points are used, which is exactly the number the loop filled.
            resultListener.onError(new String(iArr, 0, i));
        } else if (!Session4.getConnection(this.session).isConnected()) {
            this.callback.onError(ShiftDecoder.decode("",
                    (short) (SeedSource.getSeedInt() ^ 0x5ba0)));
        } else {
            try {
                // The reader takes payload before topic, which is the reverse of the constructor's
                // order.
                Session4.getReader(this.session).setSymbolRange(this.payload, this.topic, this.qos, this.timeout);
                // onStart is reached only when setSymbolRange returns without throwing.
                this.callback.onStart();
            } catch (ReaderException e) {
                e.printStackTrace();
                ResultListener resultListener3 = this.callback;
                short key3 = (short) (XorKeyD.next() ^ 0x7b85);
                short step3 = (short) (XorKeyD.next() ^ 0x17f);
                int[] iArr3 = new int["".length()];
                CharCursor charCursor3 = new CharCursor("");
                int i3 = 0;
                while (charCursor3.hasNext()) {
                    int nextChar3 = charCursor3.nextChar();
                    CharKind kindOf3 = CharKind.kindOf(nextChar3);
                    // Unlike the first loop, this shift uses no key table: it subtracts (i3 *
                    // step3) ^ key3.
                    iArr3[i3] = kindOf3.encode(kindOf3.decode(nextChar3) - ((i3 * step3) ^ key3));
                    i3++;
                }
                resultListener3.onError(new String(iArr3, 0, i3));
            } catch (IOException e2) {
                e2.printStackTrace();
                this.callback.onError(ScanUtils.decodeOffset("",
                        (short) (RandomSource2.getSeedValue() ^ 0x2b71), (short) (RandomSource2.getSeedValue() ^ 0x6da8)));
            } catch (ConfigException7 e3) {
                // Here the error is reported before the stack trace is printed, which is the
                // reverse of the other two handlers.
                this.callback.onError(ApkIntegrityChecker.decodeCipher("", (short) (XorShiftRandom.next() ^ 0x7718)));
                e3.printStackTrace();
            }
        }
    }
}
