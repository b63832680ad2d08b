/*
 * A TitledItem of TEXT kind holding decoder and reader settings. setTitle parses one string into
 * two fresh settings objects. getTitle renders them back after a lower-cased prefix, so setTitle
 * must run before the rendered title shows any settings.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class ScanProfile extends TitledItem {
    /**
     * Stays null until setTitle runs.
     */
    public CacheControl readerSettings;
    public StyleFlags decoderSettings;

    public static final String PREFIX;

    public ScanProfile() {
        // the map is created and immediately discarded
        new HashMap<>();
    }

    @Override
    public String getTitle() {
        StringBuilder title = new StringBuilder();
        // Lower-casing with Locale.ENGLISH keeps the prefix independent of the device locale, for
        // example the Turkish dotless i.
        title.append(ApkIntegrityChecker.decodeCipher("Cirblsos{", (short) (RandomSource2.getSeedValue() ^ 0x6202)).toLowerCase(Locale.ENGLISH));
        // Each part is appended only if set; before setTitle the title is just the prefix.
        if (this.decoderSettings != null) {
            title.append(this.decoderSettings.render());
        }
        if (this.readerSettings != null) {
            title.append(this.readerSettings.toString3());
        }
        return title.toString();
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.TEXT;
    }

    /**
     * hexData must be non-null; the split call throws NullPointerException otherwise.
     */
    @Override
    public void setTitle(String hexData) {
        short seed = (short) (ScrambledRandom.getSeedInt() ^ 0x4957);
        short step = (short) (ScrambledRandom.getSeedInt() ^ 0x82d);
        int[] chars = new int["7".length()];
        CharCursor cursor = new CharCursor("7");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder charDecoder = CharDecoder.kindOf(ch);
            chars[i] = charDecoder.encode(charDecoder.decode(ch) - (i * step ^ seed));
            i++;
        }
        // the split result is not used
        hexData.split(new String(chars, 0, i))[0].split(StringDescrambler.descramble("\f^", (short) (ScrambledRandom.getSeedInt() ^ 0x5dac), (short) (ScrambledRandom.getSeedInt() ^ 0x6174)));
        // Both settings objects parse the full original string, not the split pieces. Each call
        // replaces the previous objects.
        this.decoderSettings = new StyleFlags();
        this.decoderSettings.parse(hexData);
        this.readerSettings = new CacheControl();
        this.readerSettings.parseHeader(hexData);
    }

    static {
        // PREFIX is computed once, at class initialization, from a seed read from RandomSource2.
        PREFIX = Mixer.decodeStringTable("", (short) (RandomSource2.getSeedValue() ^ (0x3c36a859 ^ 0x70c91e62 ^ 0x4cfff8c6)));
    }
}
