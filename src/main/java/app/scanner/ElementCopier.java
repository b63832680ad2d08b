package app.scanner;

/**
 * ParseListener that copies accepted nodes into a target element.
 */
public final class ElementCopier implements ParseListener {

    public final CopySource source;

    public int copiedCount;
    public final ElementNode sourceRoot;
    public ElementNode currentParent;

    public ElementCopier(CopySource source, ElementNode sourceRoot, ElementNode targetParent, ParseOptions pp) {
        this(source, sourceRoot, targetParent);
    }

    public static int getCopiedCount(ElementCopier copier) {
        return copier.copiedCount;
    }

    public ElementCopier(CopySource source, ElementNode sourceRoot, ElementNode targetParent) {
        this.source = source;
        copiedCount = 0;
        this.sourceRoot = sourceRoot;
        this.currentParent = targetParent;
    }

    @Override
    public void head(Node3 node, int depth) {
        if (node instanceof ElementNode) {
            ElementNode el = (ElementNode)node;
            if (CopySource.filterFor(source).accepts(el.getTagName())) {
                // Copy this element  (make a shallow copy of source element)
                CopyResult copyResult = CopySource.copyElement(source, el);
                el = copyResult.element;
                // Append the new element to the parent of the following elements
                currentParent.appendChild(el);

                copiedCount += copyResult.count;
                // The current parent element will be the most recently created element now
                currentParent = el;
            } else if (node != sourceRoot) {
                copiedCount++;
            }
        } else if (node instanceof Child) {
            Child childNode = (Child) node;
            Child copyNode = new Child(childNode.getContent());
            currentParent.appendChild(copyNode);
        } else if (node instanceof TextNode && CopySource.filterFor(source).accepts(node.getParentNode().nodeName())) {
            TextNode txtNode = (TextNode)node;
            TextNode newNode = new TextNode(txtNode.getText());
            currentParent.appendChild(newNode);
        } else {
            copiedCount++;
        }
    }

    @Override
    public void tail(Node3 node, int depth) {
        // Move one level up when the node is an element accepted by the filter, so that
        // subsequently created elements are nested in the correct parent.
        if (node instanceof ElementNode) {
            if (CopySource.filterFor(source).accepts(node.nodeName())) {
                currentParent = currentParent.getParentNode();
            }
        }
    }
}
