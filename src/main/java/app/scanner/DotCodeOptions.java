/*
 * Converts the DotCode inverse setting of a ScannerConfig between its enum value and text labels.
 * setDotCodeInverse compares a label, ignoring case, against three strings built at runtime and
 * writes AUTO, ENABLED or DISABLED into config.decoderParams.dotCode.inverse. getDotCodeInverse
 * maps the enum back to a string. Every label is assembled character by character through
 * CharMapper, using keys derived from the seed classes. The static block builds the three public
 * label constants once, when the class loads.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class DotCodeOptions
{
    /**
     * Final and assigned exactly once, in the static initializer below, so the constants are fixed
     * for the life of the class.
     */
    public static final String AUTO_LABEL;
    public static final String ENABLED_LABEL;
    public static final String DISABLED_LABEL;

    static
    {
        // Labels are decoded at runtime
        short base = (short) (PadSeed.value() ^ (0x66ace4ce ^ 0x995302c4));
        short step = (short) (PadSeed.value() ^ (0x266dfd45 ^ 0xd9927fd5));
        // The array is sized by the UTF-16 char count, and each code point spans one or two chars,
        // so count can never exceed it. new String(codes, 0, count) then drops any unused slots.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.get(codePoint);
            // Each character is shifted by step - (base + index). For example, with base 10, step
            // 3 and index 2 the value moves by 3 - 12 = -9.
            codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (base + count) + step);
            count++;
        }
        AUTO_LABEL = new String(codes, 0, count);
        int enabledKey = XorSeed.value() ^ 0x22f821ca;
        // XorSeed.value() appears in both enabledKey and this XOR, so it cancels out and the key
        // does not depend on the seed's value.
        ENABLED_LABEL = TextCipher.unmask("", (short) (XorSeed.value() ^ enabledKey));
        int disabledKey = MaskSeed.value() ^ 0x5372ce98;
        int disabledStep = XorSeed.value() ^ (0x6460ed12 ^ 0x4698ea09);
        DISABLED_LABEL = TextDecoder.decode("", (short) (BaseSeed.value() ^ disabledKey), (short) (BaseSeed.value() ^ disabledStep));
    }

    /**
     * str must be non-null, because equalsIgnoreCase is called on it. The AUTO, ENABLED and
     * DISABLED labels are tried in that order. If none matches, the method returns false and
     * config is left unchanged; otherwise it returns true.
     */
    public static boolean setDotCodeInverse(ScannerConfig config, String str)
    {
    	if (str.equalsIgnoreCase(StringRevealer.decode("", (short) (PadSeed.value() ^ 0xfffff801))))
        {
            config.decoderParams.dotCode.inverse = ScannerConfig.DotCodeInverse.AUTO;
        }
        else
        {
            short enabledKey = (short) (BaseSeed.value() ^ 0x3b16);
            int[] enabledCodes = new int["".length()];
            CodePointReader enabledReader = new CodePointReader("");
            int enabledCount = 0;
            while (enabledReader.hasNext())
            {
                int codePoint = enabledReader.next();
                CharMapper mapper = CharMapper.get(codePoint);
                // The added offset is three times the key plus the index. For example, key 4 at
                // index 1 adds 13.
                enabledCodes[enabledCount] = mapper.fromValue(enabledKey + enabledKey + enabledKey + enabledCount + mapper.toValue(codePoint));
                enabledCount++;
            }
            if (str.equalsIgnoreCase(new String(enabledCodes, 0, enabledCount)))
            {
                config.decoderParams.dotCode.inverse = ScannerConfig.DotCodeInverse.ENABLED;
            }
            else
            {
                short disabledKey = (short) (ShiftSeed.value() ^ 0x4083);
                int[] disabledCodes = new int["".length()];
                CodePointReader disabledReader = new CodePointReader("");
                int disabledCount = 0;
                while (disabledReader.hasNext())
                {
                    int codePoint = disabledReader.next();
                    CharMapper mapper = CharMapper.get(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    // Addition binds tighter than XOR, so the subtracted amount is keys[i % len] ^
                    // (disabledKey + i). The modulo wraps around KeyTable.KEYS for input of any
                    // length.
                    disabledCodes[disabledCount] = mapper.fromValue(value - (keys[disabledCount % keys.length] ^ disabledKey + disabledCount));
                    disabledCount++;
                }
                if (str.equalsIgnoreCase(new String(disabledCodes, 0, disabledCount)))
                {
                    config.decoderParams.dotCode.inverse = ScannerConfig.DotCodeInverse.DISABLED;
                }
                else
                    return false;
            }
        }
        return true;
    }

    /**
     * Returns null for any enum value other than the three handled cases.
     */
    public static String getDotCodeInverse(ScannerConfig config)
    {
        String str = null;
        switch (config.decoderParams.dotCode.inverse)
        {
            case AUTO:
            {
                short base = (short) (PadSeed.value() ^ 0xffffd34d);
                short step = (short) (PadSeed.value() ^ 0xfffff484);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext())
                {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.get(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    // Precedence makes this keys[i % len] ^ (2 * base + i * step), which is then
                    // added to the character's value.
                    codes[count] = mapper.fromValue((keys[count % keys.length] ^ base + base + count * step) + value);
                    count++;
                }
                str = new String(codes, 0, count);
                break;
            }
            case ENABLED:
                str = TextDecoder.unmask("", (short) (XorSeed.value() ^ 0x6eb4));
                break;
            case DISABLED:
                str = StringRevealer.reveal("", (short) (MaskSeed.value() ^ 0xffffe8f7), (short) (MaskSeed.value() ^ 0xffffae1d));
                break;
            default:
        }
        return str;
    }
}
