/*
 * Holds a titled option whose selection is a ConstantsA value and whose title is assembled from
 * generated pieces plus the selection's description. A string-keyed flag map tracks state. The
 * constructor stores one entry as false, while setSelected and a successful setTitle store true
 * under keys computed at call time. getTitle reads a flag back to decide whether to append the
 * selection. setTitle parses a title string by splitting it and searching for a prefixed value.
 * Apart from PREFIX, the label and separator strings are computed on each call from seeded keys
 * rather than stored.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OptionValue extends TitledItem {
    /**
     * Computed once at class load, using a key mixed from the seed and fixed constants.
     */
    public static final String PREFIX;
    /**
     * getTitle unboxes a value from this map directly, so the key it looks up must be present or a
     * NullPointerException follows.
     */
    public Map<String, Boolean> flags;
    public ConstantsA selected;

    static {
        // keyMix and plain1a fold several int constants together with XOR; only their low 16 bits
        // survive the short casts.
        int keyMix = SeedSource.getSeedInt() ^ (0x35424e19 ^ 0xbf56dc9);
        short plain1a = (short)(XorKeyD.nextKey() ^ (0x7a0d1b9 ^ 0x7436db40 ^ 0x73966af3));
        short plain1b = (short)(XorKeyD.nextKey() ^ keyMix);
        int[] codes1 = new int["".length()];
        CharCursor iter1 = new CharCursor("");
        int idx1 = 0;
        while (iter1.hasNext()) {
            int blob1 = iter1.nextChar();
            CharKind agent1 = CharKind.kindOf(blob1);
            // The parentheses make the XOR of index times plain1b with plain1a happen before the
            // addition, so each position gets its own shift.
            codes1[idx1] = agent1.encode((idx1 * plain1b ^ plain1a) + agent1.decode(blob1));
            idx1++;
        }
        PREFIX = new String(codes1, 0, idx1);
    }

    public OptionValue() {
        // Each instance gets its own map, seeded below with a false entry under a key computed
        // here.
        this.flags = new HashMap<>();
        short plain0 = (short)(XorKeyD.nextKey() ^ 0x6de5);
        int[] codes0 = new int["".length()];
        CharCursor iter0 = new CharCursor("");
        int idx0 = 0;
        while (iter0.hasNext()) {
            int blob0 = iter0.nextChar();
            CharKind agent0 = CharKind.kindOf(blob0);
            // Subtracts key XOR index from each decoded character.
            codes0[idx0] = agent0.encode(agent0.decode(blob0) - (plain0 ^ idx0));
            idx0++;
        }
        this.flags.put(new String(codes0, 0, idx0), false);
    }

    public ConstantsA getSelected() {
        return this.selected;
    }

    public void setSelected(ConstantsA selected) {
        // The flag is stored before the selection; getTitle appends the selection only if the flag
        // at its own key is true, so the two keys must agree.
        this.flags.put(Mixer.decodeStringTable("", (short)(XorShiftRandom.getSeedInt() ^ 2191)), true);
        this.selected = selected;
    }

    @Override
    public String getTitle() {
        // Builds the title in two stages: a lower-cased base label, then, only when a flag is
        // true, a suffix followed by the selection's description.
        StringBuilder builder = new StringBuilder();
        short plain2 = (short)(MersenneTwister.nextInt() ^ 0xffff96b3);
        int[] codes2 = new int["".length()];
        CharCursor iter2 = new CharCursor("");
        int idx2 = 0;
        while (iter2.hasNext()) {
            int blob2 = iter2.nextChar();
            CharKind agent2 = CharKind.kindOf(blob2);
            // The shift here is twice the key plus the index.
            codes2[idx2] = agent2.encode(agent2.decode(blob2) - (plain2 + plain2 + idx2));
            idx2++;
        }
        // Locale.ENGLISH keeps lower-casing independent of the device locale, avoiding, for
        // example, the dotless i produced under a Turkish locale.
        builder.append(new String(codes2, 0, idx2).toLowerCase(Locale.ENGLISH));
        short plain2a = (short)(SeedSource.getSeedInt() ^ 0x4e98);
        short plain2b = (short)(SeedSource.getSeedInt() ^ 25382);
        int[] codes2a = new int["".length()];
        CharCursor iter2a = new CharCursor("");
        int idx2a = 0;
        while (iter2a.hasNext()) {
            int blob2a = iter2a.nextChar();
            CharKind agent2a = CharKind.kindOf(blob2a);
            codes2a[idx2a] = agent2a.encode(agent2a.decode(blob2a) - (plain2a + idx2a) - plain2b);
            idx2a++;
        }
        // A false flag leaves only the base label; a true one adds the suffix and the description.
        if (this.flags.get(new String(codes2a, 0, idx2a))) {
            // The suffix is assembled separately in builder2 from a prefix, a lower-cased part and
            // a further part, then appended as one string.
            StringBuilder builder2 = new StringBuilder().append(ScannerHelpers.decodeSubtract("", (short)(XorKeyD.nextKey() ^ 20464)));
            short plain2c = (short)(RandomSource2.getSeedValue() ^ 0x6c98);
            short plain2d = (short)(RandomSource2.getSeedValue() ^ 0x1658);
            int[] codes2c = new int["".length()];
            CharCursor iter2c = new CharCursor("");
            int idx2c = 0;
            while (iter2c.hasNext()) {
                int blob2c = iter2c.nextChar();
                CharKind agent2c = CharKind.kindOf(blob2c);
                codes2c[idx2c] = agent2c.encode(plain2c + idx2c + agent2c.decode(blob2c) - plain2d);
                idx2c++;
            }
            builder2.append(new String(codes2c, 0, idx2c).toLowerCase(Locale.ENGLISH));

            short plain2e = (short)(PcgRandom.getSalt() ^ 0x3ea4);
            short plain2f = (short)(PcgRandom.getSalt() ^ 0x449f);
            int[] codes2e = new int["".length()];
            CharCursor iter2e = new CharCursor("");
            int idx2e = 0;
            while (iter2e.hasNext()) {
                int blob2e = iter2e.nextChar();
                CharKind agent2e = CharKind.kindOf(blob2e);
                // Because + binds tighter than ^, the cyclic KeyTable entry is XORed with index
                // times plain2f plus plain2e.
                codes2e[idx2e] = agent2e.encode(agent2e.decode(blob2e) - (KeyTable.keys[idx2e % KeyTable.keys.length] ^ idx2e * plain2f + plain2e));
                idx2e++;
            }
            builder.append(builder2.append(new String(codes2e, 0, idx2e)).toString());
            // selected must be non-null whenever this flag is true, or describe throws a
            // NullPointerException.
            builder.append(this.selected.describe());
        }

        return builder.toString();
    }

    @Override
    public Kind2 getHandler() {
        // The handler is fixed and does not depend on selection or flags.
        return Kind2.PLAIN;
    }

    @Override
    public void setTitle(String value) {
        short plain3a = (short)(XorKeyD.nextKey() ^ 0x1d3e);
        int[] codes3 = new int["".length()];
        CharCursor iter3 = new CharCursor("");
        int idx3 = 0;
        while (iter3.hasNext()) {
            int blob3 = iter3.nextChar();
            CharKind agent3 = CharKind.kindOf(blob3);
            codes3[idx3] = agent3.encode(plain3a + plain3a + plain3a + idx3 + agent3.decode(blob3));
            idx3++;
        }
        // Keeps only the text before the first separator match and then splits that text into
        // parts; String.split treats its argument as a regular expression, so separator characters
        // are read as regex syntax.
        String head = value.split(new String(codes3, 0, idx3))[0];
        short plain3b = (short)(XorShiftRandom.getSeedInt() ^ 0x5097);
        int[] codes3b = new int["".length()];
        CharCursor iter3b = new CharCursor("");
        int idx3b = 0;
        while (iter3b.hasNext()) {
            int blob3b = iter3b.nextChar();
            CharKind agent3b = CharKind.kindOf(blob3b);
            codes3b[idx3b] = agent3b.encode(agent3b.decode(blob3b) - (KeyTable.keys[idx3b % KeyTable.keys.length] ^ plain3b + idx3b));
            idx3b++;
        }
        String[] parts = head.split(new String(codes3b, 0, idx3b));
        short plain3c = (short)(PcgRandom.getSalt() ^ 0x762d);
        int[] codes3c = new int["".length()];
        CharCursor iter3c = new CharCursor("");
        int idx3c = 0;
        while (iter3c.hasNext()) {
            int blob3c = iter3c.nextChar();
            CharKind agent3c = CharKind.kindOf(blob3c);
            codes3c[idx3c] = agent3c.encode(plain3c + idx3c + agent3c.decode(blob3c));
            idx3c++;
        }
        // Looks up a value among the parts using a computed prefix; when ConfigParser3.isEmpty
        // reports it empty, selected and flags stay as they were.
        String found = ConfigParser3.findValueAfterPrefix(parts, new String(codes3c, 0, idx3c));
        if (!ConfigParser3.isEmpty(found)) {
            // A found value replaces the selection and sets a flag to true, which a later getTitle
            // reads.
            this.selected = ConstantsA.fromString(found);
            short plain3d = (short)(PcgRandom.getSalt() ^ 0x45a2);
            int[] codes3d = new int["".length()];
            CharCursor iter3d = new CharCursor("");
            int idx3d = 0;
            while (iter3d.hasNext()) {
                int blob3d = iter3d.nextChar();
                CharKind agent3d = CharKind.kindOf(blob3d);
                codes3d[idx3d] = agent3d.encode(plain3d + plain3d + idx3d + agent3d.decode(blob3d));
                idx3d++;
            }
            this.flags.put(new String(codes3d, 0, idx3d), true);
        }

    }


}
