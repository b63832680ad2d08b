package app.scanner;

import org.jsoup.nodes.Document;

/**
 * A parsed page (the served jsoup document) with its body and root as the app reads them.
 */
public class HtmlDocument extends DomNode {
    public final Document document;

    public HtmlDocument(Document document) {
        super(document);
        this.document = document;
    }

    public DomNode getBody() {
        return new DomNode(document.body());
    }

    public DomNode getRoot() {
        return this;
    }

    public void setOutputSettings(RenderSettings outputSettings) {
        document.outputSettings(outputSettings);
    }
}
