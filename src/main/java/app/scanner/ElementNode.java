package app.scanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import scanner.ResultList;

/**
 * An element of the page tree: its tag, attributes and child nodes.
 */
public class ElementNode extends Node3 implements DomNode {
    public static final List<Node3> EMPTY_NODES = Collections.emptyList();

    public ElementTag tag;
    public String baseUri;
    public ScanRecord2 attributes;
    public List<Node3> childNodes = EMPTY_NODES;
    public List<ElementNode> childElementCache;

    public ElementNode(ElementTag tag, String baseUri, ScanRecord2 attributes) {
        Preconditions2.checkNotNull(tag);
        this.tag = tag;
        this.baseUri = baseUri;
        this.attributes = attributes;
    }

    public static ElementTag getTag(ElementNode element) {
        return element.tag;
    }

    public static void appendText(StringBuilder accum, Child text) {
        String value = text.getText();
        if (preservesWhitespace(text.getParentNode()) || text instanceof TextElement) {
            accum.append(value);
        } else {
            StringUtil.appendCollapsed(accum, value, Child.endsWithSpace(accum));
        }
    }

    public static boolean preservesWhitespace(Node3 node) {
        if (node instanceof ElementNode) {
            ElementNode element = (ElementNode) node;
            for (int i = 0; i < 6 && element != null; i++) {
                if (element.tag.preservesWhitespace()) {
                    return true;
                }
                element = element.parent();
            }
        }
        return false;
    }

    @Override
    public String nodeName() {
        return tag.getName();
    }

    public ElementTag tag() {
        return tag;
    }

    public String tagName() {
        return tag.getName();
    }

    public String getTagName() {
        return tag.getName();
    }

    public String getName() {
        return tag.getName();
    }

    public boolean isBlock() {
        return tag.isBlock();
    }

    @Override
    public ScanRecord2 attributes() {
        if (attributes == null) {
            attributes = new ScanRecord2();
        }
        return attributes;
    }

    @Override
    public boolean hasAttributes() {
        return attributes != null;
    }

    @Override
    public void dropAttribute(String attributeKey) {
        attributes().remove(attributeKey);
    }

    /** Whether the element holds the attribute (names compared ignoring case). */
    public boolean hasAttribute(String attributeKey) {
        return hasAttributes() && attributes.hasKeyIgnoreCase(attributeKey);
    }

    /** The attribute's value as the page gives it, or "" where the element has none. */
    @Override
    public String getAttribute(String attributeKey) {
        return hasAttributes() ? attributes.getIgnoreCase(attributeKey) : "";
    }

    @Override
    public String baseUri() {
        if (baseUri != null) {
            return baseUri;
        }
        return parentNode != null ? parentNode.baseUri() : "";
    }

    public String getBaseUri() {
        return baseUri();
    }

    @Override
    public List<Node3> ensureChildNodes() {
        if (childNodes == EMPTY_NODES) {
            childNodes = new RefreshTask(this, 4);
        }
        return childNodes;
    }

    @Override
    public int childNodeSize() {
        return childNodes.size();
    }

    /** The child elements (see children() for them as a list that selection takes). */
    public List<ElementNode> childNodes() {
        return Collections.unmodifiableList(childElements());
    }

    @Override
    public Node3 clearChildren() {
        childNodes.clear();
        return this;
    }

    @Override
    public void onContentChanged() {
        childElementCache = null;
    }

    public List<ElementNode> childElements() {
        if (childElementCache == null) {
            List<ElementNode> elements = new ArrayList<>();
            for (Node3 node : childNodes) {
                if (node instanceof ElementNode) {
                    elements.add((ElementNode) node);
                }
            }
            childElementCache = elements;
        }
        return childElementCache;
    }

    public ElementList children() {
        return new ElementList(childElements());
    }

    public ElementList getChildren() {
        return children();
    }

    public ElementNode getChild(int index) {
        return childElements().get(index);
    }

    public ElementNode parent() {
        return (ElementNode) parentNode;
    }

    @Override
    public ElementNode getParentNode() {
        return (ElementNode) parentNode;
    }

    public ElementNode getParent() {
        return (ElementNode) parentNode;
    }

