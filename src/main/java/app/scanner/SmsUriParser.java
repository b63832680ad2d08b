/*
 * Turns a URI string taken from a Payload's name into a QueryString of recipient entries,
 * per-entry parameters and two query values. parse accepts the URI only when it starts with one of
 * four prefixes built at run time, and returns null otherwise. It then reads two values from the
 * parsed query, skips the first four characters and any query part, and splits the rest on commas.
 * addParameter handles each comma-separated piece and appends to two parallel vectors, so numbers
 * and vias always stay the same length.
 */
package app.scanner;

import java.util.Hashtable;
import java.util.Vector;

public final class SmsUriParser extends HttpUtils {
    public static QueryString parse(Payload payload) {
        String uri = payload.getName();
        // A payload without a name gives null.
        if (uri != null) {
            short s = (short) (ScrambledRandom.getSeedInt() ^ 0x3660);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[n] = kind.encode(kind.decode(c) - (s + n));
                ++n;
            }
            String prefix = new String(codes, 0, n);
            // The prefix checks are nested, so the URI is accepted as soon as one matches; parse
            // returns null only when all four fail.
            if (!uri.startsWith(prefix)) {
                short s2 = (short) (SeedTwister.nextInt() ^ 0xffffcb18);
                short s3 = (short) (SeedTwister.nextInt() ^ 0xffff9118);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int c = cursor2.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    codes2[n2] = kind.encode(s2 + n2 + kind.decode(c) - s3);
                    ++n2;
                }
                String prefix2 = new String(codes2, 0, n2);
                if (!uri.startsWith(prefix2)) {
                    short s4 = (short) (XorKeyD.getSeedInt() ^ 0x27c6);
                    short s5 = (short) (XorKeyD.getSeedInt() ^ 0x21eb);
                    int[] codes3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int n3 = 0;
                    while (cursor3.hasNext()) {
                        int c = cursor3.nextChar();
                        CharKind kind = CharKind.kindOf(c);
                        int decoded = kind.decode(c);
                        short[] keys = XorTable.xorKeys;
                        codes3[n3] = kind.encode(decoded - (keys[n3 % keys.length] ^ n3 * s5 + s4));
                        ++n3;
                    }
                    String prefix3 = new String(codes3, 0, n3);
                    if (!uri.startsWith(prefix3) && !uri.startsWith(Mixer.decodeStringTable("", (short) (XorShiftRandom.getSeedInt() ^ 0x6e36)))) {
                        return null;
                    }
                }
            }
            Hashtable hashtable = HttpUtils.parseQuery(uri);
            String subject = null;
            String body = null;
            boolean hasQuery = false;
            // hasQuery records whether the query map had entries; below, it decides whether the
            // text after '?' is cut off.
            if (hashtable != null && !hashtable.isEmpty()) {
                String subjectKey = Mixer.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x4697), (short) (ScrambledRandom.getSeedInt() ^ 0x39b7));
                subject = (String) hashtable.get(subjectKey);
                String bodyKey = ScanUtils.decodeOffset("", (short) (SeedTwister.nextInt() ^ 0xffff9acc), (short) (SeedTwister.nextInt() ^ 0xffffc227));
                body = (String) hashtable.get(bodyKey);
                hasQuery = true;
            }
            // 63 is '?', 44 is ','
            int queryStart = uri.indexOf(63, 4);
            // Four characters are skipped whichever prefix matched. When '?' is present but the
            // query map was empty, the '?' and what follows stay in the last piece. For example,
            // abcd123,456?k=v with a non-empty query leaves 123,456.
            String uriWithoutQuery = (queryStart < 0 || !hasQuery) ? uri.substring(4) : uri.substring(4, queryStart);
            int lastComma = -1;
            Vector numbers = new Vector(1);
            Vector vias = new Vector(1);
            // Walks the commas from left to right. Each piece before a comma is added here and the
            // tail after the last comma is added below, so N commas give N+1 entries. For example,
            // 1,,2 gives 1, an empty entry, and 2.
            int comma = uriWithoutQuery.indexOf(44, lastComma + 1);
            while (comma > lastComma) {
                String part = uriWithoutQuery.substring(lastComma + 1, comma);
                SmsUriParser.addParameter(numbers, vias, part);
                lastComma = comma;
                comma = uriWithoutQuery.indexOf(44, lastComma + 1);
            }
            SmsUriParser.addParameter(numbers, vias, uriWithoutQuery.substring(lastComma + 1));
            return new QueryString(HttpUtils.vectorToArray(numbers), HttpUtils.vectorToArray(vias), subject, body);
        }
        return null;
    }

    // Splits "number;param" and keeps the parameter value when it carries the expected prefix
    public static void addParameter(Vector numbers, Vector vias, String part) {
        // 59 is ';'. Text before it is the number and text after it is the parameter; a piece
        // without ';' becomes a number with a null via.
        int separator = part.indexOf(59);
        if (separator < 0) {
            numbers.addElement(part);
            vias.addElement(null);
        } else {
            numbers.addElement(part.substring(0, separator));
            String parameter = part.substring(separator + 1);
            short s = (short) (RandomSource2.getSeedValue() ^ 0x30bd);
            short s2 = (short) (RandomSource2.getSeedValue() ^ 0x3718);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[n] = kind.encode(kind.decode(c) - (s + n) - s2);
                ++n;
            }
            String prefix = new String(codes, 0, n);
            // When the parameter starts with the built prefix, the via is the parameter without
            // its first four characters, so an eight-character parameter gives its last four.
            // Otherwise the via is null.
            vias.addElement(parameter.startsWith(prefix) ? parameter.substring(4) : null);
        }
    }
}
