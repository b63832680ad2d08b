/*
 * Forwards each range change reported through RangeListener, unchanged, to the callback
 * ConnectionTask.getCallback returns for the owning task.
 */
package app.scanner;

public class PositionForwarder implements RangeListener {
    public final ConnectionTask outer;

    public PositionForwarder(ConnectionTask owner) {
        outer = owner;
    }

    @Override
    public void onRangeChanged(int index, int total) {
        ConnectionTask.getCallback(outer).onRange(index, total);
    }
}
