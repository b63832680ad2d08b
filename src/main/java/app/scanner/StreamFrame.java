package app.scanner;

/**
 * The parameters of a change-config tag access (StateOwner.readTagOperation / writeReadOperation), handed
 * through SessionState.keyStore to the reader; the first commit's code sets none of its own.
 */
public class StreamFrame {
    public final StateOwner owner;

    public StreamFrame(StateOwner owner) {
        this.owner = owner;
    }

    public long value;
    public short count;

    public long Qx() {
        return value;
    }

    public short Ax() {
        return count;
    }
}
