package app.scanner;

public final class BlockLayout {

    public final int index;
    public final int[] values;
    public final Node3[] segments;

    public BlockLayout(int index, int[] values, int x1, int x2, int y) {
        this.index = index;
        this.values = values;

        this.segments = new Node3[]{
                new Node3(x1, y),
                new Node3(x2, y)
        };
    }

    public int getIndex() {
        return index;
    }

    public int[] getValues() {
        return values;
    }

    public Node3[] getSegments() {
        return segments;
    }
}
