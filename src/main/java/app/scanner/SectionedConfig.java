/*
 * Holds a configuration made of sections and converts it between one merged string and an array of
 * ConfigRecord objects. setTitle splits the merged text with ConfigParser3.splitLowered and parses
 * every piece after the first into its own record. getTitle rebuilds the text from a lowercased
 * header, followed by a separator and the serialized form of each non-null record. getTitle reads
 * sections directly, so it needs a prior setTitle that produced at least two pieces.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class SectionedConfig extends TitledItem {
    public static final String NAME;
    public ConfigRecord[] sections;

    static {
        // NAME is computed once, when the class loads.
        NAME = ApkIntegrityChecker.decodeCipher("",
                (short) (PcgRandom.getSalt() ^ (0x7a16e95 ^ 0x7a12a17)));
    }

    public SectionedConfig() {
        new HashMap<>();
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.SECTIONED;
    }

    @Override
    public void setTitle(String merged) {
        // Counting starts at 1, so the piece before the first separator is skipped.
        int i = 1;
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0xa7b);
        short step = (short) (XorShiftRandom.getSeedInt() ^ 0x4797);
        int[] chars = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            chars[index] = shifter.fromOffset(key + index + shifter.toOffset(codePoint) + step);
            index++;
        }
        String[] pages = merged.split(new String(chars, 0, index));
        short separatorKey = (short) (XorShiftRandom.getSeedInt() ^ 0x7d8c);
        short separatorStep = (short) (XorShiftRandom.getSeedInt() ^ 0x2bff);
        int[] separatorChars = new int["".length()];
        CodePointIterator separatorIterator = new CodePointIterator("");
        int separatorIndex = 0;
        while (separatorIterator.hasNext()) {
            int codePoint = separatorIterator.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            int offset = shifter.toOffset(codePoint);
            short[] keys = KeyTable.KEYS;
            separatorChars[separatorIndex] = shifter.fromOffset(
                    (keys[separatorIndex % keys.length] ^ separatorKey + separatorKey + separatorIndex * separatorStep) + offset);
            separatorIndex++;
        }
        pages[0].split(new String(separatorChars, 0, separatorIndex));
        String[] configs = ConfigParser3.splitLowered(merged, StringDecoder.decode("", (short) (SeedSource.getSeedInt() ^ 0x506d)));
        // With n pieces there are n - 1 records: for three pieces, configs[1] and configs[2] fill
        // sections[0] and sections[1]. A null result or a single piece leaves sections as it was.
        if (configs != null && configs.length > 1) {
            this.sections = new ConfigRecord[configs.length - 1];
            while (i < configs.length) {
                this.sections[i - 1] = new ConfigRecord();
                this.sections[i - 1].parse(configs[i]);
                i++;
            }
        }
    }

    @Override
    public String getTitle() {
        StringBuilder sb = new StringBuilder();
        Locale locale = Locale.ENGLISH;
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x1478);
        short step = (short) (ScrambledRandom.getSeedInt() ^ 0xcd5);
        int[] chars = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            chars[index] = shifter.fromOffset((index * step ^ key) + shifter.toOffset(codePoint));
            index++;
        }
        sb.append(new String(chars, 0, index).toLowerCase(locale));
        int length = this.sections.length;
        for (int i = 0; i < length; i++) {
            // Null entries are skipped and add neither a separator nor any text.
            if (this.sections[i] != null) {
                StringBuilder entry = new StringBuilder();
                short separatorKey = (short) (SeedSource.getSeedInt() ^ 0x155e);
                int[] separatorChars = new int["".length()];
                CodePointIterator separatorIterator = new CodePointIterator("");
                int separatorIndex = 0;
                while (separatorIterator.hasNext()) {
                    int codePoint = separatorIterator.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    separatorChars[separatorIndex] = shifter.fromOffset(shifter.toOffset(codePoint) - (separatorKey ^ separatorIndex));
                    separatorIndex++;
                }
                // Each record is preceded by the separator, so the output reads header, separator,
                // record, separator, record and so on.
                sb.append(entry.append(new String(separatorChars, 0, separatorIndex)).append(this.sections[i].serialize()).toString());
            }
        }
        return sb.toString();
    }
}
