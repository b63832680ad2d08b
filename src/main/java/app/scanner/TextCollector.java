/*
 * Tree-walk listener that appends the text of every Child node to a caller-supplied StringBuilder
 * in visit order. Only entry into a node does any work, so text collects in the order nodes are
 * reached.
 */
package app.scanner;

public class TextCollector implements ParseListener {

    public final ElementNode element;

    /**
     * Shared with the caller, who reads the collected text from it after the walk.
     */
    public final StringBuilder builder;

    public TextCollector(ElementNode element, StringBuilder builder) {
        this.element = element;
        this.builder = builder;
    }

    @Override
    public void tail(Node3 node, int depth) {
    }

    @Override
    public void head(Node3 node, int depth) {
        if (node instanceof Child) {
            builder.append(((Child) node).getText());
        }
    }

}
