/*
 * Collects text into a shared StringBuilder during a tree walk and keeps words apart with spaces.
 * head appends each text node and may add a space when entering an element. tail adds a space
 * after a block element that is followed by a text node. No space is added where the builder
 * already ends in one, as each append first checks Child.endsWithSpace.
 */
package app.scanner;

public class SpaceInsertingVisitor implements ParseListener {
    
    public final StringBuilder builder;

    public final ElementNode root;

    public SpaceInsertingVisitor(ElementNode root, StringBuilder builder) {
        this.root = root;
        this.builder = builder;
    }

    @Override
    public void tail(Node3 node, int depth) {
        // The do-while(false) blocks act as early exits: each break skips adding the space.
        do {
            if (!(node instanceof ElementNode)) break;
            ElementNode element = (ElementNode) node;
            if (!element.isBlock()) break;
            Node3 nextSibling = node.nextSibling();
            do {
                if (!(nextSibling instanceof Child)) break;
                if (Child.endsWithSpace(builder)) break;
                builder.append(' ');
            } while (false);
        } while (false);
    }

    @Override
    public void head(Node3 node, int depth) {
        do {
            if (node instanceof Child) {
                Child text = (Child) node;
                ElementNode.appendText(builder, text);
                break;
            }
            if (!(node instanceof ElementNode)) break;
            ElementNode startElement = (ElementNode) node;
            // A space is added only when the builder already holds text and the element is either
            // a block or has the single tag name compared below.
            appendSpace: do {
                if (builder.length() <= 0) break;
                do {
                    if (startElement.isBlock()) break;
                    String tagName = ElementNode.getTag(startElement).getName();
                    if (!tagName.equals(ApkIntegrityChecker.decodeKeyed("", (short)(ScrambledRandom.getSeedInt() ^ 0x6799)))) break appendSpace;
                } while (false);
                if (Child.endsWithSpace(builder)) break;
                builder.append(' ');
            } while (false);
        } while (false);
    }//end_method

}
