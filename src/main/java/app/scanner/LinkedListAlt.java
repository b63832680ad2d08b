package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class LinkedListAlt {

    public static int getTail() {
        return 0;
    }
}
