/*
 * A StepMatcher whose measure counts the children of the sibling's document that share the
 * sibling's name, from the sibling's own index to the end. referenceNode is not consulted, and
 * describe returns a decoded label.
 */
package app.scanner;

public class Range extends StepMatcher {
    public Range(int start, int end) {
        super(start, end);
    }

    @Override
    public int measure(ElementNode referenceNode, ElementNode sibling) {
        int count = 0;
        ElementList allSiblings = sibling.getDocument().getChildren();

        // Starting at sibling.getIndex() leaves out earlier same-named children.
        for (int i = sibling.getIndex(); i < allSiblings.size(); i++) {
            if (allSiblings.get(i).getName().equals(sibling.getName())) {
                count++;
            }
        }

        return count;
    }

    @Override
    public String describe() {
        return ScannerHelpers.decodeWithKeys("", (short) (PseudoRandom.getSeed() ^ 0xffffc901),
                (short) (PseudoRandom.getSeed() ^ 0xfffffb10));
    }
}
