package app.scanner;

/**
 * An index together with one or two items.
 */
public final class ResultGroup {
    public final int index;
    public final IntPair[] items;
    public ResultGroup(int index, IntPair pos1, IntPair pos2, ConstructorMarker marker) {
        this(index, pos1, pos2);
    }
    public ResultGroup(int index, IntPair pos, ConstructorMarker marker) {
        this(index, pos);
    }
    public ResultGroup(int index, IntPair pos) {
        this.index = index;
        this.items = new IntPair[]{pos};
    }
    public ResultGroup(int index, IntPair pos1, IntPair pos2) {
        this.index = index;
        this.items = new IntPair[]{pos1, pos2};
    }

    /**
     * Returns the index.
     *
     * @return index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Returns the items.
     *
     * @return items
     */
    public IntPair[] getItems() {
        return items;
    }
}
