package app.scanner;

import org.jsoup.nodes.Element;

import scanner.ResultList;

/**
 * An element of a parsed page, as the data-injection service reads it; the served jsoup parses and selects.
 */
public class DomNode {
    public final Element element;

    public DomNode(Element element) {
        this.element = element;
    }

    public ElementList select(String cssQuery) {
        ElementList found = new ElementList();
        for (Element match : element.select(cssQuery)) {
            found.add(new DomNode(match));
        }
        return found;
    }

    public ResultList query(String cssQuery) {
        ResultList found = new ResultList();
        found.addAll(select(cssQuery));
        return found;
    }

    public String getAttribute(String key) {
        return element.attr(key);
    }

    public String getText() {
        return element.text();
    }

    public String getTagName() {
        return element.tagName();
    }

    public String toHtml() {
        return element.html();
    }
}
