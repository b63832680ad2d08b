package app.scanner;

/**
 * An IntPair2 that also records the BlockLayout that owns it, fixed at construction, and a
 * counter.
 */
public final class Tally
        extends IntPair2 {

    public final BlockLayout owner;
    /**
     * Starts at zero and is raised by one on each increment call; the field is public, so other
     * code can also set it directly.
     */
    public int count;

    public Tally(final int first, final int second, final BlockLayout owner) {
        super(first, second);
        this.owner = owner;
    }

    public BlockLayout getOwner() {
        return this.owner;
    }

    public int getCount() {
        return this.count;
    }

    public void increment() {
        ++this.count;
    }
}
