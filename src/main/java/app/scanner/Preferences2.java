package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.IntBinaryOperator;

public class Preferences2 extends TitledItem {

    public static final String defaultKey = CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ (0x6f78efe0 ^ 0x7438765a ^ 0x1b40ac64)));
    // Records which options have been set; getTitle only includes those marked true
    public Map<String, Boolean> flags = new HashMap<>();

    public boolean enabled;
    public boolean secure;
    public String value;

    public Preferences2() {
        flags.put(ScannerHelpers.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xffffd54d), (short) (PseudoRandom.getSeed() ^ 0xffffdbdf)), false);
        short secondKey = (short) (PseudoRandom.getSeed() ^ 0xffffa536);
        flags.put(decode("", (v, i) -> v - (secondKey ^ i)), false);
        short thirdKey = (short) (RandomSource2.getSeedValue() ^ 0x75ac);
        flags.put(decode("", (v, i) -> thirdKey + thirdKey + thirdKey + i + v), false);
    }

    // Decodes an obfuscated string, shifting each code point's value by a function of its index
    private static String decode(String encoded, IntBinaryOperator shift) {
        int[] codePoints = new int[encoded.length()];
        CodePointReader reader = new CodePointReader(encoded);
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            codePoints[count] = mapper.fromValue(shift.applyAsInt(mapper.toValue(codePoint), count));
            count++;
        }
        return new String(codePoints, 0, count);
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getTitle() {
        StringBuilder titleBuilder = new StringBuilder();
        short prefixKey = (short) (ScrambledRandom.getSeedInt() ^ 0x47bb);
        titleBuilder.append(decode("", (v, i) -> (XorTable.KEYS[i % XorTable.KEYS.length] ^ prefixKey + prefixKey + i) + v).toLowerCase(Locale.ENGLISH));
        if (flags.get(StringDecoderB2.decodeStringTwoKeys("", (short) (PcgRandom.getSalt() ^ 0x4688), (short) (PcgRandom.getSalt() ^ 0x1451))) && enabled) {
            String label = ScanUtils.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x4d87), (short) (SeedSource.getSeedInt() ^ 0x63a3));
            short enabledKey = (short) (ScrambledRandom.getSeedInt() ^ 0xb5a);
            titleBuilder.append(label).append(decode("", (v, i) -> v - (enabledKey + enabledKey + enabledKey + i)).toLowerCase(Locale.ENGLISH));
        }
        if (flags.get(CryptoUtil.decodeXorStringC("", (short) (PcgRandom.getSalt() ^ 0x59d7), (short) (PcgRandom.getSalt() ^ 0x7503))) && secure) {
            titleBuilder.append(ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x37eb), (short) (ScrambledRandom.getSeedInt() ^ 0x4cb1)) + CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xffff8ddd)).toLowerCase(Locale.ENGLISH));
        }
        if (flags.get(ScannerHelpers.decodeIndexXor("", (short) (XorKeyD.getSeedInt() ^ 0x4e6), (short) (XorKeyD.getSeedInt() ^ 0x78b9)))) {
            titleBuilder.append(ScannerHelpers.decodeXorIndex("", (short) (MersenneTwister.nextInt() ^ 0xffffb0fe)) + ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffb08e)).toLowerCase(Locale.ENGLISH) + ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.getSeedInt() ^ 0x3e1f)));
            titleBuilder.append(value);
        }
        return titleBuilder.toString();
    }

    public void setEnabled(boolean enabled) {
        flags.put(StringDecoderB2.decodeSingleKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x56b2)), true);
        this.enabled = enabled;
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.PREFERENCES;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setValue(String value) {
        short valueKey = (short) (SeedSource.getSeedInt() ^ 0x2102);
        flags.put(decode("", (v, i) -> v - (valueKey + valueKey + i)), true);
        this.value = value;
    }


    public String getValue() {
        return value;
    }

    public void setSecure(boolean secure) {
        short secureKey = (short) (XorKeyD.getSeedInt() ^ 0x41fb);
        flags.put(decode("", (v, i) -> secureKey + i + v), true);
        this.secure = secure;
    }

    @Override
    public void setTitle(String title) {

        short headerKey = (short) (ScrambledRandom.getSeedInt() ^ 0x11f7);
        String firstLine = title.split(decode("", (v, i) -> v - (XorTable.KEYS[i % XorTable.KEYS.length] ^ headerKey + i)))[0];
        short separatorKey = (short) (XorKeyD.getSeedInt() ^ 0x21ea);
        String[] lines = firstLine.split(decode("", (v, i) -> separatorKey + i + v));
        short cleartextKeyShift = (short) (MersenneTwister.nextInt() ^ 0xffffe52f);
        String cleartextKey = decode("", (v, i) -> cleartextKeyShift + cleartextKeyShift + i + v);
        if (ConfigParser3.anyStartsWithIgnoreCase(lines, cleartextKey)) {
            short enabledFlagKey = (short) (XorShiftRandom.getSeedInt() ^ 0x28f5);
            flags.put(decode("", (v, i) -> v - (enabledFlagKey + enabledFlagKey + i)), true);
            enabled = true;
        } else {
            enabled = false;
        }

        short securedFirstKey = (short) (PcgRandom.getSalt() ^ 0x1f9a);
        short securedSecondKey = (short) (PcgRandom.getSalt() ^ 0x35fc);
        String securedKey = decode("", (v, i) -> v - (securedFirstKey + i) - securedSecondKey);
        if (ConfigParser3.anyStartsWithIgnoreCase(lines, securedKey)) {
            flags.put(ScannerHelpers.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ 0x5ef4)), true);
            secure = true;
        } else {
            secure = false;
        }


        short valuePrefixFirstKey = (short) (XorShiftRandom.getSeedInt() ^ 0x2199);
        short valuePrefixSecondKey = (short) (XorShiftRandom.getSeedInt() ^ 0x69d8);
        String base64Data = ConfigParser3.findValueAfterPrefix(lines, decode("", (v, i) -> valuePrefixFirstKey + i + v - valuePrefixSecondKey));
        if (!ConfigParser3.isBlank(base64Data)) {
            value = base64Data;
            short valueFlagFirstKey = (short) (PcgRandom.getSalt() ^ 0x6b3e);
            short valueFlagSecondKey = (short) (PcgRandom.getSalt() ^ 0x5aa4);
            flags.put(decode("", (v, i) -> v - (XorTable.KEYS[i % XorTable.KEYS.length] ^ i * valueFlagSecondKey + valueFlagFirstKey)), true);
        }

    }
}
