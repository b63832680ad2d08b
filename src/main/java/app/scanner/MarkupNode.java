package app.scanner;

import java.io.IOException;

/**
 * A comment of the page tree; one that wraps a declaration (<?xml ...?> or <!...>) can be read as one.
 */
public class MarkupNode extends LazyValueNode {

    public MarkupNode(String data) {
        this.value = data;
    }

    public String getContent() {
        return getValue();
    }

    @Override
    public String nodeName() {
        return "#comment";
    }

    /** Whether the comment holds a declaration: its data starts with '!' or '?'. */
    public boolean isSpecial() {
        String data = getContent();
        return data.length() > 1 && (data.startsWith("!") || data.startsWith("?"));
    }

    /** The declaration that this comment holds, parsed as a tag, or null where it holds none. */
    public KeyValueItem parseLink() {
        String data = getContent();
        HtmlDocument doc = new ScriptParser().parseString("<" + data.substring(1, data.length() - 1) + ">", baseUri());
        if (doc.childElements().isEmpty()) {
            return null;
        }
        ElementNode el = doc.getChild(0);
        KeyValueItem decl = new KeyValueItem(el.tagName(), data.startsWith("!"));
        decl.attributes().addAll(el.attributes());
        return decl;
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        if (out.isPrettyPrint() && siblingIndex > 0) {
            indent(accum, depth, out);
        }
        accum.append("<!--").append(getContent()).append("-->");
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, OutputSettings out) {
    }

    @Override
    public MarkupNode clone() {
        return (MarkupNode) super.clone();
    }
}
