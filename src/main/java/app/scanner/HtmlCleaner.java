package app.scanner;

import java.util.List;

/**
 * Keeps only the tags and attributes that an allow-list permits.
 */
public class HtmlCleaner extends CopySource {

    public HtmlCleaner(TagAllowList allowList) {
        super(allowList);
    }

    /** A new page holding the permitted parts of the dirty page's body. */
    public HtmlDocument clean(HtmlDocument dirty) {
        HtmlDocument clean = createShell(dirty.baseUri());
        copySafeNodes(dirty.getBody(), clean.getBody());
        if (dirty.outputSettings != null) {
            clean.setOutputSettings(dirty.outputSettings.clone());
        }
        return clean;
    }

    /** Whether cleaning the body HTML would drop nothing. */
    public boolean isValid(String bodyHtml) {
        HtmlDocument dirty = createShell("");
        List<Node3> nodes = new ResponseListener2(new Defaults3()).parseFragment(bodyHtml, dirty.getBody(), "");
        dirty.getBody().insertChildren(0, nodes.toArray(new Node3[0]));
        return copySafeNodes(dirty.getBody(), createShell("").getBody()) == 0;
    }

    public static HtmlDocument createShell(String baseUri) {
        HtmlDocument doc = new HtmlDocument(baseUri);
        ElementNode html = doc.appendElement("html");
        html.appendElement("head");
        html.appendElement("body");
        return doc;
    }
}
