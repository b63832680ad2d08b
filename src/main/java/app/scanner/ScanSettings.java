/*
 * Holds four scanner settings (count, label, name, rank) and a flags map recording which of them
 * have been set, and converts them to and from a title string. Each setter puts true under a flag
 * key before storing its value; the constructor starts the map with four false entries. getTitle
 * starts from a lowercase head and appends one labelled section per true flag, in the order count,
 * label, name, rank. setTitle goes the other way: it splits the text and fills each field whose
 * prefixed value is present. Keys and labels are produced at run time through CharCodec index
 * arithmetic or decoder helpers.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ScanSettings extends TitledItem {

    public static final String SEPARATOR;
    /**
     * Maps flag keys to whether a field was set. getTitle unboxes every lookup, so any key it
     * queries must be present or a NullPointerException follows.
     */
    public Map<String, Boolean> flags = new HashMap();
    public int count;
    public String label;

    public String name;
    public int rank;

    static
    {
        // Strings are stored encoded and decoded code point by code point
        int seed = SeedProvider.getSeed() ^ (0x15edb9fe ^ 0xd838e075);
        // Only the low 16 bits of the XOR become the key. Each index is raised by the key XORed
        // with its position, so position 2 adds key ^ 2.
        short key = (short) (RandomSource2.getSeedValue() ^ seed);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext())
        {
            int cp = it.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            chars[n] = codec.fromIndex((key ^ n) + codec.toIndex(cp));
            n++;
        }
        // SEPARATOR is fixed once when the class loads and is shared by all instances.
        SEPARATOR = new String(chars, 0, n);
    }

    public String getName()
    {
        return name;
    }

    /**
     * Builds the title by appending, after a lowercase head, a section for each flag that is true.
     * Each section is a label text, partly lowercased, followed by the raw field value.
     */
    @Override
    public String getTitle()
    {
        StringBuilder title = new StringBuilder();
        short key = (short) (Mixer.getFactor() ^ 0x32c6);
        short step = (short) (Mixer.getFactor() ^ 0x6e9d);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext())
        {
            int cp = it.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            int index = codec.toIndex(cp);
            short[] table = KeyTable.KEYS;
            // Because + binds tighter than ^, the table entry is XORed with key + key + n * step
            // before being added to the index. n % table.length cycles through the table, so with
            // three entries position 4 uses entry 1.
            chars[n] = codec.fromIndex((table[n % table.length] ^ key + key + n * step) + index);
            n++;
        }
        title.append(new String(chars, 0, n).toLowerCase(Locale.ENGLISH));

        short flagKey = (short) (Mixer.getFactor() ^ 0x69c9);
        int[] flagChars = new int["".length()];
        CodePointIterator flagIt = new CodePointIterator("");
        int flagLength = 0;
        while (flagIt.hasNext())
        {
            int cp = flagIt.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            flagChars[flagLength] = codec.fromIndex((flagKey ^ flagLength) + codec.toIndex(cp));
            flagLength++;
        }

        // Unboxing the Boolean from flags.get throws NullPointerException when the key is absent.
        // The count section is added only when this flag is true.
        if(flags.get(new String(flagChars, 0, flagLength))) {
            short key1 = (short) (Mixer.getFactor() ^ 0x4347);
            short key2 = (short) (Mixer.getFactor() ^ 0x5d66);
            int[] chars1 = new int["".length()];
            CodePointIterator it1 = new CodePointIterator("");
            int n1 = 0;
            while (it1.hasNext())
            {
                int cp = it1.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(cp);
                // (n1 * key2 ^ key1) multiplies first and then XORs, so position 2 with key2 5 and
                // key1 1 gives 10 ^ 1 = 11.
                chars1[n1] = codec.fromIndex((n1 * key2 ^ key1) + codec.toIndex(cp));
                n1++;
            }
            title.append(new StringBuilder().append(new String(chars1, 0, n1)).append(Util.decodeAdd("", (short) (Mixer.getFactor() ^ 0x6ded)).toLowerCase(Locale.ENGLISH)).append(StringDecoder.decodeAdd("\f", (short) (PcgRandom.getSalt() ^ 0x7542))).toString());
            // count is appended as decimal digits through StringBuilder.append(int), so a count of
            // 0 still appears.
            title.append(count);
        }

        // Sections follow a fixed order in the code, whatever order the setters were called in.
        if (flags.get(StringDecoder.decodeXor("", (short) (KeySource.getKeyInt() ^ 0x368f)))) {
            // The three label pieces use different shifts: the first adds key1 plus position, the
            // second adds twice key2 plus position, and the third subtracts twice key3 plus
            // position.
            short key1 = (short) (PseudoRandom.getSeed() ^ 0xffffeb1e);
            int[] chars1 = new int["".length()];
            CodePointIterator it1 = new CodePointIterator("");
            int n1 = 0;
            while (it1.hasNext())
            {
                int cp = it1.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(cp);
                chars1[n1] = codec.fromIndex(key1 + n1 + codec.toIndex(cp));
                n1++;
            }
            short key2 = (short) (Mixer.getFactor() ^ 0x178d);
            int[] chars2 = new int["".length()];
            CodePointIterator it2 = new CodePointIterator("");
            int n2 = 0;
            while (it2.hasNext())
            {
                int cp = it2.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(cp);
                chars2[n2] = codec.fromIndex(key2 + key2 + n2 + codec.toIndex(cp));
                n2++;
            }
            short key3 = (short) (KeyProvider.getKey() ^ 0xffffebe7);
            int[] chars3 = new int["".length()];
            CodePointIterator it3 = new CodePointIterator("");
            int n3 = 0;
            while (it3.hasNext())
            {
                int cp = it3.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(cp);
                chars3[n3] = codec.fromIndex(codec.toIndex(cp) - (key3 + key3 + n3));
                n3++;
            }
            title.append(new StringBuilder().append(new String(chars1, 0, n1)).append(new String(chars2, 0, n2).toLowerCase(Locale.ENGLISH)).append(new String(chars3, 0, n3)).toString());
            // A null label is appended as the text null.
            title.append(label);
        }

        if (flags.get(TextDecoder.decodeKeyed("", (short) (SeedProvider.getSeed() ^ 0x317f), (short) (SeedProvider.getSeed() ^ 0x7c7b)))) {
            String prefix = Util.decodeXor("", (short) (PcgRandom.getSalt() ^ 0x52fd));
            short key1 = (short) (KeySource.getKeyInt() ^ 0x4a69);
            short key2 = (short) (KeySource.getKeyInt() ^ 0x36b6);
            int[] chars1 = new int["".length()];
            CodePointIterator it1 = new CodePointIterator("");
            int n1 = 0;
            while (it1.hasNext())
            {
                int cp = it1.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(cp);
                // Each index plus key1 plus position minus key2; with key1 7 and key2 3, position
                // 0 rises by 4.
                chars1[n1] = codec.fromIndex(key1 + n1 + codec.toIndex(cp) - key2);
                n1++;
            }
            short key3 = (short) (OffsetProvider.getOffset() ^ 0x5e83);
            short key4 = (short) (OffsetProvider.getOffset() ^ 0x34c4);
            int[] chars2 = new int["".length()];
            CodePointIterator it2 = new CodePointIterator("");
            int n2 = 0;
            while (it2.hasNext())
            {
                int cp = it2.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(cp);
                int index = codec.toIndex(cp);
                short[] table = KeyTable.KEYS;
                // The subtracted offset is the table entry XORed with n2 * key4 + key3, since *
                // and + bind tighter than ^.
                chars2[n2] = codec.fromIndex(index - (table[n2 % table.length] ^ n2 * key4 + key3));
                n2++;
            }
            title.append(new StringBuilder().append(prefix).append(new String(chars1, 0, n1).toLowerCase(Locale.ENGLISH)).append(new String(chars2, 0, n2)).toString());
            title.append(name);
        }

        if(flags.get(TableDecoder.decodeAdd("", (short) (PseudoRandom.getSeed() ^ 0xffffc055)))) {
            short key1 = (short) (OffsetProvider.getOffset() ^ 0x5894);
            short key2 = (short) (OffsetProvider.getOffset() ^ 0x61c0);
            int[] chars1 = new int["".length()];
            CodePointIterator it1 = new CodePointIterator("");
            int n1 = 0;
            while (it1.hasNext())
            {
                int cp = it1.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(cp);
                // Subtracts (n1 * key2) ^ key1 from each index.
                chars1[n1] = codec.fromIndex(codec.toIndex(cp) - (n1 * key2 ^ key1));
                n1++;
            }
            short key3 = (short) (PcgRandom.getSalt() ^ 0x128a);
            short key4 = (short) (PcgRandom.getSalt() ^ 0x4548);
            int[] chars2 = new int["".length()];
            CodePointIterator it2 = new CodePointIterator("");
            int n2 = 0;
            while (it2.hasNext())
            {
                int cp = it2.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(cp);
                // Each index minus (key3 + position) plus key4; with key3 5 and key4 9, position 1
                // rises by 3.
                chars2[n2] = codec.fromIndex(codec.toIndex(cp) - (key3 + n2) + key4);
                n2++;
            }
            title.append(new StringBuilder().append(new String(chars1, 0, n1)).append(new String(chars2, 0, n2).toLowerCase(Locale.ENGLISH)).append(StringDecoder.decodeSubtract("", (short) (Mixer.getFactor() ^ 0x5f6d))).toString());
            // rank is appended the same way as count.
            title.append(rank);
        }

        return title.toString();
    }

    public int getCount()
    {
        return count;
    }

    /**
     * Like the other setters, this records its flag as true and then stores the value, so setting
     * 0 still marks the field as set.
     */
    public void setCount(int count)
    {
        flags.put(CryptoUtil.decodeXorStringC("", (short) (KeySource.getKeyInt() ^ 0x4e6f), (short) (KeySource.getKeyInt() ^ 0x6893)), true);
        this.count = count;
    }

    public void setLabel(String label)
    {
        flags.put(StringDecoder.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffffe74d), (short) (PseudoRandom.getSeed() ^ 0xffffb721)), true);
        this.label = label;
    }

    /**
     * Returns the fixed Kind2.SCAN_SETTINGS for every instance.
     */
    @Override
    public Kind2 getHandler()
    {
        return Kind2.SCAN_SETTINGS;
    }

    public String getLabel()
    {
        return label;
    }

    public void setRank(int rank)
    {
        flags.put(Util.decodeIndexXor("", (short) (RandomSource2.getSeedValue() ^ 0x3d87), (short) (RandomSource2.getSeedValue() ^ 0x6b04)), true);
        this.rank = rank;
    }

    public int getRank()
    {
        return rank;
    }

    public void setName(String name)
    {
        flags.put(CryptoUtil.decodeXorStringB("", (short) (KeySource.getKeyInt() ^ 0x149e)), true);
        this.name = name;
    }

    /**
     * Parses a title back into fields. It keeps the text before the first match of one separator,
     * splits that head by a second separator, then looks up the value after each field's prefix. A
     * field and its flag change only when a non-blank value is found; otherwise both keep their
     * earlier state.
     */
    @Override
    public void setTitle(String title)
    {
        // String.split takes a regular expression and drops trailing empty strings. A title made
        // only of separator matches therefore gives an empty array, and [0] throws
        // ArrayIndexOutOfBoundsException; a null title throws NullPointerException.
        String head = title.split(CryptoUtil.decodeXorStringA("", (short) (SeedProvider.getSeed() ^ 0x3fca))) [0];
        short sepKey = (short) (PseudoRandom.getSeed() ^ 0xffffd990);
        int[] sepChars = new int["".length()];
        CodePointIterator sepIt = new CodePointIterator("");
        int sepLength = 0;
        while (sepIt.hasNext())
        {
            int cp = sepIt.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            sepChars[sepLength] = codec.fromIndex(sepKey + sepKey + sepLength + codec.toIndex(cp));
            sepLength++;
        }
        // This separator is also read as a regular expression, so any metacharacters in it keep
        // their special meaning.
        String[] parts = head.split(new String(sepChars, 0, sepLength));

        String valStr = ConfigParser2.findValueAfterPrefix(parts, TableDecoder.decodeXor("", (short) (PcgRandom.getSalt() ^ 0x1c95)));

        if (!ConfigParser2.isBlank(valStr)) {
            short key1 = (short) (OffsetProvider.getOffset() ^ 0x54e9);
            short key2 = (short) (OffsetProvider.getOffset() ^ 0x1625);
            int[] chars1 = new int["".length()];
            CodePointIterator it1 = new CodePointIterator("");
            int n1 = 0;
            while (it1.hasNext())
            {
                int cp = it1.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(cp);
                chars1[n1] = codec.fromIndex(codec.toIndex(cp) - (key1 + n1) - key2);
                n1++;
            }
            // The result of parseTyped is cast to Integer and unboxed. A non-Integer value throws
            // ClassCastException and a null one throws NullPointerException.
            count = Integer.class.cast(ConfigParser2.parseTyped(valStr, new String(chars1, 0, n1), ""));
            flags.put(Util.decodeXor("", (short) (RandomSource2.getSeedValue() ^ 0x10e0)), true);
        }

        valStr = ConfigParser2.findValueAfterPrefix(parts, Util.decodeKeyed("", (short) (KeySource.getKeyInt() ^ 0xcf2), (short) (KeySource.getKeyInt() ^ 0x6ab3)));
        if (!ConfigParser2.isBlank(valStr)) {
            // label and name take the raw value with no conversion.
            label = valStr;
            flags.put(TextDecoder.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 0x7bda), (short) (RandomSource2.getSeedValue() ^ 0x2f82)), true);
        }

        valStr = ConfigParser2.findValueAfterPrefix(parts, TableDecoder.decodeAdd("", (short) (OffsetProvider.getOffset() ^ 0x55bd)));
        if (!ConfigParser2.isBlank(valStr)) {
            name = valStr;
            flags.put(TableDecoder.decodeKeyed("", (short) (Mixer.getFactor() ^ 0x7092), (short) (Mixer.getFactor() ^ 0x305f)), true);
        }

        // The rank prefix is built as each index minus (rankKey + position) plus rankStep.
        short rankKey = (short) (OffsetProvider.getOffset() ^ 0x2bcc);
        short rankStep = (short) (OffsetProvider.getOffset() ^ 0x31ca);
        int[] rankChars = new int["".length()];
        CodePointIterator rankIt = new CodePointIterator("");
        int rankLength = 0;
        while (rankIt.hasNext())
        {
            int cp = rankIt.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            rankChars[rankLength] = codec.fromIndex(codec.toIndex(cp) - (rankKey + rankLength) + rankStep);
            rankLength++;
        }
        valStr = ConfigParser2.findValueAfterPrefix(parts, new String(rankChars, 0, rankLength));
        if (!ConfigParser2.isBlank(valStr)) {
            short key1 = (short) (RandomSource2.getSeedValue() ^ 0x1ae1);
            int[] chars1 = new int["".length()];
            CodePointIterator it1 = new CodePointIterator("");
            int n1 = 0;
            while (it1.hasNext())
            {
                int cp = it1.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(cp);
                // Each index drops by three times key1 plus its position; with key1 4, position 2
                // drops by 14.
                chars1[n1] = codec.fromIndex(codec.toIndex(cp) - (key1 + key1 + key1 + n1));
                n1++;
            }
            rank = Integer.class.cast(ConfigParser2.parseTyped(valStr, new String(chars1, 0, n1), ""));

            short key2 = (short) (KeyProvider.getKey() ^ 0xffff9dff);
            short key3 = (short) (KeyProvider.getKey() ^ 0xffffeafb);
            int[] chars2 = new int["".length()];
            CodePointIterator it2 = new CodePointIterator("");
            int n2 = 0;
            while (it2.hasNext())
            {
                int cp = it2.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(cp);
                chars2[n2] = codec.fromIndex(key2 + n2 + codec.toIndex(cp) + key3);
                n2++;
            }
            // The key for this flag is built by adding key2, key3 and the position to each index.
            flags.put(new String(chars2, 0, n2), true);
        }
    }

    /**
     * Starts with four flag entries set to false, so lookups on these keys unbox to false instead
     * of failing.
     */
    public ScanSettings()
    {
        flags.put(Util.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xfffffa7e), (short) (PseudoRandom.getSeed() ^ 0xffffbf00)), false);

        short key1 = (short) (KeySource.getKeyInt() ^ 0x3bb6);
        int[] chars1 = new int["".length()];
        CodePointIterator it1 = new CodePointIterator("");
        int n1 = 0;
        while (it1.hasNext())
        {
            int cp = it1.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            chars1[n1] = codec.fromIndex(codec.toIndex(cp) - (key1 ^ n1));
            n1++;
        }
        flags.put(new String(chars1, 0, n1), false);

        short key2 = (short) (PcgRandom.getSalt() ^ 0x3c4c);
        int[] chars2 = new int["".length()];
        CodePointIterator it2 = new CodePointIterator("");
        int n2 = 0;
        while (it2.hasNext())
        {
            int cp = it2.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            chars2[n2] = codec.fromIndex(key2 + key2 + key2 + n2 + codec.toIndex(cp));
            n2++;
        }
        flags.put(new String(chars2, 0, n2), false);

        short key3 = (short) (SeedProvider.getSeed() ^ 0x6a12);
        int[] chars3 = new int["".length()];
        CodePointIterator it3 = new CodePointIterator("");
        int n3 = 0;
        while (it3.hasNext())
        {
            int cp = it3.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            int index = codec.toIndex(cp);
            short[] table = KeyTable.KEYS;
            // Subtracts the table entry XORed with key3 + n3; the sum is taken first because +
            // binds tighter than ^.
            chars3[n3] = codec.fromIndex(index - (table[n3 % table.length] ^ key3 + n3));
            n3++;
        }
        flags.put(new String(chars3, 0, n3), false);
    }
}
