/*
 * List of Node3 created with the given capacity; its checkMutable hook tells the source
 * ElementNode that the content changed.
 */
package app.scanner;

public final class RefreshTask extends GuardedArrayList<Node3> {
    public final ElementNode source;

    public RefreshTask(ElementNode elementNode, int i) {
        super(i);
        this.source = elementNode;
    }

    @Override
    public void checkMutable() {
        this.source.onContentChanged();
    }
}
