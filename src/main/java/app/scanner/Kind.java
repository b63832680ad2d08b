/*
 * Defines five labelled kinds, each paired with an integer code from 0 to 4, and a lookup from
 * code back to the instance. The static block builds each label at load time from seeded keys. It
 * then registers all five instances in byCode under their codes. fromCode therefore depends on
 * class initialisation having finished, and returns null for any code outside 0 to 4.
 */
package app.scanner;

import java.util.TreeMap;

public class Kind {
    public final String label;
    public final int code;
    /**
     * Raw map whose keys are boxed Integer codes and whose values are Kind instances; fromCode
     * casts each hit back to Kind.
     */
    public static TreeMap byCode;
    public static final Kind UNKNOWN;
    public static final Kind PRIMARY;
    public static final Kind SECONDARY;
    public static final Kind TERTIARY;
    public static final Kind QUATERNARY;

    public Kind(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public static Kind fromCode(int code) {
        // Boxes the code before the lookup; a code with no entry gives null rather than an
        // exception.
        return (Kind)byCode.get(new Integer(code));
    }

    @Override
    public String toString() {
        return this.label;
    }

    static {
        UNKNOWN = new Kind(ApkIntegrityChecker.decodeCipher("", (short)(PcgRandom.getSalt() ^ 0x5bb0)), 0);
        // Each label character is shifted by both keys plus its index before it is re-encoded.
        short plain7a = (short)(SeedSource.getSeedInt() ^ 0x7548);
        short plain7b = (short)(SeedSource.getSeedInt() ^ 0x5352);
        int[] codes7 = new int["".length()];
        CharCursor iter7 = new CharCursor("");
        int idx7 = 0;
        while (iter7.hasNext()) {
            int blob7 = iter7.nextChar();
            CharKind agent7 = CharKind.kindOf(blob7);
            codes7[idx7] = agent7.encode(plain7a + idx7 + agent7.decode(blob7) + plain7b);
            idx7++;
        }
        PRIMARY = new Kind(new String(codes7, 0, idx7), 1);
        short plain8a = (short)(ScrambledRandom.getSeedInt() ^ 0x4255);
        short plain8b = (short)(ScrambledRandom.getSeedInt() ^ 8306);
        int[] codes8 = new int["".length()];
        CharCursor iter8 = new CharCursor("");
        int idx8 = 0;
        while (iter8.hasNext()) {
            int blob8 = iter8.nextChar();
            CharKind agent8 = CharKind.kindOf(blob8);
            // The shift also mixes in a KeyTable entry chosen cyclically by index, so the modulo
            // needs a non-empty key table whenever the loop runs.
            codes8[idx8] = agent8.encode((KeyTable.keys[idx8 % KeyTable.keys.length] ^ plain8a + plain8a + idx8 * plain8b) + agent8.decode(blob8));
            idx8++;
        }
        SECONDARY = new Kind(new String(codes8, 0, idx8), 2);
        TERTIARY = new Kind(StringDecoder.decodeBase64("", (short)(RandomSource2.getSeedValue() ^ 0x6eaa)), 3);
        short plain10a = (short)(RandomSource2.getSeedValue() ^ 26972);
        short plain10b = (short)(RandomSource2.getSeedValue() ^ 30844);
        int[] codes10 = new int["".length()];
        CharCursor iter10 = new CharCursor("");
        int idx10 = 0;
        while (iter10.hasNext()) {
            int blob10 = iter10.nextChar();
            CharKind agent10 = CharKind.kindOf(blob10);
            codes10[idx10] = agent10.encode((idx10 * plain10b ^ plain10a) + agent10.decode(blob10));
            idx10++;
        }
        QUATERNARY = new Kind(new String(codes10, 0, idx10), 4);
        // Filled only after every constant exists, so each put stores a fully built instance; two
        // kinds sharing a code would leave only the later one.
        byCode = new TreeMap();
        byCode.put(new Integer(UNKNOWN.code), UNKNOWN);
        byCode.put(new Integer(PRIMARY.code), PRIMARY);
        byCode.put(new Integer(SECONDARY.code), SECONDARY);
        byCode.put(new Integer(TERTIARY.code), TERTIARY);
        byCode.put(new Integer(QUATERNARY.code), QUATERNARY);
    }

}
