package app.scanner;

import java.io.StringReader;
import java.util.List;

/**
 * A parser: the HTML tree builder (the served jsoup's HTML rules) or a tree builder of this app
 * (ScriptParser, for XML), with its settings and the errors it collects.
 */
public class ResponseListener2 {
    public final AbstractParser treeBuilder;
    public final Defaults3 htmlBuilder;
    public final ParseOptions settings;
    public BoundedList errors = BoundedList.newEmpty();

    public ResponseListener2(AbstractParser treeBuilder) {
        this.treeBuilder = treeBuilder;
        this.htmlBuilder = null;
        this.settings = treeBuilder.getRules();
    }

    public ResponseListener2(Defaults3 htmlBuilder) {
        this.treeBuilder = null;
        this.htmlBuilder = htmlBuilder;
        this.settings = ParseOptions.PLAIN;
    }

    public static HtmlDocument parseDocument(String html, String baseUri) {
        return new ResponseListener2(new Defaults3()).parseInput(html, baseUri);
    }

    public static HtmlDocument parseFragment(String bodyHtml, String baseUri) {
        HtmlDocument doc = parseDocument("", baseUri);
        ElementNode body = doc.getBody();
        List<Node3> nodes = new ResponseListener2(new Defaults3()).parseFragment(bodyHtml, body, baseUri);
        body.insertChildren(0, nodes.toArray(new Node3[0]));
        return doc;
    }

    public ParseOptions getSettings() {
        return settings;
    }

    public HtmlDocument parseInput(String html, String baseUri) {
        if (htmlBuilder != null) {
            return htmlBuilder.parse(html, baseUri, this);
        }
        return treeBuilder.parse(new StringReader(html), baseUri, this);
    }

    public List<Node3> parseFragment(String html, ElementNode context, String baseUri) {
        if (htmlBuilder != null) {
            return htmlBuilder.parseFragment(html, context, baseUri);
        }
        return treeBuilder.transform(html, context, baseUri, this);
    }

    // the HTML parser that a request uses unless it is given another
    public static ResponseListener2 createDefault() {
        return new ResponseListener2(new Defaults3());
    }
}
