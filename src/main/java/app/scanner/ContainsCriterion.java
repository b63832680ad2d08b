package app.scanner;

public final class ContainsCriterion
        extends Comparer {

    // Fields.

    /** Pattern to check content of {@link ElementNode}. */
    public String pattern;

    // Constructors.

    /**
     * Constructs a new {@link ContainsCriterion} object with the specified
     * {@code pattern} to check content of {@link ElementNode}.
     */
    public ContainsCriterion(String pattern) {
        this.pattern = TextNormalizer.toLowerCaseSafe(pattern);
    }

    // Comparer implemented methods.

    @Override
    public boolean matches(ElementNode e, ElementNode nextSibling) {
        String text = TextNormalizer.toLowerCaseSafe(nextSibling.getText());
        return text.contains(this.pattern);
    }

    // Object methods.

    @Override
    public String toString() {
        short key = (short)(PseudoRandom.getSeed() ^ 0xffffa0d7);
        int[] dst = new int["".length()];
        int i=0;
        CharCursor it = new CharCursor("");
        while(it.hasNext()) {
            int orig = it.nextChar();
            CharDecoder pai = CharDecoder.kindOf(orig);
            int decoded = pai.decode(orig);
            short[] keys = KeyTable.keys;
            dst[i] = pai.encode((keys[i % keys.length] ^ key + key + i) + decoded);
            ++i;
        }
        return String.format(new String(dst, 0, i), this.pattern);
    }

}
