/*
 * Holds an array of RecordEntry items and converts them to and from a single text form. getTitle
 * writes a lowercased header followed by each non-null entry's toText() behind a prefix. setTitle
 * splits text on a marker and parses every piece after the first into a fresh RecordEntry.
 * getHandler reports Kind2.RECORD_SET for this item.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class RecordSet extends TitledItem {
    /**
     * Null until setTitle parses at least two pieces or a caller assigns it; null slots are
     * skipped by getTitle.
     */
    public RecordEntry[] entries;

    @Override
    public Kind2 getHandler() {
        return Kind2.RECORD_SET;
    }

    @Override
    public String getTitle() {
        // Reads entries.length directly, so entries must be set first or a NullPointerException
        // follows.
        StringBuilder sb = new StringBuilder();
        Locale locale = Locale.ENGLISH;
        short primary = (short) (PcgRandom.getSalt() ^ 0x7221);
        // Because secondary equals primary, each code below is lowered by twice primary plus its
        // index: with primary 3 at index 1 the drop is 7.
        short secondary = primary;
        String src = "";
        int len = src.length();
        int[] buf = new int[len];
        CharCursor reference = new CharCursor("");
        int idx = 0;
        while (reference.hasNext()) {
            int ch = reference.nextChar();
            CharKind scheme = CharKind.kindOf(ch);
            int decoded = scheme.decode(ch);
            int offset = (secondary + primary + idx);
            int transformed = decoded - offset;
            int recode = scheme.encode(transformed);
            buf[idx] = recode;
            idx++;
        }
        String modifier = new String(buf, 0, idx);
        String base = modifier.toLowerCase(locale);
        sb.append(base);
        int total = entries.length;
        for (int i = 0; i < total; i++) {
            RecordEntry c = entries[i];
            if (c != null) {
                // The prefix is rebuilt for every non-null entry inside the loop.
                short s0 = (short) (XorShiftRandom.getSeedInt() ^ 0x32a8);
                short s1 = (short) (XorShiftRandom.getSeedInt() ^ 0x5594);
                String prefix = ScanUtils.decodeShifted("", s0, s1);
                sb.append(prefix + entries[i].toText());
            }
        }
        return sb.toString();
    }

    @Override
    public void setTitle(String input) {
        short tokenSalt = (short) (MersenneTwister.nextInt() ^ 0xffffceb0);
        int[] tokenBuf = new int["".length()];
        CharCursor tokenCursor = new CharCursor("");
        int t = 0;
        while (tokenCursor.hasNext()) {
            int ch = tokenCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int decoded = kind.decode(ch);
            short[] keys = KeyTable.keys;
            // Subtracts keys[t % keys.length] ^ (tokenSalt + t), since + binds tighter than ^.
            tokenBuf[t] = kind.encode(decoded - (keys[t % keys.length] ^ tokenSalt + t));
            t++;
        }
        String keyToken = new String(tokenBuf, 0, t);
        // The result of this split is not used.
        input.split(keyToken)[0].split(CryptoUtil.decodeXorString("", (short) (SeedRandom.getSeedValue() ^ 0x558f)));
        short nextSalt = (short) (PcgRandom.getSalt() ^ 0x6aaa);
        int[] markerBuf = new int["".length()];
        CharCursor markerCursor = new CharCursor("");
        int m = 0;
        while (markerCursor.hasNext()) {
            int ch = markerCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            markerBuf[m] = kind.encode(nextSalt + nextSalt + m + kind.decode(ch));
            m++;
        }
        String level2Marker = new String(markerBuf, 0, m);
        String[] entriesParsed = TextSplitter.split(input, level2Marker);
        // With a null result or a single piece, the previous entries stay as they were, so an
        // input without the marker does not clear them.
        if (entriesParsed != null && entriesParsed.length > 1) {
            // For pieces {head, a, b} the array gets length 2, holding entries parsed from a and
            // b; the first piece is always dropped.
            entries = new RecordEntry[entriesParsed.length - 1];
            for (int i = 1; i < entriesParsed.length; i++) {
                entries[i - 1] = new RecordEntry();
                entries[i - 1].parse(entriesParsed[i]);
            }
        }
    }


    /**
     * Computed once at class initialization from a seed read cut to 16 bits.
     */
    public static final String HEADER_KEY = ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ (0xf465e50 ^ 0xf0b9b04f)));

    public RecordSet() {
        new HashMap<>();
    }
}
