/*
 * Checks that the configuration text contains a required marker, then parses it into a parameter
 * map with QueryParser2 and reads three keyed values through findUpperValue. If the first value,
 * passed through formatAddress, is a valid Bluetooth address and a default adapter exists, the
 * matching remote device is reported to the callback as a ResultRecord. The other two values
 * become keywords for a LineFilter handed to ScanUtils.ignoreCASE; with no keywords the callback
 * is completed at once. Missing the marker aborts with ConfigException before any callback runs.
 */
package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@code BluetoothConnector} provides the functionality to connect a device based on configuration
 * contained in the text.
 */
public class BluetoothConnector2 {
    /**
     * Set once in the static initializer from TextDecoder and KeySeed, so every reader of this
     * public field sees the same value.
     */
    public static final String tag;

    static {
        tag = TextDecoder.decode("", (short) (KeySeed.value() ^ (0x560531bc ^ 0x56052937)));
    }

    /**
     * Method to connect a device.
     *
     * @param text     text containing the connection configuration
     * @param callback A {@link Callback} which is used to receive request results.
     * @throws ConfigException The connect configuration error.
     */
    public static void connect(String text, Callback callback) throws ConfigException {
        // Each rebuild loop in this class works the same way: CharCodec turns each code point into
        // a code, the code is shifted by key values and the running index, and charOf maps it
        // back, while the length counter trims the result to the characters written.
        short prefixKey = (short) (MaskSeed.value() ^ 0x1878);
        int[] prefixChars = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            prefixChars[prefixLength] = codec.charOf(prefixKey + prefixKey + prefixLength + codec.codeOf(codePoint));
            prefixLength++;
        }
        // Without the rebuilt marker in the text, connect throws ConfigException before parsing,
        // so neither onDeviceFound nor onComplete is called.
        if (!text.contains(new String(prefixChars, 0, prefixLength))) {
            throw new ConfigException(MaskDecoder.decodeText("", (short) (ShiftSeed.value() ^ 0xffffc63d)));
        }
        Map<String, String> parameterMap = new QueryParser2().parseParams(text);

        short macKeyFirst = (short) (OffsetSeed.value() ^ 0x65fd);
        short macKeySecond = (short) (OffsetSeed.value() ^ 0x2d99);
        int[] macKeyChars = new int["".length()];
        CodePointReader macKeyReader = new CodePointReader("");
        int macKeyLength = 0;
        while (macKeyReader.hasNext()) {
            int codePoint = macKeyReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Here the index and both key values are subtracted from the code, unlike the addition
            // used for the marker, so the two loops rebuild different strings from their input.
            macKeyChars[macKeyLength] = codec.charOf(codec.codeOf(codePoint) - (macKeyFirst + macKeyLength) - macKeySecond);
            macKeyLength++;
        }
        String keyBtmacUpp = new String(macKeyChars, 0, macKeyLength);

        short nameKey = (short) (XorSeed.value() ^ 0xffffc0d1);
        int[] nameKeyChars = new int["".length()];
        CodePointReader nameKeyReader = new CodePointReader("");
        int nameKeyLength = 0;
        while (nameKeyReader.hasNext()) {
            int codePoint = nameKeyReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            nameKeyChars[nameKeyLength] = codec.charOf(codec.codeOf(codePoint) - (nameKey + nameKeyLength));
            nameKeyLength++;
        }
        String keyBtnameUpp = new String(nameKeyChars, 0, nameKeyLength);

        short addressKeyFirst = (short) (KeySeed.value() ^ 0x1cc4);
        short addressKeySecond = (short) (KeySeed.value() ^ 0x5ad7);
        int[] addressKeyChars = new int["".length()];
        CodePointReader addressKeyReader = new CodePointReader("");
        int addressKeyLength = 0;
        while (addressKeyReader.hasNext()) {
            int codePoint = addressKeyReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            addressKeyChars[addressKeyLength] = codec.charOf(addressKeyFirst + addressKeyLength + codec.codeOf(codePoint) - addressKeySecond);
            addressKeyLength++;
        }
        String keyBtaddressUpp = new String(addressKeyChars, 0, addressKeyLength);

        // Each lookup yields null when its key is absent or its value equals the placeholder, and
        // the uppercase value otherwise.
        String macUpp = findUpperValue(parameterMap, keyBtmacUpp);
        String nameUpp = findUpperValue(parameterMap, keyBtnameUpp);
        String addressUpp = findUpperValue(parameterMap, keyBtaddressUpp);

