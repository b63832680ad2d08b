/*
 * Builds text commands around caller-supplied keys or values and sends them over a Transport3. The
 * read paths put a prefix, the key (or two keys joined by a separator) and a suffix into one
 * string, wrap it in a StringCodec and pass it to fetchChunk together with the transport and two
 * timeouts. The bytes fetchChunk returns become a string with its surrounding quotes stripped. The
 * default-timeout entry points take both timeouts from the transport itself, while writeString
 * writes its command and reads nothing back.
 */
package app.scanner;

public class HtmlEncoder {
    /**
     * Single-key read that uses the transport's own first-byte and more-data timeouts and
     * delegates everything else to encodeWithRange.
     */
    public static String encode(String key, Transport3 transport) throws ReaderException {
        return encodeWithRange(key, transport, transport.getFirstByteTimeout(), transport.getMoreDataTimeout());
    }

    /**
     * Two-key read with the transport's own timeouts, delegating to encodePair.
     */
    public static String encodePairDefault(String key1, String key2, Transport3 transport) throws ReaderException {
        return encodePair(key1, key2, transport, transport.getFirstByteTimeout(), transport.getMoreDataTimeout());
    }

    /**
     * Keys are appended verbatim, so any characters in key1 or key2 that match the separator or
     * suffix go into the command unchanged.
     */
    public static String encodePair(String key1, String key2, Transport3 transport, int firstByteTimeout, int moreDataTimeout) throws ReaderException {
        StringBuilder builder = new StringBuilder()
                .append(StringMask.decode("", (short) (MaskKey.getKey() ^ 0x5663), (short) (MaskKey.getKey() ^ 0x356)))
                .append(key1);
        // rebuilds the separators from their encoded form
        short firstKey = (short) (MixKey.getKey() ^ 0x4f09);
        short firstStep = (short) (MixKey.getKey() ^ 0x13cc);
        // The output array is sized by the char length of the encoded text, which is never less
        // than its code-point count, so each code point has a slot.
        int[] firstDecoded = new int["".length()];
        CodePointReader firstEncoded = new CodePointReader("");
        int firstLength = 0;
        while (firstEncoded.hasNext()) {
            int codePoint = firstEncoded.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int value = map.toValue(codePoint);
            short[] table = KeyTable.VALUES;
            // Operator precedence makes the shift table[i] ^ (i * step + key), subtracted in the
            // GlyphMap's value space. For example, at index 2 with step 3 and key 5 the value
            // drops by table[2] ^ 11.
            firstDecoded[firstLength] = map.fromValue(value - (table[firstLength % table.length] ^ firstLength * firstStep + firstKey));
            firstLength++;
        }
        // The decoded separator goes between the two keys.
        builder.append(new String(firstDecoded, 0, firstLength)).append(key2);
        short secondKey = (short) (TableKey.getKey() ^ 0x96d);
        int[] secondDecoded = new int["".length()];
        CodePointReader secondEncoded = new CodePointReader("");
        int secondLength = 0;
        while (secondEncoded.hasNext()) {
            int codePoint = secondEncoded.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int value = map.toValue(codePoint);
            short[] table = KeyTable.VALUES;
            // Here the shift is table[i] ^ (2 * key + i), and it is added rather than subtracted.
            // With key 4 at index 1 the value rises by table[1] ^ 9.
            secondDecoded[secondLength] = map.fromValue((table[secondLength % table.length] ^ secondKey + secondKey + secondLength) + value);
            secondLength++;
        }
        final String encoded = builder.append(new String(secondDecoded, 0, secondLength))
                .append(StringShift.decode("", (short) (TableKey.getKey() ^ 0xcd), (short) (TableKey.getKey() ^ 0x73bd))).toString();

        final ResponseFetcher take = new StringCodec(encoded);
        // fetchChunk gets both timeouts: one bounds the wait for the first reply byte and one
        // bounds the wait for more data.
        final byte[] decoded = take.fetchChunk(transport, firstByteTimeout, moreDataTimeout);

        // The platform default charset decodes the reply bytes.
        final String s = new String(decoded);

        // Quotes are stripped from the reply before it is returned.
        return StringHelper.stripQuotes(s);
    }

