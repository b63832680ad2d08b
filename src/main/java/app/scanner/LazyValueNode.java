package app.scanner;

import java.util.List;

/**
 * A node without children (text, comment, declaration, doctype): it holds its value as plain
 * text until it is given attributes, then keeps the value among them under its node name.
 */
public abstract class LazyValueNode extends Node3 {
    public Object value;

    @Override
    public boolean hasAttributes() {
        return value instanceof ScanRecord2;
    }

    @Override
    public ScanRecord2 attributes() {
        if (!hasAttributes()) {
            ScanRecord2 attributes = new ScanRecord2();
            if (value != null) {
                attributes.put(nodeName(), (String) value);
            }
            value = attributes;
        }
        return (ScanRecord2) value;
    }

    public String getValue() {
        return hasAttributes() ? ((ScanRecord2) value).get(nodeName()) : (String) value;
    }

    @Override
    public String baseUri() {
        return parentNode != null ? parentNode.baseUri() : "";
    }

    @Override
    public void dropAttribute(String attributeKey) {
        attributes().remove(attributeKey);
    }

    @Override
    public List<Node3> ensureChildNodes() {
        return ElementNode.EMPTY_NODES;
    }

    @Override
    public int childNodeSize() {
        return 0;
    }

    @Override
    public Node3 clearChildren() {
        return this;
    }

    @Override
    public Node3 cloneWithParent(Node3 parent) {
        LazyValueNode copy = (LazyValueNode) super.cloneWithParent(parent);
        if (hasAttributes()) {
            copy.value = ((ScanRecord2) value).clone();
        }
        return copy;
    }
}
