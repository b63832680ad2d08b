/*
 * Mutable holder that pairs an int index with a ModeCode payload. Until a setter runs, index is 0
 * and payload is null.
 */
package app.scanner;

public class IndexedPayload {

    public int index;

    public ModeCode payload;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPayload(ModeCode payload) {
        this.payload = payload;
    }

    public int getIndex() {
        return index;
    }

    public ModeCode getPayload() {
        return payload;
    }

}
