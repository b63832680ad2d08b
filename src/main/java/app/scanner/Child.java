package app.scanner;

import java.io.IOException;

/**
 * A text node of the page tree.
 */
public class Child extends LazyValueNode {

    public Child(String text) {
        this.value = text;
    }

    public static boolean endsWithSpace(StringBuilder accum) {
        return accum.length() != 0 && accum.charAt(accum.length() - 1) == ' ';
    }

    public String getText() {
        return getValue();
    }

    public String getContent() {
        return getValue();
    }

    /** The node name. */
    public String openTag() {
        return "#text";
    }

    /** The node's text. */
    public String closeTag() {
        return getText();
    }

    @Override
    public String nodeName() {
        return openTag();
    }

    /** Writes the text, escaped; white space is normalised unless an enclosing element keeps it. */
    public void writeTo(Appendable accum, int depth, OutputSettings out) throws IOException {
        boolean normaliseWhite = out.isPrettyPrint() && !ElementNode.preservesWhitespace(parentNode);
        CharRefLookup.escapeInto(accum, getText(), out, false, normaliseWhite, false);
    }

    /** A text node has no closing part; a subclass that has one writes it here. */
    public void write(Appendable accum, int depth, OutputSettings out) {
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        writeTo(accum, depth, out);
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, OutputSettings out) {
        write(accum, depth, out);
    }

    @Override
    public Child clone() {
        return (Child) super.clone();
    }
}