    /**
     * Same flow as encodePair with a single key and no separator: prefix, key, then two decoded
     * suffix parts.
     */
    public static String encodeWithRange(String key, Transport3 transport, int firstByteTimeout, int moreDataTimeout) throws ReaderException {
        StringBuilder builder = new StringBuilder()
                .append(StringCipher.unscramble("", (short) (OffsetKey.getKey() ^ 0xfffffa64), (short) (OffsetKey.getKey() ^ 0xffffb5ce)))
                .append(key);
        // rebuilds the suffix from its encoded form
        short firstKey = (short) (ShiftKey.getKey() ^ 0x2e0a);
        int[] firstDecoded = new int["".length()];
        CodePointReader firstEncoded = new CodePointReader("");
        int firstLength = 0;
        while (firstEncoded.hasNext()) {
            int codePoint = firstEncoded.next();
            GlyphMap map = GlyphMap.of(codePoint);
            // The shift is 3 * key + i, subtracted, so with key 2 at index 4 each value drops by
            // 10.
            firstDecoded[firstLength] = map.fromValue(map.toValue(codePoint) - (firstKey + firstKey + firstKey + firstLength));
            firstLength++;
        }
        builder.append(new String(firstDecoded, 0, firstLength));
        short secondKey = (short) (MixKey.getKey() ^ 0x655a);
        short secondStep = (short) (MixKey.getKey() ^ 0x6d1d);
        int[] secondDecoded = new int["".length()];
        CodePointReader secondEncoded = new CodePointReader("");
        int secondLength = 0;
        while (secondEncoded.hasNext()) {
            int codePoint = secondEncoded.next();
            GlyphMap map = GlyphMap.of(codePoint);
            // The shift is key + i + step, added. With key 1, step 2 and index 3 each value rises
            // by 6.
            secondDecoded[secondLength] = map.fromValue(secondKey + secondLength + map.toValue(codePoint) + secondStep);
            secondLength++;
        }
        final String encoded = builder.append(new String(secondDecoded, 0, secondLength)).toString();

        final ResponseFetcher take = new StringCodec(encoded);
        final byte[] decoded = take.fetchChunk(transport, firstByteTimeout, moreDataTimeout);

        // The platform default charset decodes the reply, and its quotes are stripped as in
        // encodePair.
        return StringHelper.stripQuotes(new String(decoded));
    }

    /**
     * Writes the integer in decimal form, so -5 is sent as the text "-5".
     */
    public static void writeInt(String cmd, int value, Transport3 transportWriter) throws ReaderException {
        writeString(cmd, String.valueOf(value), transportWriter);
    }

    public static void writeString(String cmd, String value, Transport3 transportWriter) throws ReaderException {
        StringBuilder builder = new StringBuilder()
                .append(StringTable.decode("", (short) (MaskKey.getKey() ^ 0x4ab0), (short) (MaskKey.getKey() ^ 0x1155)))
                .append(cmd);
        short key = (short) (OffsetKey.getKey() ^ 0xffff8f7a);
        int[] decoded = new int["".length()];
        CodePointReader encoded = new CodePointReader("");
        int length = 0;
        while (encoded.hasNext()) {
            int codePoint = encoded.next();
            GlyphMap map = GlyphMap.of(codePoint);
            // The shift is (key ^ i), added. With key 6 at index 3 the value rises by 5.
            decoded[length] = map.fromValue((key ^ length) + map.toValue(codePoint));
            length++;
        }
        // The value follows the decoded separator verbatim, and two more decoded parts close the
        // command.
        final String sendValue = builder.append(new String(decoded, 0, length)).append(value)
                .append(StringMask.unmask("", (short) (TableKey.getKey() ^ 0x2c79), (short) (TableKey.getKey() ^ 0x4ab5)))
                .append(StringMask.decodeSingle("", (short) (SeedKey.getKey() ^ 0x7e96))).toString();

        // getBytes uses the platform default charset, and no reply is read.
        transportWriter.write(sendValue.getBytes());
    }
}
