package app.scanner;

/**
 * The data of one tag memory block read or written through a CardFile.
 */
public class DecoderState {
    public final CardFile card;

    public DecoderState(CardFile card) {
        this.card = card;
    }
}
