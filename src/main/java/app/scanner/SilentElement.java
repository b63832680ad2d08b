package app.scanner;

/**
 * An element that wraps nodes moved out of another element, at that element's level and place
 * (see WrapVisitor); a wrapper is not wrapped again.
 */
public class SilentElement extends ElementNode {
    public final int row;
    public final int column;

    public SilentElement(ElementTag tag, int row, int column) {
        super(tag, null, null);
        this.row = row;
        this.column = column;
    }

    @Override
    public int getRow() {
        return row;
    }

    @Override
    public int getColumn() {
        return column;
    }

    public void addChild(Node3 child) {
        appendChild(child);
    }
}
