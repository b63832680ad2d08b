/*
 * Immutable holder that pairs an index and a value array with a horizontal segment from (x1, y) to
 * (x2, y), stored as two points.
 */
package app.scanner;

public final class BlockLayout {

    public final int index;
    public final int[] values;
    public final FloatPoint[] segments;

    public BlockLayout(int index, int[] values, int x1, int x2, int y) {
        this.index = index;
        this.values = values;

        // Both endpoints share y, so the segment is always horizontal. The getters return these
        // same arrays, so callers can change their contents.
        this.segments = new FloatPoint[]{
                new FloatPoint(x1, y),
                new FloatPoint(x2, y)
        };
    }

    public int getIndex() {
        return index;
    }

    public int[] getValues() {
        return values;
    }

    public FloatPoint[] getSegments() {
        return segments;
    }
}
