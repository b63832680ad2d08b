/*
 * Reads a Payload's name as a semicolon-separated record and splits it into three fields. A null
 * name, or one that does not start with the expected prefix, yields null. Otherwise
 * extractFirstValue pulls one value for each field key, and the three values are returned together
 * as a TripleValue.
 */
package app.scanner;

public final class SsidRecordParser extends HttpUtils {

    public static TripleValue parse(Payload request) {
        String ssid = request.getName();
        if (ssid == null) return null;
        short prefixKey = (short)(SeedValues.getSeedValue() ^ 2358);
        short prefixStep = (short)(SeedValues.getSeedValue() ^ 19697);
        int[] prefixChars = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.keys;
            prefixChars[prefixLength] = codec.fromValue(value - (keys[prefixLength % keys.length] ^ prefixLength * prefixStep + prefixKey));
            prefixLength++;
        }
        // The prefix built above is compared with startsWith, so a record is accepted only when it
        // begins with that exact text, case included.
        if (!ssid.startsWith(new String(prefixChars, 0, prefixLength))) {
            return null;
        }
        short secretKey = (short)(SeedProvider.getSeedInt() ^ 29124);
        int[] secretChars = new int["".length()];
        CodePointReader secretReader = new CodePointReader("");
        int secretLength = 0;
        while (secretReader.hasNext()) {
            int codePoint = secretReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.keys;
            secretChars[secretLength] = codec.fromValue((keys[secretLength % keys.length] ^ secretKey + secretKey + secretLength) + value);
            secretLength++;
        }
        // Each key string is looked up in the name with ';' as the field separator, and the same
        // false flag is passed on every call.
        String secret = extractFirstValue(new String(secretChars, 0, secretLength), ssid, ';', false);
        String passphrase = extractFirstValue(TextCodec.decodeStringTwoKeys("", (short)(MersenneTwister.nextInt() ^ 0xFFFFFE01), (short)(MersenneTwister.nextInt() ^ 0xFFFFA9DF)), ssid, ';', false);
        String payload = extractFirstValue(ScanUtils.decodeOffset("", (short)(PcgRandom.getSalt() ^ 15819), (short)(PcgRandom.getSalt() ^ 11835)), ssid, ';', false);
        // TripleValue gets the payload first even though it was extracted last, so the argument
        // order differs from the extraction order.
        return new TripleValue(payload, secret, passphrase);
    }
}