        // Report the device only when the adapter exists and the address is valid.
        if (macUpp != null) {
            // getDefaultAdapter returns null when the device has no Bluetooth support, and the
            // check below then skips the report.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // checkBluetoothAddress requires upper-case hex, which findUpperValue already
            // supplies; a 12-character value gets separators from formatAddress first, and any
            // other length is checked unchanged.
            if (adapter != null && BluetoothAdapter.checkBluetoothAddress(formatAddress(macUpp))) {
                BluetoothDevice device = adapter.getRemoteDevice(formatAddress(macUpp));
                callback.onDeviceFound(new ResultRecord(device.getAddress(), device.getName()));
            }
        }

        // The keyword step runs whether or not a device was reported above, so a caller can
        // receive onDeviceFound followed by the scan results or onComplete.
        List<String> keyword = new ArrayList<>();
        if (nameUpp != null) {
            keyword.add(nameUpp);
        }
        if (addressUpp != null) {
            keyword.add(addressUpp);
        }
        // With at least one keyword the scan is handed to a LineFilter holding the callback; with
        // none, onComplete is called directly so the caller still learns the request has ended.
        if (keyword.size() > 0) {
            ScanUtils.ignoreCASE(new LineFilter(keyword, callback));
        } else {
            callback.onComplete();
        }
    }

    /**
     * Find the value of the specified key in the parameter map and convert it to uppercase.
     *
     * @param parameterMap the parameter map.
     * @param key          the key to search.
     * @return the uppercase value, or {@code null} if the key is absent or the value is the
     * placeholder value.
     */
    public static String findUpperValue(Map<String, String> parameterMap, String key) {
        // Starting from null lets an absent key and a placeholder value share the same null
        // result.
        String valueUpp = null;
        if (parameterMap.containsKey(key)) {
            String value = parameterMap.get(key);
            short placeholderKeyFirst = (short) (SaltSeed.value() ^ 0x41);
            short placeholderKeySecond = (short) (SaltSeed.value() ^ 0x3b14);
            int[] placeholderChars = new int["".length()];
            CodePointReader placeholderReader = new CodePointReader("");
            int placeholderLength = 0;
            while (placeholderReader.hasNext()) {
                int codePoint = placeholderReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                placeholderChars[placeholderLength] = codec.charOf(placeholderKeyFirst + placeholderLength + codec.codeOf(codePoint) + placeholderKeySecond);
                placeholderLength++;
            }
            // Only a value different from the rebuilt placeholder is kept; for example
            // "aa11bb22cc33" comes back as "AA11BB22CC33".
            if (!value.equals(new String(placeholderChars, 0, placeholderLength))) {
                valueUpp = value.toUpperCase();
            }
        }
        return valueUpp;
    }

    /**
     * Inserts separators between the byte pairs of a 12-character MAC address.
     *
     * @param mac the MAC address as a 12-character string.
     * @return the separated MAC address, or the input unchanged if it is not 12 characters long.
     */
    public static String formatAddress(String mac) {
        // Only a 12-character input is split into six two-character pairs with a separator between
        // each; for example "AABBCCDDEEFF" becomes AA, sep, BB, sep, CC, sep, DD, sep, EE, sep,
        // FF, while a 17-character input is returned as it is.
        if (mac.length() == 12) {
            StringBuilder builder = new StringBuilder();
            builder.append(mac.substring(0, 2));
            // Each of the five separators comes from its own decoder call or loop, keyed from
            // SaltSeed, KeySeed, ShiftSeed or XorSeed.
            builder.append(PairDecoder.decodePrimary("", (short) (SaltSeed.value() ^ 0x2279), (short) (SaltSeed.value() ^ 0x4507)));
            builder.append(mac.substring(2, 4));
            builder.append(MaskDecoder.decodeSymbol("", (short) (KeySeed.value() ^ 0xba)));
            builder.append(mac.substring(4, 6));

            short separatorKeyFirst = (short) (KeySeed.value() ^ 0x283f);
            short separatorKeySecond = (short) (KeySeed.value() ^ 0x42fc);
            int[] separatorChars = new int[" ".length()];
            CodePointReader separatorReader = new CodePointReader(" ");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // This loop multiplies the index by the second key and XORs the product with the
                // first key before subtracting it, so the shift differs from the additive loops
                // above.
                separatorChars[separatorLength] = codec.charOf(codec.codeOf(codePoint) - (separatorLength * separatorKeySecond ^ separatorKeyFirst));
                separatorLength++;
            }

            builder.append(new String(separatorChars, 0, separatorLength));

            builder.append(mac.substring(6, 8));
            builder.append(PairDecoder.decodeSecondary("", (short) (ShiftSeed.value() ^ 0xffffeb61), (short) (ShiftSeed.value() ^ 0xfffff8a9)));
            builder.append(mac.substring(8, 10));
            builder.append(ShortKeyDecoder.decode("", (short) (XorSeed.value() ^ 0xffffb51e)));
            // Because the length is exactly 12, substring(10) takes the last pair, and the
            // finished string replaces the input as the return value.
            mac = builder.append(mac.substring(10)).toString();
        }
        return mac;
    }
}
