package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SessionConfig2 extends TitledItem {

    static {
        LABEL = StringDecoderB.decodeXorIndex("", (short) (FieldKeyProvider.getKey() ^ 0x5eb6edb2 ^ 0x5eb6c814));
    }

    public static final String LABEL;
    public long size;
    public Map<String, Boolean> flags = new HashMap<>();
    public StyleFlags prefix;
    public CacheControl header;
    public ModeCode primary;
    public ModeCode secondary;
    public ModeCode tertiary;
    public short level;
    public ModeCode mode;
    public ModeCode fallback;

    public SessionConfig2() {
        Map<String, Boolean> map = flags;
        Boolean enabled = false;
        short key = (short) (KeySeedB.getKey() ^ 0xe7f);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int code = reader.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars[index] = kind.encode(key + key + key + index + kind.decode(code));
            index++;
        }
        map.put(new String(chars, 0, index), enabled);
        Map<String, Boolean> map1 = flags;
        Boolean enabled1 = false;
        short key2 = (short) (KeySourceB.getKey() ^ 0xfffff910);
        int[] chars1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int index1 = 0;
        while (reader1.hasNext()) {
            int code = reader1.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            int decoded = kind.decode(code);
            short[] keys = KeyTable.keys;
            chars1[index1] = kind.encode(decoded - (keys[index1 % keys.length] ^ key2 + index1));
            index1++;
        }
        map1.put(new String(chars1, 0, index1), enabled1);
        Map<String, Boolean> map2 = flags;
        Boolean enabled2 = false;
        short key3 = (short) (KeySeedB.getKey() ^ 0x2edc);
        int[] chars2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int index2 = 0;
        while (reader2.hasNext()) {
            int code = reader2.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars2[index2] = kind.encode(key3 + index2 + kind.decode(code));
            index2++;
        }
        map2.put(new String(chars2, 0, index2), enabled2);
        Map<String, Boolean> map3 = flags;
        Boolean enabled3 = false;
        short key4 = (short) (KeyC.getKey() ^ 0x6343);
        int[] chars3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int index3 = 0;
        while (reader3.hasNext()) {
            int code = reader3.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars3[index3] = kind.encode(key4 + key4 + index3 + kind.decode(code));
            index3++;
        }
        map3.put(new String(chars3, 0, index3), enabled3);
        Map<String, Boolean> map4 = flags;
        Boolean enabled4 = false;
        short key5 = (short) (KeyProviderB.getKey() ^ 0x3fe5);
        int[] chars4 = new int["".length()];
        CodePointReader reader4 = new CodePointReader("");
        int index4 = 0;
        while (reader4.hasNext()) {
            int code = reader4.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars4[index4] = kind.encode(kind.decode(code) - (key5 + key5 + index4));
            index4++;
        }
        map4.put(new String(chars4, 0, index4), enabled4);
        Map<String, Boolean> map5 = flags;
        Boolean enabled5 = false;
        map5.put(StringDecoderD.decodeShifted("", (short) (KeyProviderB.getKey() ^ 0x2513), (short) (KeyProviderB.getKey() ^ 0x7ccb)), enabled5);
        Map<String, Boolean> map6 = flags;
        Boolean enabled6 = false;
        short key6 = (short) (KeyC.getKey() ^ 0x6f99);
        int[] chars5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int index5 = 0;
        while (reader5.hasNext()) {
            int code = reader5.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars5[index5] = kind.encode(kind.decode(code) - (key6 + index5));
            index5++;
        }
        map6.put(new String(chars5, 0, index5), enabled6);
    }

    public ModeCode getPrimary() {
        return primary;
    }

    public ModeCode getMode() {
        return mode;
    }

    public void setPrimary(ModeCode value) {
        if (value == ModeCode.NONE) {
            throw new IllegalArgumentException(StringDecoderD2.decodeXorStringB("", (short) (KeySeedB.getKey() ^ 0x7432)));
        }
        Map<String, Boolean> map = flags;
        Boolean enabled = true;
        map.put(StringDecoderD2.decodeXorStringC("", (short) (KeySeedA.getKey() ^ 0x2b80), (short) (KeySeedA.getKey() ^ 0x7cb4)), enabled);
        primary = value;
        Map<String, Boolean> map1 = flags;
        Boolean enabled1 = true;
        map1.put(StringDecoderJ.decodeMixedKeys("", (short) (FieldKeyProvider.getKey() ^ 0x607b), (short) (FieldKeyProvider.getKey() ^ 0x5249)), enabled1);
        primary = value;
    }

    @Override
    public String getTitle() {
        StringBuilder out = new StringBuilder();
        Locale locale = Locale.ENGLISH;
        out.append(StringDecoderD.decodeKeyed("", (short) (KeyC.getKey() ^ 0x4183), (short) (KeyC.getKey() ^ 0x2019)).toLowerCase(locale));
        StyleFlags prefixCopy = prefix;
        if (prefixCopy != null) {
            out.append(prefixCopy.render());
        }
        CacheControl headerCopy = header;
        if (headerCopy != null) {
            out.append(headerCopy.toString3());
        }
        Map<String, Boolean> flags2 = this.flags;
        short key13 = (short) (KeyProviderB.getKey() ^ 0x39f0);
        int[] chars6 = new int["".length()];
        CodePointReader reader6 = new CodePointReader("");
        int index6 = 0;
        while (reader6.hasNext()) {
            int code = reader6.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            int decoded = kind.decode(code);
            short[] keys = KeyTable.keys;
            chars6[index6] = kind.encode((keys[index6 % keys.length] ^ key13 + key13 + index6) + decoded);
            index6++;
        }
        if (flags2.get(new String(chars6, 0, index6)).booleanValue()) {
            StringBuilder messageBuilder = new StringBuilder().append(StringDecoderB2.decodeStringTwoKeys("", (short) (KeyC.getKey() ^ 0xbc9), (short) (KeyC.getKey() ^ 0x6a41)));
            Locale locale1 = Locale.ENGLISH;
            short key = (short) (KeyC.getKey() ^ 0x3b93);
            short key1 = (short) (KeyC.getKey() ^ 0x4b0a);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars[index] = kind.encode(kind.decode(code) - (key + index) + key1);
                index++;
            }
            StringBuilder messageBuilder2 = messageBuilder.append(new String(chars, 0, index).toLowerCase(locale1));
            short key2 = (short) (KeySourceB.getKey() ^ 0xffff85cc);
            int[] chars1 = new int["".length()];
            CodePointReader reader1 = new CodePointReader("");
            int index2 = 0;
            while (reader1.hasNext()) {
                int code = reader1.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars1[index2] = kind.encode(kind.decode(code) - (key2 + key2 + key2 + index2));
                index2++;
            }
            String value6 = new String(chars1, 0, index2);
            StringBuilder line2 = messageBuilder2.append(value6);
            Object[] reading = {size};
            out.append(line2.toString());
            out.append(String.format(StringDecoderD2.decodeXorStringC("", (short) (BundleKeyProvider.getKey() ^ 0xffffa369), (short) (BundleKeyProvider.getKey() ^ 0xffffeb6a)), reading));
        }
        Map<String, Boolean> flags3 = this.flags;
        short key19 = (short) (FieldKeyProvider.getKey() ^ 0x3af6);
        short key20 = (short) (FieldKeyProvider.getKey() ^ 0x3afc);
        int[] chars9 = new int["".length()];
        CodePointReader reader9 = new CodePointReader("");
        int index9 = 0;
        while (reader9.hasNext()) {
            int code = reader9.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            int decoded = kind.decode(code);
            short[] keys = KeyTable.keys;
            chars9[index9] = kind.encode((keys[index9 % keys.length] ^ key19 + key19 + index9 * key20) + decoded);
            index9++;
        }
        if (flags3.get(new String(chars9, 0, index9)).booleanValue()) {
            StringBuilder messageBuilder = new StringBuilder().append(StringDecoderD2.decodeXorStringB("", (short) (KeySourceB.getKey() ^ 0xffff87fd)));
            Locale locale1 = Locale.ENGLISH;
            short key = (short) (KeySourceB.getKey() ^ 0xffffea68);
            short key1 = (short) (KeySourceB.getKey() ^ 0xffff849e);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars[index] = kind.encode((index * key1 ^ key) + kind.decode(code));
                index++;
            }
            StringBuilder messageBuilder2 = messageBuilder.append(new String(chars, 0, index).toLowerCase(locale1));
            String value7 = StringDecoderB.decodeXorIndex("", (short) (BundleKeyProvider.getKey() ^ 0xffffaaf3));
            StringBuilder line3 = messageBuilder2.append(value7);
            out.append(line3.toString());
            out.append(secondary.describe());
        }
        Map<String, Boolean> flags4 = this.flags;
        short key22 = (short) (SeedKeyC.getKey() ^ 0x276e);
        int[] chars10 = new int["".length()];
        CodePointReader reader10 = new CodePointReader("");
        int index10 = 0;
        while (reader10.hasNext()) {
            int code = reader10.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars10[index10] = kind.encode(key22 + key22 + key22 + index10 + kind.decode(code));
            index10++;
        }
        if (flags4.get(new String(chars10, 0, index10)).booleanValue()) {
            StringBuilder messageBuilder = new StringBuilder().append(StringDecoderJ.decodeRotatedKey("", (short) (KeySeedA.getKey() ^ 0x71de)));
            Locale locale1 = Locale.ENGLISH;
            short key = (short) (SeedKeyC.getKey() ^ 0x587d);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars[index] = kind.encode(key + index + kind.decode(code));
                index++;
            }
            StringBuilder messageBuilder2 = messageBuilder.append(new String(chars, 0, index).toLowerCase(locale1));
            short key2 = (short) (BundleKeyProvider.getKey() ^ 0xffffdf8e);
            int[] chars1 = new int["".length()];
            CodePointReader reader1 = new CodePointReader("");
            int index2 = 0;
            while (reader1.hasNext()) {
                int code = reader1.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars1[index2] = kind.encode(key2 + key2 + index2 + kind.decode(code));
                index2++;
            }
            String value8 = new String(chars1, 0, index2);
            StringBuilder line4 = messageBuilder2.append(value8);
            out.append(line4.toString());
            out.append(tertiary.describe());
        }
        if (flags.get(StringDecoderB2.decodeStringKey("", (short) (KeySourceB.getKey() ^ 0xffffc369))).booleanValue()) {
            String value9;
            short key26 = (short) (SeedKeyC.getKey() ^ 0x1d1b);
            short key27 = (short) (SeedKeyC.getKey() ^ 0x5981);
            int[] chars12 = new int["".length()];
            CodePointReader reader12 = new CodePointReader("");
            int index12 = 0;
            while (reader12.hasNext()) {
                int code = reader12.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars12[index12] = kind.encode(kind.decode(code) - (key26 + index12) - key27);
                index12++;
            }
            StringBuilder messageBuilder2 = new StringBuilder().append(new String(chars12, 0, index12));
            Locale locale1 = Locale.ENGLISH;
            value9 = StringDecoderB.decodeSubtract("", (short) (KeySeedB.getKey() ^ 0x75ef));
            StringBuilder messageBuilder3 = messageBuilder2.append(value9.toLowerCase(locale1)).append(StringDecoderB.decodeAddDifference("", (short) (KeySeedB.getKey() ^ 0x1ba2), (short) (KeySeedB.getKey() ^ 0x14e8)));
            out.append(messageBuilder3.toString());
            out.append(fallback.describe());
        }
        Map<String, Boolean> flags6 = this.flags;
        short key28 = (short) (BundleKeyProvider.getKey() ^ 0xffffdd86);
        short key29 = (short) (BundleKeyProvider.getKey() ^ 0xfffff2d3);
        int[] chars13 = new int["".length()];
        CodePointReader reader13 = new CodePointReader("");
        int index13 = 0;
        while (reader13.hasNext()) {
            int code = reader13.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            int decoded = kind.decode(code);
            short[] keys = KeyTable.keys;
            chars13[index13] = kind.encode(decoded - (keys[index13 % keys.length] ^ index13 * key29 + key28));
            index13++;
        }
        if (flags6.get(new String(chars13, 0, index13)).booleanValue()) {
            StringBuilder messageBuilder = new StringBuilder().append(StringDecoderB2.decodeStringTable("", (short) (BundleKeyProvider.getKey() ^ 0xffff9893)));
            Locale locale1 = Locale.ENGLISH;
            short key = (short) (KeySeedA.getKey() ^ 0x3a4e);
            short key1 = (short) (KeySeedA.getKey() ^ 0x64aa);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars[index] = kind.encode(kind.decode(code) - (index * key1 ^ key));
                index++;
            }
            StringBuilder messageBuilder2 = messageBuilder.append(new String(chars, 0, index).toLowerCase(locale1));
            String value10 = StringDecoderD.decodeOffset("", (short) (BundleKeyProvider.getKey() ^ 0xfffff0ed), (short) (BundleKeyProvider.getKey() ^ 0xffffcd38));
            StringBuilder line7 = messageBuilder2.append(value10);
            out.append(line7.toString());
            out.append(primary.describe());
        }
        if (flags.get(StringDecoderJ.decodeXorStringKey("", (short) (SeedKeyC.getKey() ^ 0x31f2))).booleanValue()) {
            short key14 = (short) (KeySeedA.getKey() ^ 0x44c5);
            short key15 = (short) (KeySeedA.getKey() ^ 0x198b);
            int[] chars2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int index2 = 0;
            while (reader2.hasNext()) {
                int code = reader2.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars2[index2] = kind.encode(key14 + index2 + kind.decode(code) + key15);
                index2++;
            }
            StringBuilder messageBuilder = new StringBuilder().append(new String(chars2, 0, index2));
            Locale locale1 = Locale.ENGLISH;
            short key16 = (short) (FieldKeyProvider.getKey() ^ 0x6ce1);
            short key17 = (short) (FieldKeyProvider.getKey() ^ 0x4bb9);
            int[] chars3 = new int["".length()];
            CodePointReader reader3 = new CodePointReader("");
            int index3 = 0;
            while (reader3.hasNext()) {
                int code = reader3.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                int decoded = kind.decode(code);
                short[] keys = KeyTable.keys;
                chars3[index3] = kind.encode((keys[index3 % keys.length] ^ key16 + key16 + index3 * key17) + decoded);
                index3++;
            }
            StringBuilder messageBuilder2 = messageBuilder.append(new String(chars3, 0, index3).toLowerCase(locale1));
            short key18 = (short) (SeedKeyC.getKey() ^ 0x1b35);
            int[] chars4 = new int["".length()];
            CodePointReader reader4 = new CodePointReader("");
            int index4 = 0;
            while (reader4.hasNext()) {
                int code = reader4.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars4[index4] = kind.encode((key18 ^ index4) + kind.decode(code));
                index4++;
            }
            String value11 = new String(chars4, 0, index4);
            StringBuilder line10 = messageBuilder2.append(value11);
            out.append(line10.toString());
            out.append(mode.describe());
        }
        Map<String, Boolean> flags8 = this.flags;
        short key33 = (short) (KeyC.getKey() ^ 0xa86);
        short key34 = (short) (KeyC.getKey() ^ 0x7fdd);
        int[] chars15 = new int["".length()];
        CodePointReader reader15 = new CodePointReader("");
        int index15 = 0;
        while (reader15.hasNext()) {
            int code = reader15.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars15[index15] = kind.encode((index15 * key34 ^ key33) + kind.decode(code));
            index15++;
        }
        if (flags8.get(new String(chars15, 0, index15)).booleanValue()) {
            StringBuilder messageBuilder = new StringBuilder();
            short key36 = (short) (KeySeedA.getKey() ^ 0x36d8);
            int[] chars5 = new int["".length()];
            CodePointReader reader5 = new CodePointReader("");
            int index5 = 0;
            while (reader5.hasNext()) {
                int code = reader5.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars5[index5] = kind.encode(kind.decode(code) - (key36 ^ index5));
                index5++;
            }
            StringBuilder messageBuilder2 = messageBuilder.append(new String(chars5, 0, index5));
            Locale locale1 = Locale.ENGLISH;
            StringBuilder messageBuilder3 = messageBuilder2.append(StringDecoderJ.decodeIndexedKey("", (short) (KeyC.getKey() ^ 0x3c02)).toLowerCase(locale1));
            String value12 = StringDecoderJ.decodeRotatedKey("", (short) (BundleKeyProvider.getKey() ^ 0xffffe5bd));
            StringBuilder line13 = messageBuilder3.append(value12);
            out.append(line13.toString());
            out.append(level);
        }
        return out.toString();
    }

    public void setSecondary(ModeCode value) {
        if (value != ModeCode.NONE) {
            Map<String, Boolean> map = flags;
            Boolean enabled = true;
            map.put(StringDecoderB2.decodeStringTable("", (short) (FieldKeyProvider.getKey() ^ 0x18a8)), enabled);
            secondary = value;
            Map<String, Boolean> map1 = flags;
            Boolean enabled1 = true;
            short key = (short) (KeyC.getKey() ^ 0x684f);
            short key1 = (short) (KeyC.getKey() ^ 0xa3f);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars[index] = kind.encode(kind.decode(code) - (index * key1 ^ key));
                index++;
            }
            map1.put(new String(chars, 0, index), enabled1);
            secondary = value;
            return;
        }
        short key14 = (short) (BundleKeyProvider.getKey() ^ 0xffff9564);
        short key17 = (short) (BundleKeyProvider.getKey() ^ 0xffffad6c);
        int[] chars7 = new int["".length()];
        CodePointReader reader7 = new CodePointReader("");
        int index7 = 0;
        while (reader7.hasNext()) {
            int code = reader7.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars7[index7] = kind.encode(kind.decode(code) - (key14 + index7) + key17);
            index7++;
        }
        String value13 = new String(chars7, 0, index7);
        throw new IllegalArgumentException(value13);
    }

    public ModeCode getSecondary() {
        return secondary;
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.DEFAULT;
    }

    public void setFallback(ModeCode value) {
        if (value != ModeCode.NONE) {
            Map<String, Boolean> map = flags;
            Boolean enabled = true;
            short key = (short) (FieldKeyProvider.getKey() ^ 0x1944);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars[index] = kind.encode(kind.decode(code) - (key + index));
                index++;
            }
            map.put(new String(chars, 0, index), enabled);
            fallback = value;
            Map<String, Boolean> map1 = flags;
            Boolean enabled1 = true;
            map1.put(StringDecoderB.decodeAddDifference("", (short) (KeyC.getKey() ^ 0x5fa5), (short) (KeyC.getKey() ^ 0x1b6b)), enabled1);
            fallback = value;
            return;
        }
        String value14;
        short key20 = (short) (KeySeedA.getKey() ^ 0x3540);
        short key21 = (short) (KeySeedA.getKey() ^ 0x4c9b);
        int[] chars8 = new int["".length()];
        CodePointReader reader8 = new CodePointReader("");
        int index8 = 0;
        while (reader8.hasNext()) {
            int code = reader8.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            int decoded = kind.decode(code);
            short[] keys = KeyTable.keys;
            chars8[index8] = kind.encode(decoded - (keys[index8 % keys.length] ^ index8 * key21 + key20));
            index8++;
        }
        value14 = new String(chars8, 0, index8);
        throw new IllegalArgumentException(value14);
    }

    public void setTertiary(ModeCode value) {
        if (value != ModeCode.NONE) {
            Map<String, Boolean> map = flags;
            Boolean enabled = true;
            short key = (short) (KeyProviderB.getKey() ^ 0x6822);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars[index] = kind.encode(key + index + kind.decode(code));
                index++;
            }
            map.put(new String(chars, 0, index), enabled);
            tertiary = value;
            Map<String, Boolean> map1 = flags;
            Boolean enabled1 = true;
            short key1 = (short) (BundleKeyProvider.getKey() ^ 0xffffec93);
            int[] chars1 = new int["".length()];
            CodePointReader reader1 = new CodePointReader("");
            int index1 = 0;
            while (reader1.hasNext()) {
                int code = reader1.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars1[index1] = kind.encode(key1 + key1 + index1 + kind.decode(code));
                index1++;
            }
            map1.put(new String(chars1, 0, index1), enabled1);
            tertiary = value;
            return;
        }
        String value15;
        short key22 = (short) (KeySourceB.getKey() ^ 0xffffea16);
        int[] chars9 = new int["".length()];
        CodePointReader reader9 = new CodePointReader("");
        int index9 = 0;
        while (reader9.hasNext()) {
            int code = reader9.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars9[index9] = kind.encode(kind.decode(code) - (key22 + key22 + index9));
            index9++;
        }
        value15 = new String(chars9, 0, index9);
        throw new IllegalArgumentException(value15);
    }

    public long getSize() {
        return size;
    }

    public void setLevel(short value) {
        Map<String, Boolean> map = flags;
        Boolean enabled = true;
        map.put(StringDecoderD.decodeShifted("", (short) (KeySourceB.getKey() ^ 0xfffff823), (short) (KeySourceB.getKey() ^ 0xffffd861)), enabled);
        level = value;
    }

    public ModeCode getTertiary() {
        return tertiary;
    }

    public void setMode(ModeCode value) {
        if (value != ModeCode.NONE) {
            Map<String, Boolean> map = flags;
            Boolean enabled = true;
            short key = (short) (KeySeedB.getKey() ^ 0x6f57);
            short key1 = (short) (KeySeedB.getKey() ^ 0x3af6);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars[index] = kind.encode((index * key1 ^ key) + kind.decode(code));
                index++;
            }
            map.put(new String(chars, 0, index), enabled);
            mode = value;
            Map<String, Boolean> map1 = flags;
            Boolean enabled1 = true;
            map1.put(StringDecoderB.decodeXorIndex("", (short) (KeySeedA.getKey() ^ 0x7fb9)), enabled1);
            mode = value;
            return;
        }
        String value16;
        short key2 = (short) (FieldKeyProvider.getKey() ^ 0x1e43);
        int[] chars10 = new int["".length()];
        CodePointReader reader10 = new CodePointReader("");
        int index10 = 0;
        while (reader10.hasNext()) {
            int code = reader10.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars10[index10] = kind.encode(key2 + key2 + key2 + index10 + kind.decode(code));
            index10++;
        }
        value16 = new String(chars10, 0, index10);
        throw new IllegalArgumentException(value16);
    }

    public ModeCode getFallback() {
        return fallback;
    }

    public void setSize(long value) {
        Map<String, Boolean> map = flags;
        Boolean enabled = true;
        map.put(StringDecoderJ.decodeXorStringKey("", (short) (KeySeedB.getKey() ^ 0x62be)), enabled);
        size = value;
    }

    @Override
    public void setTitle(String line) {
        short key8 = (short) (BundleKeyProvider.getKey() ^ 0xfffff4c9);
        short key9 = (short) (BundleKeyProvider.getKey() ^ 0xffffa680);
        int[] chars11 = new int["".length()];
        CodePointReader reader11 = new CodePointReader("");
        int index11 = 0;
        while (reader11.hasNext()) {
            int code = reader11.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars11[index11] = kind.encode(key8 + index11 + kind.decode(code) - key9);
            index11++;
        }
        String value17 = new String(chars11, 0, index11);
        String[] split = line.split(value17);
        String firstPart = split[0];
        String[] tokens = firstPart.split(StringDecoderD.decodeKeyed("", (short) (FieldKeyProvider.getKey() ^ 0x1ad8), (short) (FieldKeyProvider.getKey() ^ 0x7a51)));
        prefix = new StyleFlags();
        prefix.parse(line);
        header = new CacheControl();
        header.parseHeader(line);
        short key10 = (short) (SeedKeyC.getKey() ^ 0x2fb8);
        int[] chars12 = new int["".length()];
        CodePointReader reader12 = new CodePointReader("");
        int index12 = 0;
        while (reader12.hasNext()) {
            int code = reader12.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            int decoded = kind.decode(code);
            short[] keys = KeyTable.keys;
            chars12[index12] = kind.encode((keys[index12 % keys.length] ^ key10 + key10 + index12) + decoded);
            index12++;
        }
        String value18 = new String(chars12, 0, index12);
        String sizeValue = StringUtils.findValueAfterPrefix(tokens, value18);
        if (!StringUtils.isBlank(sizeValue)) {
            short key11 = (short) (BundleKeyProvider.getKey() ^ 0xfffff3a7);
            short key12 = (short) (BundleKeyProvider.getKey() ^ 0xffffce17);
            int[] chars13 = new int["".length()];
            CodePointReader reader13 = new CodePointReader("");
            int index13 = 0;
            while (reader13.hasNext()) {
                int code = reader13.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars13[index13] = kind.encode(kind.decode(code) - (index13 * key12 ^ key11));
                index13++;
            }
            String value19 = new String(chars13, 0, index13);
            String value20 = StringDecoderD.decodeOffset("", (short) (KeySeedA.getKey() ^ 0x7efb), (short) (KeySeedA.getKey() ^ 0x2ca0));
            Long parsedSize = (Long) StringUtils.parseTyped(sizeValue, value19, value20);
            size = parsedSize.longValue();
            Map<String, Boolean> flags7 = flags;
            Boolean set = true;
            flags7.put(StringDecoderJ.decodeXorStringKey("", (short) (KeySeedB.getKey() ^ 0x1484)), set);
        }
        short key14 = (short) (BundleKeyProvider.getKey() ^ 0xfffffae5);
        short key15 = (short) (BundleKeyProvider.getKey() ^ 0xfffff664);
        int[] chars14 = new int["".length()];
        CodePointReader reader14 = new CodePointReader("");
        int index14 = 0;
        while (reader14.hasNext()) {
            int code = reader14.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars14[index14] = kind.encode(key14 + index14 + kind.decode(code) + key15);
            index14++;
        }
        String value21 = new String(chars14, 0, index14);
        String priText = StringUtils.findValueAfterPrefix(tokens, value21);
        if (!StringUtils.isBlank(priText)) {
            ModeCode secondaryMode = ModeCode.fromLabel(priText);
            secondary = secondaryMode;
            Map<String, Boolean> priFlags = flags;
            Boolean markPri = true;
            String priKey = StringDecoderJ.decodeMixedKeys("", (short) (SeedKeyC.getKey() ^ 0x19b0), (short) (SeedKeyC.getKey() ^ 0x36b));
            priFlags.put(priKey, markPri);
        }
        short key24 = (short) (KeyC.getKey() ^ 0x54c2);
        int[] chars17 = new int["".length()];
        CodePointReader reader17 = new CodePointReader("");
        int index17 = 0;
        while (reader17.hasNext()) {
            int code = reader17.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars17[index17] = kind.encode((key24 ^ index17) + kind.decode(code));
            index17++;
        }
        String value24 = new String(chars17, 0, index17);
        String secText = StringUtils.findValueAfterPrefix(tokens, value24);
        if (!StringUtils.isBlank(secText)) {
            ModeCode tertiaryMode = ModeCode.fromLabel(secText);
            tertiary = tertiaryMode;
            Map<String, Boolean> secFlags = flags;
            Boolean markSec = true;
            short key2 = (short) (BundleKeyProvider.getKey() ^ 0xffff9b8c);
            short key3 = (short) (BundleKeyProvider.getKey() ^ 0xffffaa6c);
            int[] chars2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int index2 = 0;
            while (reader2.hasNext()) {
                int code = reader2.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars2[index2] = kind.encode((index2 * key3 ^ key2) + kind.decode(code));
                index2++;
            }
            String secKey = new String(chars2, 0, index2);
            secFlags.put(secKey, markSec);
        }
        short key4 = (short) (FieldKeyProvider.getKey() ^ 0x4d85);
        int[] chars3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int index3 = 0;
        while (reader3.hasNext()) {
            int code = reader3.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars3[index3] = kind.encode(kind.decode(code) - (key4 ^ index3));
            index3++;
        }
        String value3 = new String(chars3, 0, index3);
        String quaText = StringUtils.findValueAfterPrefix(tokens, value3);
        if (!StringUtils.isBlank(quaText)) {
            ModeCode fallbackMode = ModeCode.fromLabel(quaText);
            fallback = fallbackMode;
            Map<String, Boolean> quaFlags = flags;
            Boolean markQua = true;
            short key5 = (short) (FieldKeyProvider.getKey() ^ 0x501c);
            int[] chars4 = new int["".length()];
            CodePointReader reader4 = new CodePointReader("");
            int index4 = 0;
            while (reader4.hasNext()) {
                int code = reader4.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars4[index4] = kind.encode(key5 + key5 + key5 + index4 + kind.decode(code));
                index4++;
            }
            String quaKey = new String(chars4, 0, index4);
            quaFlags.put(quaKey, markQua);
        }
        short key6 = (short) (KeySeedB.getKey() ^ 0x33b7);
        int[] chars5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int index5 = 0;
        while (reader5.hasNext()) {
            int code = reader5.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            int decoded = kind.decode(code);
            short[] keys = KeyTable.keys;
            chars5[index5] = kind.encode(decoded - (keys[index5 % keys.length] ^ key6 + index5));
            index5++;
        }
        String value6 = new String(chars5, 0, index5);
        String quiText = StringUtils.findValueAfterPrefix(tokens, value6);
        if (!StringUtils.isBlank(quiText)) {
            ModeCode primaryMode = ModeCode.fromLabel(quiText);
            primary = primaryMode;
            Map<String, Boolean> quiFlags = flags;
            Boolean markQui = true;
            String quiKey = StringDecoderD2.decodeBytesKey("", (short) (KeyProviderB.getKey() ^ 0x358b));
            quiFlags.put(quiKey, markQui);
        }
        short key7 = (short) (SeedKeyC.getKey() ^ 0x44e2);
        int[] chars6 = new int["".length()];
        CodePointReader reader6 = new CodePointReader("");
        int index6 = 0;
        while (reader6.hasNext()) {
            int code = reader6.nextChar();
            CharDecoder kind = CharDecoder.kindOf(code);
            chars6[index6] = kind.encode(key7 + key7 + index6 + kind.decode(code));
            index6++;
        }
        String value7 = new String(chars6, 0, index6);
        String senText = StringUtils.findValueAfterPrefix(tokens, value7);
        if (!StringUtils.isBlank(senText)) {
            ModeCode parsedMode = ModeCode.fromLabel(senText);
            mode = parsedMode;
            Map<String, Boolean> senFlags = flags;
            Boolean markSen = true;
            String senKey = StringDecoderB2.decodeStringKey("", (short) (KeySeedB.getKey() ^ 0x6483));
            senFlags.put(senKey, markSen);
        }
        String levelText = StringUtils.findValueAfterPrefix(tokens, StringDecoderD.decodeShifted("", (short) (KeyC.getKey() ^ 0x407f), (short) (KeyC.getKey() ^ 0x4f46)));
        if (!StringUtils.isBlank(levelText)) {
            String value10 = StringDecoderB.decodeSubtract("", (short) (KeyProviderB.getKey() ^ 0x4a51));
            String value11 = "";
            Short parsedLevel = (Short) StringUtils.parseTyped(levelText, value10, value11);
            level = parsedLevel.shortValue();
            Map<String, Boolean> levelFlags = flags;
            Boolean markLevel = true;
            short key12 = (short) (KeySeedA.getKey() ^ 0x7788);
            short key17 = (short) (KeySeedA.getKey() ^ 0x1c79);
            int[] chars10 = new int["".length()];
            CodePointReader reader10 = new CodePointReader("");
            int index10 = 0;
            while (reader10.hasNext()) {
                int code = reader10.nextChar();
                CharDecoder kind = CharDecoder.kindOf(code);
                chars10[index10] = kind.encode(key12 + index10 + kind.decode(code) - key17);
                index10++;
            }
            String key18 = new String(chars10, 0, index10);
            levelFlags.put(key18, markLevel);
        }
    }

    public short getLevel() {
        return level;
    }
}
