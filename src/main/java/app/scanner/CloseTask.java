/*
 * Closes the connection held for a Session4 and then tells the listener. run() reads the
 * connection for owner, closes it, and sets it to null, so a second run skips the close and only
 * calls onStart. If the session has no connection, only the listener is notified. A
 * ReaderException from closing is printed and passed to onError as a message, and onStart is then
 * not called.
 */
package app.scanner;

public class CloseTask extends BaseTask {

    public final Session4 owner;

    public CloseTask(Session4 thread, ResultListener sessionListener) {
        super(thread, sessionListener);

        owner = thread;
    }

    @Override
    public void run() {
        try {
            if (Session4.getConnection(owner) != null) {
                Transport3 manager = Session4.getConnection(owner);
                manager.close();
                Session4.setConnection(owner, null);
            }

            getListener().onStart();

        } catch (ReaderException e) {
            e.printStackTrace();
            ResultListener listener = getListener();
            short key = (short) (PseudoRandom.getSeed() ^ 0xffffaef0);
            short offset = (short) (PseudoRandom.getSeed() ^ 0xffffaf91);
            int[] codePoints = new int["".length()];
            int index = 0;
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); index++) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codePoints[index] = kind.encode(kind.decode(c) - (key + index) - offset);
            }
            listener.onError(new String(codePoints, 0, index));
        }
    }
}
