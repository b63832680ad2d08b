package app.scanner;

import java.util.List;

/**
 * A parsed page: the root of the page tree, with the parser that made it and its output settings.
 */
public class HtmlDocument extends ElementNode {
    public OutputSettings outputSettings;
    public ResponseListener2 parser;

    public HtmlDocument(String baseUri) {
        super(ElementTag.of("#root", ParseOptions.NORMALIZED), baseUri, null);
    }

    /** The output settings, made when first asked for. */
    public OutputSettings getOutputSettings() {
        if (outputSettings == null) {
            outputSettings = new OutputSettings();
        }
        return outputSettings;
    }

    public void setOutputSettings(OutputSettings outputSettings) {
        this.outputSettings = outputSettings;
    }

    public ResponseListener2 getParser() {
        return parser;
    }

    /** The document type node, or null where the page has none. */
    public DocType findFirstTextNode() {
        for (Node3 node : childNodes) {
            if (node instanceof DocType) {
                return (DocType) node;
            }
        }
        return null;
    }

    /** The page's body (or frameset) element, under its root element; the root element where it has none. */
    public ElementNode getBody() {
        ElementNode html = childElements().isEmpty() ? this : getChild(0);
        for (ElementNode child : html.childElements()) {
            if (child.tagName().equals("body") || child.tagName().equals("frameset")) {
                return child;
            }
        }
        return html;
    }

    public ElementNode getRoot() {
        return this;
    }

    @Override
    public String outerHtml() {
        return html();
    }

    @Override
    public HtmlDocument clone() {
        HtmlDocument copy = (HtmlDocument) super.clone();
        copy.outputSettings = outputSettings == null ? null : outputSettings.clone();
        return copy;
    }
}
