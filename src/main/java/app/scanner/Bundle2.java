package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Bundle2 extends TitledItem {
    public StyleFlags header;
    public CacheControl info;
    public long size;
    public ConstantsA version;
    public short code;
    public byte[] payload;
    public Map<String, Boolean> flags = new HashMap<>();


    public boolean valid;
    public short level;
    public static final String label = ScannerHelpers.decodeXorIndex("",  (short) (ScrambledRandom.getSeedInt() ^ (0x56627e62 ^ 0x21a180cd ^ 0x77c3c3fb)));


    public short getCode() {
        return code;
    }

    public Bundle2() {
        flags.put(ApkIntegrityChecker.decodeOffset("",  (short) (PcgRandom.getSalt() ^ 0x21df)), false);
        final Map<String, Boolean> flags1 = flags;
        final Boolean value = false;
        final short key = (short) (SeedSource.getSeedInt() ^ 0x755b);
        int[] temp = new int["".length()];
        CharCursor decoder = new CharCursor("");
        int i = 0;
        // each flag key is decoded character by character
        while (decoder.hasNext()) {
            final int encryptedChar = decoder.nextChar();
            CharDecoder decoder1 = CharDecoder.kindOf(encryptedChar);
            int id = decoder1.decode(encryptedChar);
            short[] keys = KeyTable.keys;
            id -= (keys[i % keys.length] ^ (key + i));
            temp[i++] = decoder1.encode(id);
        }
        flags1.put(new String(temp, 0, i), value);
        flags.put(CryptoUtil.decodeXorStringA("",  (short) (KeySeedA.getSeedInt() ^ 0x3e55)), false);
        flags.put(Mixer.decodeStringSum("",  (short) (MersenneTwister.nextInt() ^ 0xffffaa90)), false);
        flags.put(Mixer.decodeStringKey("",  (short) (ScrambledRandom.getSeedInt() ^ 0x20a3)), false);
        final Map<String, Boolean> flags2 = flags;
        final Boolean aFalse2 = false;
        final short v2InitSeed = (short) (XorKeyD.getKey() ^ 0x410e);
        final short v2InitStep = (short) (XorKeyD.getKey() ^ 0xb82);
        int[] temp2 = new int["".length()];
        int idx2 = 0;
        CharCursor dec2 = new CharCursor("");
        while (dec2.hasNext()) {
            int raw2 = dec2.nextChar();
            CharDecoder dec2b = CharDecoder.kindOf(raw2);
            int code2 = dec2b.decode(raw2);
            code2 -= (v2InitSeed + idx2);
            code2 -= v2InitStep;
            temp2[idx2] = dec2b.encode(code2);
            idx2++;
        }
        flags2.put(new String(temp2, 0, idx2), aFalse2);
    }

    @Override
    public String getTitle() {
        StringBuilder sb = new StringBuilder();
        sb.append(ScanUtils.decodeKeyed("",  (short) (PseudoRandom.getSeed() ^ 0xffffe5f9),  (short) (PseudoRandom.getSeed() ^ 0xffffc8c7)).toLowerCase(Locale.ENGLISH));
        if (this.header != null) {
            sb.append(this.header.render());
        }
        if (this.info != null) {
            sb.append(this.info.toString3());
        }
        if (this.flags.get(Mixer.decodeStringTable("",  (short) (KeySeedA.getSeedInt() ^ 0x4225))).booleanValue()) {
            StringBuilder bb = new StringBuilder();
            short xorKey = (short) (PseudoRandom.getSeed() ^ 0xffffc272);
            short step = (short) (PseudoRandom.getSeed() ^ 0xffffedb6);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars[n] = kind.encode(kind.decode(c) - (n * step ^ xorKey));
                n++;
            }
            bb.append(new String(chars, 0, n));
            bb.append(ScanUtils.decodeOffset("",  (short) (RandomSource2.getSeedValue() ^ 0x5d40),  (short) (RandomSource2.getSeedValue() ^ 0x3bcc)).toLowerCase(Locale.ENGLISH));
            short offset = (short) (KeySeedA.getSeedInt() ^ 0x2d84);
            int[] chars2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int c = cursor2.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars2[n2] = kind.encode(kind.decode(c) - (offset + offset + offset + n2));
                n2++;
            }
            bb.append(new String(chars2, 0, n2));
            sb.append(bb.toString());
            Object[] args = new Object[]{Long.valueOf(this.size)};
            short base = (short) (MersenneTwister.nextInt() ^ 0xffffa3dd);
            short shift = (short) (MersenneTwister.nextInt() ^ 0xffffe384);
            int[] chars3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int n3 = 0;
            while (cursor3.hasNext()) {
                int c = cursor3.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars3[n3] = kind.encode(base + n3 + kind.decode(c) + shift);
                n3++;
            }
            sb.append(String.format(new String(chars3, 0, n3), args));
        }
        if (this.flags.get(ApkIntegrityChecker.decodeMixed("",  (short) (PseudoRandom.getSeed() ^ 0xffffb46b),  (short) (PseudoRandom.getSeed() ^ 0xffff9154))).booleanValue()) {
            StringBuilder ab = new StringBuilder();
            ab.append(CryptoUtil.decodeXorStringB("",  (short) (SeedSource.getSeedInt() ^ 0x1dbc)));
            short xorKey = (short) (PseudoRandom.getSeed() ^ 0xfffff51d);
            short step = (short) (PseudoRandom.getSeed() ^ 0xffffeae0);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars[n] = kind.encode((n * step ^ xorKey) + kind.decode(c));
                n++;
            }
            ab.append(new String(chars, 0, n).toLowerCase(Locale.ENGLISH));
            short mask = (short) (SeedSource.getSeedInt() ^ 0x5a64);
            int[] chars2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int c = cursor2.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars2[n2] = kind.encode(kind.decode(c) - (mask ^ n2));
                n2++;
            }
            ab.append(new String(chars2, 0, n2));
            sb.append(ab.toString());
            sb.append(this.version.toText());
        }
        if (this.flags.get(ApkIntegrityChecker.decodeOffset("",  (short) (RandomSource2.getSeedValue() ^ 0x1e88))).booleanValue()) {
            StringBuilder cb = new StringBuilder();
            cb.append(ApkIntegrityChecker.decodeRotated("",  (short) (KeySeedA.getSeedInt() ^ 0x1f2e)))
                    .append(CryptoUtil.decodeXorStringA("",  (short) (SeedSource.getSeedInt() ^ 0x5041)).toLowerCase(Locale.ENGLISH));
            short offset = (short) (RandomSource2.getSeedValue() ^ 0x5d41);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars[n] = kind.encode(offset + offset + n + kind.decode(c));
                n++;
            }
            cb.append(new String(chars, 0, n));
            sb.append(cb.toString());
            sb.append(this.code);
        }
        if (this.flags.get(Mixer.decodeStringKey("",  (short) (ScrambledRandom.getSeedInt() ^ 0xe28))).booleanValue()) {
            StringBuilder cb2 = new StringBuilder();
            cb2.append(ScanUtils.decodeShifted("",  (short) (ScrambledRandom.getSeedInt() ^ 0x3633),  (short) (ScrambledRandom.getSeedInt() ^ 0x5b72)));
            short offset = (short) (PseudoRandom.getSeed() ^ 0xffffb497);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars[n] = kind.encode(kind.decode(c) - (offset + n));
                n++;
            }
            cb2.append(new String(chars, 0, n).toLowerCase(Locale.ENGLISH));
            short base = (short) (SeedSource.getSeedInt() ^ 0x264d);
            short shift = (short) (SeedSource.getSeedInt() ^ 0x67dd);
            int[] chars2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int c = cursor2.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars2[n2] = kind.encode(base + n2 + kind.decode(c) - shift);
                n2++;
            }
            cb2.append(new String(chars2, 0, n2));
            sb.append(cb2.toString());
            byte[] data = this.payload;
            short base2 = (short) (ScrambledRandom.getSeedInt() ^ 0x2a36);
            short step2 = (short) (ScrambledRandom.getSeedInt() ^ 0x5df7);
            int[] chars3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int n3 = 0;
            while (cursor3.hasNext()) {
                int c = cursor3.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                short[] keys = KeyTable.keys;
                chars3[n3] = kind.encode(kind.decode(c) - (keys[n3 % keys.length] ^ (n3 * step2 + base2)));
                n3++;
            }
            sb.append(ConfigParser3.decodeBytes(data, new String(chars3, 0, n3), Mixer.decodeStringTable("",  (short) (KeySeedA.getSeedInt() ^ 0x6800))));
        }
        short validXor = (short) (MersenneTwister.nextInt() ^ 0xffff8341);
        short validStep = (short) (MersenneTwister.nextInt() ^ 0xffffd7d0);
        int[] validKeyChars = new int["".length()];
        CharCursor validKeyCursor = new CharCursor("");
        int validKeyLen = 0;
        while (validKeyCursor.hasNext()) {
            int c = validKeyCursor.nextChar();
            CharDecoder kind = CharDecoder.kindOf(c);
            validKeyChars[validKeyLen] = kind.encode(kind.decode(c) - (validKeyLen * validStep ^ validXor));
            validKeyLen++;
        }
        if ((this.flags.get(new String(validKeyChars, 0, validKeyLen)).booleanValue()) && this.valid) {
            StringBuilder cb3 = new StringBuilder();
            cb3.append(ScanUtils.decodeOffset("",  (short) (SeedSource.getSeedInt() ^ 0x5fc8),  (short) (SeedSource.getSeedInt() ^ 0x44eb)));
            short offset = (short) (MersenneTwister.nextInt() ^ 0xffff909f);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars[n] = kind.encode(kind.decode(c) - (offset + offset + offset + n));
                n++;
            }
            cb3.append(new String(chars, 0, n).toLowerCase(Locale.ENGLISH));
            sb.append(cb3.toString());
        }
        short levelBase = (short) (ScrambledRandom.getSeedInt() ^ 0x19a9);
        short levelShift = (short) (ScrambledRandom.getSeedInt() ^ 0x3b98);
        int[] levelKeyChars = new int["".length()];
        CharCursor levelKeyCursor = new CharCursor("");
        int levelKeyLen = 0;
        while (levelKeyCursor.hasNext()) {
            int c = levelKeyCursor.nextChar();
            CharDecoder kind = CharDecoder.kindOf(c);
            levelKeyChars[levelKeyLen] = kind.encode(levelBase + levelKeyLen + kind.decode(c) + levelShift);
            levelKeyLen++;
        }
        if ((this.flags.get(new String(levelKeyChars, 0, levelKeyLen)).booleanValue())) {
            StringBuilder cb4 = new StringBuilder();
            cb4.append(ApkIntegrityChecker.decodeMixed("",  (short) (PseudoRandom.getSeed() ^ 0xffff8530),  (short) (PseudoRandom.getSeed() ^ 0xffffff4f)));
            cb4.append(CryptoUtil.decodeXorStringB("",  (short) (PseudoRandom.getSeed() ^ 0xffffe41e)).toLowerCase(Locale.ENGLISH));
            short xorKey = (short) (ScrambledRandom.getSeedInt() ^ 0x4e2d);
            short step = (short) (ScrambledRandom.getSeedInt() ^ 0x516b);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars[n] = kind.encode((n * step ^ xorKey) + kind.decode(c));
                n++;
            }
            cb4.append(new String(chars, 0, n));
            sb.append(cb4.toString());
            sb.append(this.level);
        }
        return sb.toString();
    }

    public byte[] getPayload() {
        return payload;
    }

    public short getLevel() {
        return level;
    }

    public void setValid(boolean valid) {
        short offset = (short) (PseudoRandom.getSeed() ^ 0xffff8d15);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharDecoder kind = CharDecoder.kindOf(c);
            chars[n] = kind.encode(offset + n + kind.decode(c));
            n++;
        }
        flags.put(new String(chars, 0, n), true);
        this.valid = valid;
    }

    public void setPayload(byte[] payload) {
        flags.put(ApkIntegrityChecker.decodeRotated("",  (short) (ScrambledRandom.getSeedInt() ^ 0x579b)), true);
        this.payload = payload;
    }

    public void setLevel(short level) {
        flags.put(ApkIntegrityChecker.decodeOffset("",  (short) (SeedSource.getSeedInt() ^ 0x3e0f)), true);
        this.level = level;
    }

    @Override
    public Kind2 getHandler() {
        return Kind2.BUNDLE2;
    }

    public ConstantsA getVersion() {
        return version;
    }

    public long getSize() {
        return size;
    }

    public void setVersion(ConstantsA version) {
        short mask = (short) (MersenneTwister.nextInt() ^ 0xffff9524);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharDecoder kind = CharDecoder.kindOf(c);
            chars[n] = kind.encode(kind.decode(c) - (mask ^ n));
            n++;
        }
        flags.put(new String(chars, 0, n), true);
        this.version = version;
    }

    public boolean getValid() {
        return valid;
    }

    public void setCode(short code) {
        flags.put(Mixer.decodeStringSum("",  (short) (XorKeyD.getKey() ^ 0xef3)), true);
        this.code = code;
    }

    public void setSize(long size) {
        final Map<String, Boolean> flags3 = flags;
        final Boolean true2 = true;
        final short v3Seed = (short) (XorKeyD.getKey() ^ 0x653);
        int[] temp3 = new int["".length()];
        int x3 = 0;
        CharCursor dec3 = new CharCursor("");
        while (dec3.hasNext()) {
            int c3 = dec3.nextChar();
            CharDecoder decoder3 = CharDecoder.kindOf(c3);
            int out = decoder3.decode(c3);
            out -= (v3Seed + v3Seed);
            out -= x3;
            temp3[x3++] = decoder3.encode(out);
        }
        flags3.put(new String(temp3, 0, x3), true2);
        this.size = size;
    }

    @Override
    public void setTitle(String title) {
        String[] lines = title.split(ScannerHelpers.decodeSubtract("",  (short) (RandomSource2.getSeedValue() ^ 0x3471)))[0].split(ScannerHelpers.decodeAddDifference("",  (short) (KeySeedA.getSeedInt() ^ 0x698f),  (short) (KeySeedA.getSeedInt() ^ 0x4512)));
        this.header = new StyleFlags();
        this.header.parse(title);
        this.info = new CacheControl();
        this.info.parseHeader(title);
        String lengthPrefix = ScanUtils.decodeKeyed("",  (short) (KeySeedA.getSeedInt() ^ 0x7bc0),  (short) (KeySeedA.getSeedInt() ^ 0x715d));
        String lengthRaw = ConfigParser3.findValueAfterPrefix(lines, lengthPrefix);
        if (!ConfigParser3.isBlank(lengthRaw)) {
            String lengthType = Mixer.decodeStringTable("",  (short) (PseudoRandom.getSeed() ^ 0xffff97be));
            short xorKey = (short) (KeySeedA.getSeedInt() ^ 0x3293);
            short step = (short) (KeySeedA.getSeedInt() ^ 0x3a75);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars[n] = kind.encode(kind.decode(c) - (n * step ^ xorKey));
                n++;
            }
            this.size = ((Long) ConfigParser3.parseTyped(lengthRaw, lengthType, new String(chars, 0, n))).longValue();
            short base = (short) (KeySeedA.getSeedInt() ^ 0x4ba);
            short shift = (short) (KeySeedA.getSeedInt() ^ 0x46df);
            int[] chars2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int c = cursor2.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars2[n2] = kind.encode(kind.decode(c) - (base + n2) + shift);
                n2++;
            }
            this.flags.put(new String(chars2, 0, n2), true);
        }
        String versionPrefix = ApkIntegrityChecker.decodeCipher("",  (short) (RandomSource2.getSeedValue() ^ 0x411d));
        String versionRaw = ConfigParser3.findValueAfterPrefix(lines, versionPrefix);
        if (!ConfigParser3.isBlank(versionRaw)) {
            this.version = ConstantsA.fromString(versionRaw);
            short base = (short) (PseudoRandom.getSeed() ^ 0xffffdbdc);
            short shift = (short) (PseudoRandom.getSeed() ^ 0xffffb89b);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars[n] = kind.encode(base + n + kind.decode(c) + shift);
                n++;
            }
            this.flags.put(new String(chars, 0, n), true);
        }
        String codePrefix = ApkIntegrityChecker.decodeMixed("",  (short) (ScrambledRandom.getSeedInt() ^ 0x773d),  (short) (ScrambledRandom.getSeedInt() ^ 0x41c5));
        String codeRaw = ConfigParser3.findValueAfterPrefix(lines, codePrefix);
        if (!ConfigParser3.isBlank(codeRaw)) {
            this.code = ((Short) ConfigParser3.parseTyped(codeRaw, CryptoUtil.decodeXorStringB("",  (short) (ScrambledRandom.getSeedInt() ^ 0x6ac)), "")).shortValue();
            short xorKey = (short) (XorKeyD.getKey() ^ 0x1e1b);
            short step = (short) (XorKeyD.getKey() ^ 0x2d07);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars[n] = kind.encode((n * step ^ xorKey) + kind.decode(c));
                n++;
            }
            this.flags.put(new String(chars, 0, n), true);
        }
        String patternPrefix = ScannerHelpers.decodeXorIndex("",  (short) (SeedSource.getSeedInt() ^ 0x7340));
        String base64Val = ConfigParser3.findValueAfterPrefix(lines, patternPrefix);
        if (!ConfigParser3.isBlank(base64Val)) {
            short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x33ad);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars[n] = kind.encode(offset + offset + offset + n + kind.decode(c));
                n++;
            }
            String secretKey = new String(chars, 0, n);
            short seed = (short) (ScrambledRandom.getSeedInt() ^ 0x1c2a);
            int[] chars2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int c = cursor2.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                short[] keys = KeyTable.keys;
                chars2[n2] = kind.encode(kind.decode(c) - (keys[n2 % keys.length] ^ (seed + n2)));
                n2++;
            }
            byte[] rawBytes = (byte[]) ConfigParser3.resolveValue(base64Val, secretKey, new String(chars2, 0, n2));
            this.payload = rawBytes;
            this.flags.put(CryptoUtil.decodeXorStringA("",  (short) (PseudoRandom.getSeed() ^ 0xffffde44)), true);
        }
        if (!ConfigParser3.anyStartsWithIgnoreCase(lines, Mixer.decodeStringSum("",  (short) (PcgRandom.getSalt() ^ 0x2453)))) {
            this.valid = false;
        } else {
            this.flags.put(Mixer.decodeStringKey("",  (short) (SeedSource.getSeedInt() ^ 0x740)), true);
            this.valid = true;
        }
        short levelBase = (short) (ScrambledRandom.getSeedInt() ^ 0x4901);
        short levelShift = (short) (ScrambledRandom.getSeedInt() ^ 0x5dc6);
        int[] levelKeyChars = new int["".length()];
        CharCursor levelKeyCursor = new CharCursor("");
        int levelKeyLen = 0;
        while (levelKeyCursor.hasNext()) {
            int c = levelKeyCursor.nextChar();
            CharDecoder kind = CharDecoder.kindOf(c);
            levelKeyChars[levelKeyLen] = kind.encode(kind.decode(c) - (levelBase + levelKeyLen) - levelShift);
            levelKeyLen++;
        }
        String levelPrefix = new String(levelKeyChars, 0, levelKeyLen);
        String levelRaw = ConfigParser3.findValueAfterPrefix(lines, levelPrefix);
        if (!ConfigParser3.isBlank(levelRaw)) {
            short offset = (short) (SeedSource.getSeedInt() ^ 0x1ead);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharDecoder kind = CharDecoder.kindOf(c);
                chars[n] = kind.encode(kind.decode(c) - (offset + n));
                n++;
            }
            short parsedLevel = ((Short) ConfigParser3.parseTyped(levelRaw, new String(chars, 0, n), "")).shortValue();
            this.level = parsedLevel;
            this.flags.put(ScannerHelpers.decodeAddDifference("",  (short) (PseudoRandom.getSeed() ^ 0xffff8846),  (short) (PseudoRandom.getSeed() ^ 0xffffc570)), true);
        }
    }
}
