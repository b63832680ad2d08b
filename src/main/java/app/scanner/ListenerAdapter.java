/*
 * Passes each range change, with its first and last bounds unchanged, to the callback that
 * FileTransfer.getCallback returns for the target transfer.
 */
package app.scanner;

/**
 * Forwards range callbacks to the owner's callback.
 */
public class ListenerAdapter implements RangeListener {

    public final FileTransfer target;

    public ListenerAdapter(FileTransfer target) {
        this.target = target;
    }

    @Override
    public void onRangeChanged(int first, int last) {
        FileTransfer.getCallback(this.target).onRange(first, last);
    }
}
