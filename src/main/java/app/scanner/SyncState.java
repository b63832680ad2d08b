/*
 * Mutable holder pairing a long value with a boolean flag; the one-argument constructor starts at
 * 0 and false, the other takes both values.
 */
package app.scanner;

public class SyncState {
    public long value;
    public boolean flag;

    public SyncState(RfidReader state) {
        this.value = 0L;
        this.flag = false;
    }

    public SyncState(RfidReader state, long value, boolean flag) {

        this.value = value;
        this.flag = flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }
}
