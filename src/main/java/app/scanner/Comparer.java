package app.scanner;

/**
 * A selector test on an element of the page tree: matches(root, element).
 */
public abstract class Comparer {

    public abstract boolean matches(ElementNode root, ElementNode element);
}
