/*
 * Builds a group that is constructed from a source, then reads one InterfaceStats child per count
 * from that same source, and routes each value to a child by dividing its index by four.
 */
package app.scanner;

import java.io.IOException;
import java.util.Observer;

public class BlockGroup extends InterfaceStats {
    public static final String LABEL = ScanUtils.decodeShifted("", (short) (0x2aa81b20 ^ PseudoRandom.getSeed() ^ 0xd557cd35), (short) (0x10d8a91c ^ PseudoRandom.getSeed() ^ 0xef271e09));
    public static final String TITLE;
    public InterfaceStats[] children;

    static {
        String local1 = ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ 0x15970c1f ^ 0xea688f3b));
        TITLE = local1;
    }

    /**
     * Children are created in order from the shared source, so array slot matches read order; the
     * observer is attached before finishSetup runs.
     */
    public BlockGroup(Source2 source, Observer observer, int count) throws ConfigException5, IOException {
        super(source);
        this.children = new InterfaceStats[count];
        for (int index = 0; index < count; ++index) {
            this.logInterface(index);
            InterfaceStats ifaceStats = new InterfaceStats(source);
            this.children[index] = ifaceStats;
        }
        if (observer != null) {
            this.addObserver(observer);
        }
        this.finishSetup();
    }

    public InterfaceStats[] getChildren() {
        return this.children;
    }

    @Override
    public void applyValue(int index, DataValue binding) {
        // each child holds four values
        int childIndex = index / 4;
        // Index 9 reaches child 2 as value 1; indexes beyond the last child are ignored.
        if (childIndex < this.children.length)
            this.children[childIndex].applyValue(index % 4, binding);
    }
}
