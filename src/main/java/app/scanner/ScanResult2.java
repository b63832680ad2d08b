/*
 * A TitledItem of handler kind RESULT that carries an optional source and an enabled flag. The
 * bitKey map records which parts of its state have been set. Map keys and text pieces are built at
 * run time by decoding helpers and char loops keyed by seed values. The constructor starts two
 * entries at false, and setSource, setEnabled and setTitle put entries to true. getTitle joins
 * fixed pieces with a source section and an enabled section, each included only when its bitKey
 * lookup yields true; setTitle parses a title string to recover source and enabled.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ScanResult2
        extends TitledItem {

    public static final String TAG;
    public ConstantsA source;
    /**
     * getTitle unboxes the values it looks up, so each key it asks for must already be present in
     * this map.
     */
    public Map<String, Boolean> bitKey;
    public boolean enabled;

    static {
        // TAG is computed once, when the class is first initialised, from two seed values combined
        // with XOR.
        int key = ScrambledRandom.getSeedInt() ^ 0x88f5a8ee;
        TAG = CryptoUtil.decodeXorStringA("", (short) (MersenneTwister.nextInt() ^ key));
    }

    public ScanResult2() {
        // The map is created before the two initial entries are put, and both of those entries
        // start at false.
        this.bitKey = new HashMap<String, Boolean>();
        // Builds a key char by char: CharKind classifies each char, its decoded value is shifted
        // by twice the key plus the index, and the result is encoded back.
        short key = (short) (PseudoRandom.getSeed() ^ 0xfffffafc);
        int[] charArray = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(c);
            charArray[i] = kindOf.encode(key + key + i + kindOf.decode(c));
            i++;
        }
        this.bitKey.put(new String(charArray, 0, i), false);
        this.bitKey.put(Mixer.decodeStringIndexed("", (short) (XorKeyD.getKey() ^ 0x5EB6)), false);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String getTitle() {
        final StringBuilder j = new StringBuilder();
        j.append(ScanUtils.decodeText("", (short) (ScrambledRandom.getSeedInt() ^ 0x1594),
                (short) (ScrambledRandom.getSeedInt() ^ 0x2393)).toLowerCase(Locale.ENGLISH));
        short uM = (short) (XorKeyD.getKey() ^ 0x5462);
        int[] charArray = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(c);
            charArray[i] = kindOf.encode(kindOf.decode(c) - (uM + uM + uM + i));
            i++;
        }
        // The source section ends with source.toText(), so source must be non-null whenever this
        // lookup yields true.
        if (this.bitKey.get(new String(charArray, 0, i)).booleanValue()) {
            StringBuilder sourceText = new StringBuilder()
                    .append(CryptoUtil.decodeXorStringC("", (short) (RandomSource2.getSeedValue() ^ 0x4c80),
                            (short) (RandomSource2.getSeedValue() ^ 0x4a7c)));
            short sy2 = (short) (XorKeyD.getKey() ^ 0x4c6e);
            short sy3 = (short) (XorKeyD.getKey() ^ 0xdaf);
            charArray = new int["".length()];
            charCursor = new CharCursor("");
            i = 0;
            while (charCursor.hasNext()) {
                int c = charCursor.nextChar();
                CharKind kindOf = CharKind.kindOf(c);
                int decoded = kindOf.decode(c);
                short[] keys = KeyTable.KEYS;
                // Because + and * bind tighter than ^, each table entry (cycled by i %
                // keys.length) is XORed with sy2 + sy2 + i * sy3, and the decoded value is then
                // added.
                charArray[i] = kindOf.encode((keys[i % keys.length] ^ sy2 + sy2 + i * sy3) + decoded);
                i++;
            }
            j.append(sourceText.append(new String(charArray, 0, i).toLowerCase(Locale.ENGLISH))
                    .append(CryptoUtil.decodeXorText("", (short) (ScrambledRandom.getSeedInt() ^ 0x1d48))).toString());
            j.append(this.source.toText());
        }
        // The enabled section needs both a true flag and enabled set to true; if either is false,
        // the section is left out.
        if (this.bitKey.get(ScannerHelpers.decodeTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x7B07),
                (short) (ScrambledRandom.getSeedInt() ^ 0x5bcb))).booleanValue()
                && this.enabled) {
            StringBuilder stringBuilder = new StringBuilder();
            short uM2 = (short) (XorKeyD.getKey() ^ 0x26a2);
            charArray = new int["".length()];
            charCursor = new CharCursor("");
            i = 0;
            while (charCursor.hasNext()) {
                int c = charCursor.nextChar();
                CharKind kindOf = CharKind.kindOf(c);
                // XOR with the index makes the shift differ for each char position rather than
                // grow steadily.
                charArray[i] = kindOf.encode(kindOf.decode(c) - (uM2 ^ i));
                i++;
            }
            StringBuilder enabledText = stringBuilder.append(new String(charArray, 0, i));
            short sy4 = (short) (ScrambledRandom.getSeedInt() ^ 0x131d);
            charArray = new int["".length()];
            charCursor = new CharCursor("");
            i = 0;
            while (charCursor.hasNext()) {
                int c = charCursor.nextChar();
                CharKind kindOf2 = CharKind.kindOf(c);
                charArray[i] = kindOf2.encode(sy4 + sy4 + sy4 + i + kindOf2.decode(c));
                i++;
            }
            // Only the second piece is lowercased here; the first piece keeps its case.
            j.append(enabledText.append(new String(charArray, 0, i).toLowerCase(Locale.ENGLISH)).toString());
        }
        return j.toString();
    }

    public void setSource(final ConstantsA source) {
        // The flag is put before the field is assigned, and it is put even when source is null.
        this.bitKey.put(CryptoUtil.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 0xfca)), true);
        this.source = source;
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.RESULT;
    }

    public void setEnabled(final boolean enabled) {
        short key = (short) (PseudoRandom.getSeed() ^ 0xFFFF9CFF);
        int[] charArray = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(c);
            int decoded = kindOf.decode(c);
            short[] keys = KeyTable.KEYS;
            // Here the table entry is XORed with key + i, because + binds tighter than ^, and the
            // result is subtracted from the decoded value.
            charArray[i] = kindOf.encode(decoded - (keys[i % keys.length] ^ key + i));
            i++;
        }
        // The flag becomes true whatever value is passed, so it records that setEnabled was
        // called, not the value itself.
        this.bitKey.put(new String(charArray, 0, i), true);
        this.enabled = enabled;
    }

    public ConstantsA getSource() {
        return this.source;
    }

    @Override
    public void setTitle(String title) {
        // String.split takes a regular expression; only the text before its first match is kept,
        // and a title with no match is used whole.
        String firstPart = title
                .split(ScanUtils.decodeDelimiter("", (short) (MersenneTwister.nextInt() ^ 0xffffebdf),
                        (short) (MersenneTwister.nextInt() ^ 0xffffbc61)))[0];

        short key = (short) (XorKeyD.getKey() ^ 0x40a6);
        int[] charArray = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(c);
            charArray[i] = kindOf.encode(kindOf.decode(c) - (key + i));
            i++;
        }
        // The kept part is split again, and the resulting pieces are searched below, first for the
        // caption and then for the prefix.
        String[] splittedPart = firstPart.split(new String(charArray, 0, i));
        String caption = ConfigParser3.findValueAfterPrefix(splittedPart, ScannerHelpers.decodeTwoSeeds("",
                (short) (XorKeyD.getKey() ^ 0x17c7), (short) (XorKeyD.getKey() ^ 0x1d45)));
        // A blank caption leaves both source and its flag unchanged.
        if (!ConfigParser3.isBlank(caption)) {
            this.source = ConstantsA.fromString(caption);
            this.bitKey.put(ScanUtils.decodeKey(//
                    "", (short) (PcgRandom.getSalt() ^ 0x7e4c), (short) (PcgRandom.getSalt() ^ 0x5f37)), true);
        }
        short sy = (short) (SeedSource.getSeedInt() ^ 0x7e99);
        charArray = new int["".length()];
        charCursor = new CharCursor("");
        i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(c);
            int decoded = kindOf.decode(c);
            short[] keys = KeyTable.KEYS;
            charArray[i] = kindOf.encode((keys[i % keys.length] ^ sy + sy + i) + decoded);
            i++;
        }
        String prefix = new String(charArray, 0, i);
        // When no piece matches the prefix, enabled is cleared but no bitKey entry is put.
        if (ConfigParser3.anyStartsWithIgnoreCase(splittedPart, prefix)) {
            this.bitKey.put(Mixer.decodeStringTwoKeys("", (short) (RandomSource2.getSeedValue() ^ 0x64a5), (short) (RandomSource2.getSeedValue() ^ 0x4e32)), true);
            this.enabled = true;
        } else {
            this.enabled = false;
        }
    }
}
