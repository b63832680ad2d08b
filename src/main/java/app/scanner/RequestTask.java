/*
 * Runs one request as a Runnable. It checks that the session has a reader and a connected
 * transport, fetches the reader's processor, sends the payload text and hands the reply to the
 * listener. Every path that finishes normally calls the listener exactly once: onComplete with a
 * message on any failure, or onData with a table on success. The constructor sets the fields, and
 * run only reads them.
 */
package app.scanner;

import java.util.Hashtable;
import java.util.LinkedList;

/**
 * Sends the payload over the session's transport and reports the reply to the listener.
 */
public class RequestTask implements Runnable {
    public final Session4 connection;
    public String payload = null;
    public ResultListener listener = null;

    public RequestTask(Session4 connection, String payload, ResultListener listener) {
        this.connection = connection;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The checks run in order, missing reader first and then a disconnected transport, so the
        // later branches run only once a reader is present and the transport reports connected.
        if (Session4.getReader(connection) == null) {
            String m = ApkIntegrityChecker.decodeCipher("", (short) (MersenneTwister.nextInt() ^ 0xffffff5d));
            listener.onComplete(m);
        } else if (!Session4.getConnection(connection).isConnected()) {
            String m = CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 0x23e3), (short) (ScrambledRandom.getSeedInt() ^ 0xdce));
            listener.onComplete(m);
        } else {
            ProcessorBase si;
            try {
                si = Session4.getReader(connection).getReader();
            } catch (ReaderException | ScannerException t) {
                t.printStackTrace();
                String m = ScannerHelpers.decodeXorIndex("", (short) (MersenneTwister.nextInt() ^ 0xffffa329));
                listener.onComplete(m);
                return;
            }

            // A processor that is not ready gets a message instead of a send.
            if (si.ready) {
                try {
                    // The payload is encoded with the platform default charset, and the reply is
                    // turned back into text the same way below; the two 2000 arguments and the
                    // null go to sendText as given.
                    byte[] b = Session4.getConnection(connection).sendText(payload.getBytes(), 2000, 2000, (String) null);

                    // The table always holds this one fixed entry, even when the reply is null or
                    // empty.
                    Hashtable result = new Hashtable();
                    {
                        String key = ApkIntegrityChecker.decodeMixed("", (short) (SeedSource.getSeedInt() ^ 0x43a8), (short) (SeedSource.getSeedInt() ^ 0x548b));
                        String value = CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ 0xffffa57a));
                        result.put(key, value);
                    }
                    // Reply entries are added only for a non-empty reply: first its text form,
                    // then its raw bytes as a list.
                    if (b != null && b.length > 0) {
                        String s = new String(b);
                        {
                            // Decode the key for the reply text
                            short base = (short) (XorShiftRandom.getSeedInt() ^ 0x5df5);
                            short step = (short) (XorShiftRandom.getSeedInt() ^ 0x1010);
                            int[] decChars = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int c = cursor.nextChar();
                                CharKind kind = CharKind.kindOf(c);
                                decChars[index] = kind.encode((index * step ^ base) + kind.decode(c));
                                index++;
                            }
                            String key = new String(decChars, 0, index);
                            result.put(key, s);
                        }
                        {
                            LinkedList list = new LinkedList();
                            for (int i = 0; i < b.length; i++) {
                                // Java bytes are signed, so a reply byte 0xFF is stored as Integer
                                // -1 and 0x41 as 65.
                                list.add(new Integer(b[i]));
                            }
                            {
                                String key = ApkIntegrityChecker.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x7292));
                                result.put(key, list);
                            }
                        }
                    }
                    listener.onData(result);
                } catch (ReaderException t) {
                    t.printStackTrace();
                    String m = ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 0x6f99));
                    listener.onComplete(m);
                }
            } else {
                // Decode the message for a device that is not ready
                short base = (short) (PcgRandom.getSalt() ^ 0x40a1);
                int[] decChars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    // The offset grows by one per position: base at index 0, base + 1 at index 1.
                    decChars[index] = kind.encode(base + index + kind.decode(c));
                    index++;
                }
                String m = new String(decChars, 0, index);
                listener.onComplete(m);
            }
        }
    }
}
