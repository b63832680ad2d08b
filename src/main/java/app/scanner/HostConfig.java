/*
 * Holds a host's timeout and port, plus a flags map that records which of them has been set, and
 * converts both to and from a title string. The constructor puts two false entries. setTimeout,
 * setPort and setTitle each put true under a key that their own loops build, and getTitle appends
 * the timeout and port segments only when the flag it looks up is true. Each key and label is
 * built at call time by shifting every code point through CharCodec, so the strings built in the
 * setters and in getTitle must match exactly for the flags to line up.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HostConfig extends TitledItem {

    public static final String EMPTY;

    public int timeout;

    /**
     * getTitle unboxes flags.get results, so looking up a key that was never put yields null and
     * throws NullPointerException; the constructor's false entries give those lookups something to
     * find, as long as the keys match.
     */
    public Map<String, Boolean> flags = new HashMap<String, Boolean>();

    public short port;

    // Every literal in this class is decoded one code point at a time.
    static {
        // shift equals getKey ^ key, and the getKey terms cancel, so shift is the low 16 bits of
        // 0x6f44d3f7 ^ 0xceefbfed, which is 0x6c1a, whatever KeySeedA returns.
        int key = KeySeedA.getKey() ^ (0x6f44d3f7 ^ 0xceefbfed);
        short shift = (short) (KeySeedA.getKey() ^ key);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each output is the codec value plus 2 * shift plus the position, so with shift
            // 0x6c1a the amount added at index 0 is 0xd834.
            codePoints[count] = codec.toCodePoint(shift + shift + count + codec.toValue(codePoint));
            count++;
        }
        EMPTY = new String(codePoints, 0, count);
    }

    public HostConfig() {
        super();

        {
            short shift = (short) (Mixer.getComplexKey() ^ 0x5324);
            int[] timeoutPoints = new int["".length()];
            CodePointReader timeoutReader = new CodePointReader("");
            int timeoutCount = 0;
            while (timeoutReader.hasNext()) {
                int codePoint = timeoutReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Subtracts 2 * shift plus the position from each value, so the shift grows by one
                // per code point.
                timeoutPoints[timeoutCount] = codec.toCodePoint(codec.toValue(codePoint) - (shift + shift + timeoutCount));
                timeoutCount++;
            }
            // Registers the first flag as unset, so the gated lookups in getTitle find an entry
            // before any setter has run.
            flags.put(new String(timeoutPoints, 0, timeoutCount), false);

            short base = (short) (PseudoRandom.getSeed() ^ 0xfffff996);
            short offset = (short) (PseudoRandom.getSeed() ^ 0xffffb703);
            int[] portPoints = new int["".length()];
            CodePointReader portReader = new CodePointReader("");
            int portCount = 0;
            while (portReader.hasNext()) {
                int codePoint = portReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                portPoints[portCount] = codec.toCodePoint(codec.toValue(codePoint) - (base + portCount) - offset);
                portCount++;
            }
            // The second flag starts false as well; here the shift subtracted at each position is
            // base + position + offset.
            flags.put(new String(portPoints, 0, portCount), false);
        }

    }

    /**
     * Marks the port flag true before it stores the value, so getTitle will include the port
     * segment from then on.
     */
    public void setPort(short port) {
        short shift = (short) (SeedSource.getSeedInt() ^ 0x5eaf);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[count] = codec.toCodePoint(codec.toValue(codePoint) - (shift + count));
            count++;
        }
        flags.put(new String(codePoints, 0, count), true);

        this.port = port;
    }

    public short getPort() {
        return this.port;
    }

    @Override
    public String getTitle() {
        StringBuilder sb = new StringBuilder();

        short base = (short) (KeyWarehouse.getMasterKey() ^ 0xfffff720);
        short step = (short) (KeyWarehouse.getMasterKey() ^ 0xffffdaec);
        int[] namePoints = new int["".length()];
        CodePointReader nameReader = new CodePointReader("");
        int nameCount = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // Because ^ binds looser than +, the table entry is XORed with (2 * base + nameCount *
            // step) and then the codec value is added. The modulo cycles through KEYS for strings
            // of any length, and an empty KEYS would throw ArithmeticException.
            namePoints[nameCount] = codec.toCodePoint((keys[nameCount % keys.length] ^ base + base + nameCount * step) + value);
            nameCount++;
        }
        // The locale is fixed to ENGLISH, so the lower-casing doesn't change with the device
        // locale, as it can with a dotted or dotless i.
        sb.append(new String(namePoints, 0, nameCount).toLowerCase(Locale.ENGLISH));

        short flagKey = (short) (SeedSource.getSeedInt() ^ 0x4a55);
        int[] flagPoints = new int["".length()];
        CodePointReader flagReader = new CodePointReader("");
        int flagCount = 0;
        while (flagReader.hasNext()) {
            int codePoint = flagReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each output is (flagKey ^ position) + codec value; this key has to equal the one a
            // setter stored for the lookup below to succeed.
            flagPoints[flagCount] = codec.toCodePoint((flagKey ^ flagCount) + codec.toValue(codePoint));
            flagCount++;
        }

        // A missing key unboxes null and throws NullPointerException rather than skipping the
        // segment.
        if (flags.get(new String(flagPoints, 0, flagCount))) {
            StringBuilder label = new StringBuilder().append(ScannerHelpers.decodeCombined("", (short) (XorShiftRandom.getSeedInt() ^ 0x7810), (short) (XorShiftRandom.getSeedInt() ^ 0x17f0)));
            short labelKey = (short) (KeyWarehouse.getMasterKey() ^ 0xffffbac8);
            int[] labelPoints = new int["".length()];
            CodePointReader labelReader = new CodePointReader("");
            int labelCount = 0;
            while (labelReader.hasNext()) {
                int codePoint = labelReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                labelPoints[labelCount] = codec.toCodePoint(codec.toValue(codePoint) - (labelKey ^ labelCount));
                labelCount++;
            }
            // The segment is the decodeCombined prefix, then the lower-cased loop text, then the
            // decodeIndexXor suffix, and the decimal timeout is appended after it.
            sb.append(label.append(new String(labelPoints, 0, labelCount).toLowerCase(Locale.ENGLISH)).append(StringDecoderA.decodeIndexXor("", (short) (XorShiftRandom.getSeedInt() ^ 0x11a7))).toString());
            sb.append(timeout);
        }

        // This second gate uses a key from StringDecoderA.decodeSubtract, and it controls the port
        // segment in the same way the first gate controls the timeout.
        if (flags.get(StringDecoderA.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x29fa)))) {
            short prefixKey = (short) (PseudoRandom.getSeed() ^ 0xffff802b);
            int[] prefixPoints = new int["".length()];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixCount = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                prefixPoints[prefixCount] = codec.toCodePoint(prefixKey + prefixCount + codec.toValue(codePoint));
                prefixCount++;
            }
            StringBuilder label = new StringBuilder().append(new String(prefixPoints, 0, prefixCount));
            short suffixKey = (short) (ScrambledRandom.getSeedInt() ^ 0x3b38);
            int[] suffixPoints = new int["".length()];
            CodePointReader suffixReader = new CodePointReader("");
            int suffixCount = 0;
            while (suffixReader.hasNext()) {
                int codePoint = suffixReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                suffixPoints[suffixCount] = codec.toCodePoint(suffixKey + suffixKey + suffixCount + codec.toValue(codePoint));
                suffixCount++;
            }
            sb.append(label.append(new String(suffixPoints, 0, suffixCount).toLowerCase(Locale.ENGLISH)).append(StringDecoderB2.decodeOffset("", (short) (Mixer.getComplexKey() ^ 0x1fc6))).toString());
            // The port is a short, so it is appended as a signed decimal, and a value above 32767
            // set through setPort shows as negative.
            sb.append(port);
        }

        return sb.toString();
    }

    @Override
    public void setTitle(String title) {
        // String.split takes a regular expression, so the derived separator is matched as a
        // pattern, and only the text before its first match is kept.
        String head = title.split(ScannerHelpers.decodeSubtract("", (short) (Mixer.getComplexKey() ^ 0x48d7)))[0];

        short splitBase = (short) (SeedKeyC.getSeed() ^ 0x40a2);
        short splitOffset = (short) (SeedKeyC.getSeed() ^ 0x490c);
        int[] separatorPoints = new int["".length()];
        CodePointReader separatorReader = new CodePointReader("");
        int separatorCount = 0;
        while (separatorReader.hasNext()) {
            int codePoint = separatorReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each output is splitBase + position + codec value - splitOffset, and the result is
            // the pattern that splits head into chunks.
            separatorPoints[separatorCount] = codec.toCodePoint(splitBase + separatorCount + codec.toValue(codePoint) - splitOffset);
            separatorCount++;
        }
        String[] chunks = head.split(new String(separatorPoints, 0, separatorCount));

        short nameBase = (short) (SeedKeyC.getSeed() ^ 0x536b);
        short nameStep = (short) (SeedKeyC.getSeed() ^ 0x3b91);
        int[] namePoints = new int["".length()];
        CodePointReader nameReader = new CodePointReader("");
        int nameCount = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // The table entry is XORed with (position * nameStep + nameBase), and the result is
            // subtracted from the codec value; this mirrors the loop in getTitle with different
            // keys.
            namePoints[nameCount] = codec.toCodePoint(value - (keys[nameCount % keys.length] ^ nameCount * nameStep + nameBase));
            nameCount++;
        }
        // findValueAfterPrefix scans the chunks for the one that starts with the built name and
        // returns what follows it.
        String valueStr = TitleParser.findValueAfterPrefix(chunks, new String(namePoints, 0, nameCount));

        if (!TitleParser.isBlank(valueStr)) {
            // The result is cast to Integer, so the parseTyped call has to return an Integer here,
            // or a ClassCastException follows.
            timeout = (Integer) TitleParser.parseTyped(valueStr, StringDecoderB2.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x346a)), "");
            short flagBase = (short) (SeedSource.getSeedInt() ^ 0x5b2);
            short flagStep = (short) (SeedSource.getSeedInt() ^ 0x11e0);
            int[] flagPoints = new int["".length()];
            CodePointReader flagReader = new CodePointReader("");
            int flagCount = 0;
            while (flagReader.hasNext()) {
                int codePoint = flagReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                flagPoints[flagCount] = codec.toCodePoint(codec.toValue(codePoint) - (flagCount * flagStep ^ flagBase));
                flagCount++;
            }
            // The timeout flag becomes true only when a non-blank value was found, so a title
            // without that part leaves both timeout and its flag unchanged.
            flags.put(new String(flagPoints, 0, flagCount), true);
        }

        String portStr = TitleParser.findValueAfterPrefix(chunks, MiscUtil.decodeXorString("", (short) (ScrambledRandom.getSeedInt() ^ 0x3346), (short) (ScrambledRandom.getSeedInt() ^ 0x1275)));

        if (!TitleParser.isBlank(portStr)) {
            // The cast to Short means that parseTyped has to return a Short for this type
            // argument, or a ClassCastException follows.
            port = (Short) TitleParser.parseTyped(portStr, StringDecoderA.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x32c4)), "");
            flags.put(StringDecoderC.decodeXorString("", (short) (PseudoRandom.getSeed() ^ 0xffff8c6a), (short) (PseudoRandom.getSeed() ^ 0xffffa7af)), true);
        }
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Marks the timeout flag true before it stores the value; the shift subtracted at each
     * position is base + position + offset.
     */
    public void setTimeout(int timeout) {
        short base = (short) (SeedSource.getSeedInt() ^ 0x1b69);
        short offset = (short) (SeedSource.getSeedInt() ^ 0x3544);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[count] = codec.toCodePoint(codec.toValue(codePoint) - (base + count) - offset);
            count++;
        }
        flags.put(new String(codePoints, 0, count), true);

        this.timeout = timeout;
    }

    @Override
    public Kind2 getHandler() {
        // Every HostConfig reports the same handler constant, whatever its state.
        return Kind2.HANDLER;
    }
}
