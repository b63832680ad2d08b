package app.scanner;

/**
 * A text node copied or written out under its second name; it is a Child.
 */
public class TextNode extends Child {

    public TextNode(String text) {
        super(text);
    }
}
