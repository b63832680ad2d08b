package app.scanner;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Comment;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.DocumentType;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.Parser;

/**
 * The HTML tree builder: the served jsoup parser reads the page by the HTML rules, and its tree is
 * built again as this app's page tree.
 */
public class Defaults3 {

    public HtmlDocument parse(String html, String baseUri, ResponseListener2 parser) {
        HtmlDocument doc = toDocument(Parser.parse(html, baseUri));
        doc.parser = parser;
        return doc;
    }

    public List<Node3> parseFragment(String html, ElementNode context, String baseUri) {
        Element jsoupContext = context == null ? null : new Element(context.tagName());
        List<Node3> nodes = new ArrayList<>();
        for (Node node : Parser.parseFragment(html, jsoupContext, baseUri)) {
            nodes.add(toNode(node));
        }
        return nodes;
    }

    /** The page tree of a document that the served jsoup parsed. */
    public static HtmlDocument toDocument(Document source) {
        HtmlDocument doc = new HtmlDocument(source.location());
        for (Node child : source.childNodes()) {
            doc.appendChild(toNode(child));
        }
        return doc;
    }

    public static Node3 toNode(Node node) {
        if (node instanceof Element) {
            Element source = (Element) node;
            ScanRecord2 attributes = new ScanRecord2();
            for (org.jsoup.nodes.Attribute attribute : source.attributes()) {
                attributes.put(attribute.getKey(), attribute.getValue());
            }
            ElementNode element = new ElementNode(ElementTag.of(source.tagName(), ParseOptions.PLAIN), null, attributes);
            for (Node child : source.childNodes()) {
                element.appendChild(toNode(child));
            }
            return element;
        } else if (node instanceof DataNode) {
            return new app.scanner.TextNode(((DataNode) node).getWholeData());
        } else if (node instanceof CDataNode) {
            return new TextElement(((CDataNode) node).text());
        } else if (node instanceof TextNode) {
            return new Child(((TextNode) node).getWholeText());
        } else if (node instanceof Comment) {
            return new MarkupNode(((Comment) node).getData());
        } else if (node instanceof DocumentType) {
            DocumentType doctype = (DocumentType) node;
            return new DocType(doctype.name(), doctype.publicId(), doctype.systemId());
        }
        return new MarkupNode(node.outerHtml());
    }
}
