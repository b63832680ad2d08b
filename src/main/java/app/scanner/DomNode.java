package app.scanner;

/**
 * An element of a parsed page as the data-injection service reads it (ElementNode is the element).
 */
public interface DomNode {
    ElementList select(String cssQuery);

    String getAttribute(String key);
}
