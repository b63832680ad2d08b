/*
 * Mutable holder of a long value with int start and end bounds, exposed through getters and
 * setters. Nothing checks that start is at most end.
 */
package app.scanner;

public class IntRange {

    public long value;

    public int start;

    public int end;

    /**
     * The fields keep their defaults of 0.
     */
    public IntRange(RfidReaderOps rfidReaderOps) {
        super();
    }

    /**
     * The Long is unboxed on assignment, so passing null throws NullPointerException.
     */
    public IntRange(RfidReaderOps rfidReaderOps, Long value, int start, int end) {
        this.value = value;
        this.start = start;
        this.end = end;
    }

    public int getEnd() {
        return this.end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getStart() {
        return this.start;
    }

    public long getValue() {
        return this.value;
    }
}
