/*
 * Builds a PDU as a tree of TlvElement nodes. An outer ContainerBox tagged with pduType holds
 * three IntValue children, then an inner ContainerBox with one nested container per DataValue,
 * each holding that value's key and value. The static initializer derives encodedTag once, when
 * the class loads.
 */
package app.scanner;

import java.io.IOException;
import java.util.Enumeration;

public class AsnPduBuilder {
    public static final String encodedTag;
    
    /**
     * The element that unwrap returns becomes the parent for later children, so varbinds go inside
     * pduSequence. Each enumerated element must be a DataValue or the cast throws
     * ClassCastException. An enumeration with no elements still adds the inner container.
     */
    public TlvElement buildPdu(final byte pduType, final int value1, final int value2, final int value3, final Enumeration enumeration) throws IOException {
        final TlvElement snmpSequence = new ContainerBox(pduType);
        snmpSequence.unwrap(new IntValue(value1));
        snmpSequence.unwrap(new IntValue(value2));
        snmpSequence.unwrap(new IntValue(value3));
        final TlvElement pduSequence = snmpSequence.unwrap(new ContainerBox());
        while (enumeration.hasMoreElements()) {
            final TlvElement varbind = pduSequence.unwrap(new ContainerBox());
            final DataValue v = (DataValue) enumeration.nextElement();
            varbind.unwrap(v.getKey());
            varbind.unwrap(v.getValue());
        }
        return snmpSequence;
    }
    
    static {
        // Each key is a seed int XORed with a constant pair. Both keys are XORed again with the
        // PcgRandom seed and narrowed to short.
        final int firstKey = SeedSource.getSeedInt() ^ (0x25F94FAA ^ 0xF8FEDA25);
        final int secondKey = ScrambledRandom.getSeedInt() ^ (0x5003AEC9 ^ 0xD8F62B72);
        encodedTag = Mixer.decodeWithKeys("", (short)(PcgRandom.getSeedInt() ^ firstKey), (short)(PcgRandom.getSeedInt() ^ secondKey));
    }
}
