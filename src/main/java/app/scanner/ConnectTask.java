/*
 * Runnable that sends an address through the reader of a Session4 and reports the outcome to a
 * ResultListener. On run it checks that the session has a reader and a connected connection. When
 * both hold, it writes the address as a record and calls onStart. When either is missing, or
 * writeRecord throws ReaderException, it calls onError with a message built at run time from a
 * seed-derived key.
 */
package app.scanner;

public class ConnectTask
        implements Runnable {

    public final Session4 session;
    public ResultListener callback;
    public String address;

    /**
     * The session is fixed for the life of the task, while the address and the listener are plain
     * fields set here.
     */
    public ConnectTask(Session4 connectTask, String s, ResultListener connectTaskListener) {
        callback = null;
        session = connectTask;
        address = s;
        callback = connectTaskListener;
    }

    @Override
    public void run() {
        // With no reader there is nothing to write through, so this branch reports an error
        // without querying the connection.
        if (!(Session4.getReader(session) == null)) {
            if (!Session4.getConnection(session).isConnected()) {
                // The message is built character by character: each code point is decoded through
                // its CharKind, shifted by the seed-derived key XORed with the index, and encoded
                // back.
                short key = (short)(RandomSource2.getSeedValue() ^ 0x584a);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    codes[n] = kind.encode(kind.decode(ch) - (key ^ n));
                    n++;
                }
                callback.onError(new String(codes, 0, n));
            } else {
                try {
                    // onStart runs only after writeRecord returns without throwing.
                    Session4.getReader(session).writeRecord(address);
                    callback.onStart();
                } catch (ReaderException scannerexception) {
                    // The stack trace is printed before the listener is told of the failure.
                    scannerexception.printStackTrace();
                    short key = (short)(PseudoRandom.getSeed() ^ 0xffffa0dc);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        codes[n] = kind.encode(key + key + key + n + kind.decode(ch));
                        n++;
                    }
                    callback.onError(new String(codes, 0, n));
                }
            }
        } else {
            callback.onError(ScannerHelpers.decodeIndexXor("",
                    (short)(XorKeyD.getKey() ^ 0x33cb),
                    (short)(XorKeyD.getKey() ^ 0x35c1)));
        }
    }
}
