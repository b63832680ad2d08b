package app.scanner;

/**
 * A cleaned copy of an element and the number of its attributes that cleaning dropped.
 */
public class CopyResult {
    public final ElementNode element;
    public final int count;

    public CopyResult(ElementNode element, int count) {
        this.element = element;
        this.count = count;
    }
}
