/*
 * Turns query text into a key/value map. The trimmed input is cut at a decoded delimiter, the
 * piece after it is split into pairs, and each pair is split into key and value.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Map;

public class QueryParser2
{

    /**
     * A null input gives an empty map. So does input whose first split yields fewer than two
     * pieces.
     */
    public Map<String, String> parseParams(final String queryParams) {
        final Map<String, String> params = new HashMap<String, String>();
        if (queryParams != null) {
            final String trimmedQuery = queryParams.trim();

            // Decodes the delimiter in front of the query string.
            final short base = (short)(ClockSeed.getSeedInt() ^ 0x43A4);
            final short offset = (short)(ClockSeed.getSeedInt() ^ 0x7C4D);
            final int[] delimiter = new int["".length()];
            final CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                final int codePoint = iterator.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                delimiter[count] = codec.encode(base + count + codec.decode(codePoint) - offset);
                count++;
            }
            // String.split treats the delimiter as a regular expression. Only parts[1] is used, so
            // anything after a second match is ignored.
            final String[] parts = trimmedQuery.split(new String(delimiter, 0, count));
            if (parts.length < 2) {
                return params;
            }
            final String queryString = parts[1];
            final String[] pairs = queryString.split(ScanUtils.decodeOffset("", (short)(StateSeed.getSeedInt() ^ 0xFFFFD8D0), (short)(StateSeed.getSeedInt() ^ 0xFFFFDED3)));
            for (final String pair : pairs) {
                final String[] keyValue = pair.split(Mixer.decodeStringTable("", (short)(ScrambledRandom.getSeedInt() ^ 0x2035)));
                // Only pairs that split into exactly two pieces are stored, and a later duplicate
                // key overwrites an earlier one in the HashMap. split drops trailing empty
                // strings, so a pair that ends in the separator yields one piece and is skipped.
                if (keyValue.length == 2) {
                    final String k = keyValue[0];
                    final String value = keyValue[1];
                    params.put(k, value);
                }
            }
        }
        return params;
    }
}
