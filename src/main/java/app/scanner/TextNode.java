package app.scanner;

import java.io.IOException;

/**
 * A data node of the page tree: the content of a script or style element, written out as it is.
 */
public class TextNode extends LazyValueNode {

    public TextNode(String data) {
        this.value = data;
    }

    public String getText() {
        return getValue();
    }

    @Override
    public String nodeName() {
        return "#data";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        accum.append(getText());
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, OutputSettings out) {
    }

    @Override
    public TextNode clone() {
        return (TextNode) super.clone();
    }
}
