package app.scanner;

/**
 * The lock and password settings of one tag, read or written through a CardFile.
 */
public class ShortVector {
    public final CardFile card;

    public ShortVector(CardFile card) {
        this.card = card;
    }

    public short gain;
    public short sequence;
    public short powerLevel;

    public void cpG(short gain) {
        this.gain = gain;
    }

    public void FpG(short sequence) {
        this.sequence = sequence;
    }

    public void PpG(short powerLevel) {
        this.powerLevel = powerLevel;
    }

    public short zpG() {
        return gain;
    }

    public short dpG() {
        return sequence;
    }

    public short vpG() {
        return powerLevel;
    }
}
