/*
 * Turns a payload's name into a GeoUri. The text must start with one of two prefixes built at
 * runtime, and the rest is split into latitude, longitude, an optional non-negative third value
 * and an optional query after '?'. A missing comma, an unparsable number or an out-of-range value
 * makes the method return null, not throw an exception.
 */
package app.scanner;

public final class GeoUriParser extends HttpUtils
{

    public static GeoUri parseGeoUri(final Payload result)
    {
        final String text = result.getName();
        if (text == null)
        {
            return null;
        }
        // The first accepted prefix is assembled from a seed-derived key. Each code point is
        // lowered by three times the key plus its position before it is re-encoded.
        final short random = (short)(RandomSource2.getSeedValue() ^ 0x2314);
        final String s = "";
        final int[] array = new int[s.length()];
        int n = 0;
        final CharCursor iterator = new CharCursor(s);
        while (iterator.hasNext())
        {
            final int nextChar = iterator.nextChar();
            final CharKind valueOf = CharKind.kindOf(nextChar);
            array[n] = valueOf.encode(valueOf.decode(nextChar) - (random + random + random + n));
            ++n;
        }
        // When the first prefix does not match, a second prefix is tried before the text is
        // rejected with null.
        if (!text.startsWith(new String(array, 0, n)))
        {
            final String decodeXorStringC = CryptoUtil.decodeXorStringC("", (short)(PseudoRandom.getSeed() ^ 0xffffd63a), (short)(PseudoRandom.getSeed() ^ 0xffffe35c));
            if (!text.startsWith(decodeXorStringC))
            {
                return null;
            }
        }
        // Coordinates start at index 4; an optional query follows '?'
        final int queryIndex = text.indexOf(63, 4);
        String query;
        String coordinates;
        if (queryIndex < 0)
        {
            query = null;
            coordinates = text.substring(4);
        }
        else
        {
            query = text.substring(queryIndex + 1);
            coordinates = text.substring(4, queryIndex);
        }
        // 44 is ','. Without at least one comma there is no longitude, so the text is rejected.
        final int index2 = coordinates.indexOf(44);
        if (index2 < 0)
        {
            return null;
        }
        // A second comma marks an optional third value, which defaults to 0.0. Example: "12.5,-3"
        // gives 12.5, -3.0 and 0.0, while "12.5,-3,100" gives a third value of 100.0.
        final int index3 = coordinates.indexOf(44, index2 + 1);
        final double latitude;
        double double1;
        double double2;
        try
        {
            latitude = Double.parseDouble(coordinates.substring(0, index2));
            // Latitude outside [-90, 90] is rejected before the longitude is parsed.
            if (latitude > 90.0 || latitude < -90.0)
            {
                return null;
            }
            if (index3 < 0)
            {
                double1 = Double.parseDouble(coordinates.substring(index2 + 1));
                double2 = 0.0;
            }
            else
            {
                double1 = Double.parseDouble(coordinates.substring(index2 + 1, index3));
                double2 = Double.parseDouble(coordinates.substring(index3 + 1));
            }
        }
        catch (NumberFormatException ex)
        {
            return null;
        }
        // Longitude must lie in [-180, 180], and the third value must not be negative.
        if (double1 > 180.0 || double1 < -180.0 || double2 < 0.0)
        {
            return null;
        }
        return new GeoUri(latitude, double1, double2, query);
    }
}