    /** The element's index among its parent's child elements. */
    public int getIndex() {
        ElementNode parent = parent();
        return parent == null ? 0 : parent.childElements().indexOf(this);
    }

    public int siblingIndex() {
        return getIndex();
    }

    /** The element's level in the tree: how many elements enclose it. */
    public int getRow() {
        int row = 0;
        for (ElementNode parent = parent(); parent != null; parent = parent.parent()) {
            row++;
        }
        return row;
    }

    /** The element's place in its level: its index among its parent's child elements. */
    public int getColumn() {
        return getIndex();
    }

    public HtmlDocument getDocument() {
        return ownerDocument();
    }

    public ElementNode appendChild(Node3 child) {
        Preconditions2.checkNotNull(child);
        reparent(child);
        ensureChildNodes();
        childNodes.add(child);
        child.setSiblingIndex(childNodes.size() - 1);
        return this;
    }

    public ElementNode appendElement(String tagName) {
        ElementNode child = new ElementNode(ElementTag.of(tagName, ParseOptions.PLAIN), baseUri(), null);
        appendChild(child);
        return child;
    }

    @Override
    public ElementList select(String cssQuery) {
        return ElementSelector.select(cssQuery, this);
    }

    public ResultList query(String cssQuery) {
        return StreamWrappers.wrapReader(QueryParser.parse(cssQuery), this);
    }

    public ElementList selectElements(String cssQuery) {
        return select(cssQuery);
    }

    public boolean matches(String cssQuery) {
        return QueryParser.parse(cssQuery).matches(this, this);
    }

    /** Whether the element's own text holds a match of the regular expression. */
    public boolean matchesPattern(String pattern) {
        return Pattern.compile(pattern).matcher(ownText()).find();
    }

    /** The combined text of this element and all its children, white space normalised. */
    public String text() {
        StringBuilder accum = StringUtil.borrowBuilder();
        TreeWalker.traverse(new SpaceInsertingVisitor(this, accum), this);
        return StringUtil.releaseBuilder(accum).trim();
    }

    public String getText() {
        return text();
    }

    /** The text of this element's own text children, not of its descendants. */
    public String ownText() {
        StringBuilder accum = StringUtil.borrowBuilder();
        for (Node3 child : childNodes) {
            if (child instanceof Child) {
                appendText(accum, (Child) child);
            }
        }
        return StringUtil.releaseBuilder(accum).trim();
    }

    /** The whole text of the element's text nodes, joined as it stands. */
    public String getValue() {
        StringBuilder accum = StringUtil.borrowBuilder();
        TreeWalker.traverse(new TextCollector(this, accum), this);
        return StringUtil.releaseBuilder(accum);
    }

    public String html() {
        StringBuilder accum = StringUtil.borrowBuilder();
        for (Node3 child : childNodes) {
            child.outerHtmlTo(accum);
        }
        String html = StringUtil.releaseBuilder(accum);
        return DocumentHelper2.extractInfo(this).isPrettyPrint() ? html.trim() : html;
    }

    public String toHtml() {
        return html();
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        if (out.isPrettyPrint() && (tag.isBlock() || out.isOutline()) && siblingIndex > 0) {
            indent(accum, depth, out);
        }
        accum.append('<').append(tagName());
        if (attributes != null) {
            attributes.appendTo(accum, out);
        }
        if (childNodes.isEmpty() && tag.isEmpty()) {
            accum.append(out.getSyntax() == Syntax.HTML ? ">" : " />");
        } else {
            accum.append('>');
        }
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, OutputSettings out) throws IOException {
        if (!(childNodes.isEmpty() && tag.isEmpty())) {
            if (out.isPrettyPrint() && !childNodes.isEmpty() && tag.isBlock()) {
                indent(accum, depth, out);
            }
            accum.append("</").append(tagName()).append('>');
        }
    }

    @Override
    public ElementNode clone() {
        return (ElementNode) super.clone();
    }

    @Override
    public Node3 cloneWithParent(Node3 parent) {
        ElementNode copy = (ElementNode) super.cloneWithParent(parent);
        copy.attributes = attributes != null ? attributes.clone() : null;
        copy.childNodes = new RefreshTask(copy, childNodes.size());
        copy.childNodes.addAll(childNodes);
        copy.childElementCache = null;
        return copy;
    }
}
