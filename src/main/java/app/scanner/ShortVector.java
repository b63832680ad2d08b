package app.scanner;

/**
 * The lock and password settings of one tag, read or written through a CardFile.
 */
public class ShortVector {
    public final CardFile card;

    public ShortVector(CardFile card) {
        this.card = card;
    }
}
