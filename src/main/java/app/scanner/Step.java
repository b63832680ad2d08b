/*
 * A StepMatcher whose measure is the second node's index plus one, ignoring the first node; an
 * index of 0 gives 1.
 */
package app.scanner;

public final class Step extends StepMatcher {
    public Step(int i, int i2) {
        super(i, i2);
    }

    @Override
    public int measure(ElementNode item, ElementNode other) {
        return other.getIndex() + 1;
    }

    @Override
    public String describe() {
        return ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x5459));
    }
}
