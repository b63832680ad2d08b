package app.scanner;

/**
 * The value of one GS1 DataBar Expanded data character, 12 bits.
 */
public final class DataCharacter {
    public final int bits;

    public DataCharacter(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }
}
