/*
 * A TitledItem for record entries. getHandler reports Kind2.RECORD, and getTitle rebuilds a fixed
 * title from shifted code points and lowercases it. setTitle splits the given text at two decoded
 * delimiters in turn. The separator constant is decoded once, when the class loads.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class ScanRecordParser2 extends TitledItem
{

    public static final String separator;

    @Override
    public Kind2 getHandler() {
        return Kind2.RECORD;
    }
    
    public ScanRecordParser2() {
        new HashMap<>();
    }
    
    @Override
    public String getTitle() {
        // Locale.ENGLISH makes the lowercasing independent of the device locale, avoiding cases
        // such as the Turkish dotless i.
        final Locale locale = Locale.ENGLISH;
        // Decodes the title character by character.
        final short key = (short)(ScrambledRandom.getSeedInt() ^ 0x3BC2);
        final int[] title = new int["".length()];
        final CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            final int codePoint = iterator.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Raises each code point by three times key plus its index.
            title[count] = codec.encode(key + key + key + count + codec.decode(codePoint));
            count++;
        }
        return new String(title, 0, count).toLowerCase(locale);
    }
    
    @Override
    public void setTitle(final String input) {
        final short base = (short)(HashSeed.getSeedInt() ^ 0x59B4);
        final short step = (short)(HashSeed.getSeedInt() ^ 0x2B2D);
        final int[] firstDelimiter = new int["".length()];
        final CodePointIterator firstIterator = new CodePointIterator("");
        int firstCount = 0;
        while (firstIterator.hasNext()) {
            final int codePoint = firstIterator.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Adds (index times step) XOR base to each code point.
            firstDelimiter[firstCount] = codec.encode((firstCount * step ^ base) + codec.decode(codePoint));
            firstCount++;
        }

        // split takes a regular expression, and [0] keeps only the text before the first match.
        // When nothing matches, the whole input is kept; a null input throws NullPointerException.
        final String data = input.split(new String(firstDelimiter, 0, firstCount))[0];

        final short key = (short)(ScrambledRandom.getSeedInt() ^ 0x6F82);
        final int[] secondDelimiter = new int["".length()];
        final CodePointIterator secondIterator = new CodePointIterator("");
        int secondCount = 0;
        while (secondIterator.hasNext()) {
            final int codePoint = secondIterator.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Lowers each code point by key XOR its index.
            secondDelimiter[secondCount] = codec.encode(codec.decode(codePoint) - (key ^ secondCount));
            secondCount++;
        }

        data.split(new String(secondDelimiter, 0, secondCount));
    }

    static {
        separator = CryptoUtil.decodeXorStringB("", (short)(ScrambledRandom.getSeedInt() ^ (0x1DC4A99 ^ 0x59A5B22B ^ 0x5879B1EF)));
    }
}
