/*
 * Creates a TitledItem from a name in two stages: the name's hashCode selects a case that builds a
 * comparison string from a literal and a key taken from one of several key providers, and only an
 * exact equals match sets a slot index. A second switch then turns that index into a new instance
 * of one of 32 classes. Keys are recomputed on every call, so each comparison string depends on
 * what its provider returns at that moment. Any name that fails either check yields null.
 */
package app.scanner;

public class ObjectFactory {

    /**
     * A null name throws NullPointerException at hashCode; an unknown name, or a known hash whose
     * comparison string differs, returns null rather than throwing.
     */
    public static TitledItem create(String name)
    {
        // Stays null unless the second switch finds a valid slot, which makes null the failure
        // result.
        TitledItem ret = null;
        // -1 is the not-found marker; it falls through to the default branch of the second switch.
        int index = -1;

        // Pick the item slot by hash, then confirm it against the decoded name.
        switch (name.hashCode())
        {
            // The hash only narrows the search: two different names can share a hash, so every
            // case still compares the full string before accepting it.
            case -2020599460:
            {
                // The cast keeps the low 16 bits and sign-extends in later int arithmetic, so with
                // mask 0xffffc11c only its low half, 0xc11c, changes the key.
                short key = (short) (PseudoRandom.getSeed() ^ 0xffffc11c);
                // Sized by the literal's length; only the first pos slots are filled and then
                // passed to the String constructor.
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    // The same mapper converts the code point in and the shifted value back out,
                    // so the offset arithmetic happens between toCode and fromCode.
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Subtracts key plus position: with key k the first character moves down by k,
                    // the second by k + 1, and so on.
                    codes[pos] = mapper.fromCode(mapper.toCode(codePoint) - (key + pos));
                    pos++;
                }
                // Only an exact match assigns the slot; a hash collision leaves index at -1.
                if (name.equals(new String(codes, 0, pos))) {
                    index = 0;
                }
                break;
            }
            case -1727088779:
            {
                short key = (short) (PseudoRandom.getSeed() ^ 0xffffac15);
                short key2 = (short) (PseudoRandom.getSeed() ^ 0xffff8cd1);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Two separate getSeed calls supply the keys; each code drops by key + pos and
                    // then by the fixed key2.
                    codes[pos] = mapper.fromCode(mapper.toCode(codePoint) - (key + pos) - key2);
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 24;
                }
                break;
            }
            case -1653892083:
            {
                short key = (short) (PcgRandom.getSalt() ^ 0x5387);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // The key counts twice here: with key k, position 0 shifts down by 2k and
                    // position 3 by 2k + 3.
                    codes[pos] = mapper.fromCode(mapper.toCode(codePoint) - (key + key + pos));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 25;
                }
                break;
            }
            case -1544409990:
            {
                short key = (short) (PseudoRandom.getSeed() ^ 0xffffacfd);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Unlike the cases above, the offset of twice the key plus position is added
                    // rather than subtracted.
                    codes[pos] = mapper.fromCode(key + key + pos + mapper.toCode(codePoint));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 18;
                }
                break;
            }
            case -1509407782:
            {
                short key = (short) (SaltProvider.getSalt() ^ 0x3772);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Adds key plus position, the mirror of the subtraction used in the first
                    // case.
                    codes[pos] = mapper.fromCode(key + pos + mapper.toCode(codePoint));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 27;
                }
                break;
            }
            case -1351683903:
                // Same accept rule as the inline cases, but ApkIntegrityChecker.decodeRotated
                // builds the comparison string from the literal and a PcgRandom-derived key.
                if (name.equals(ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 0x4eb8)))) {
                    index = 10;
                }
                break;
            case -1324961400:
                // The comparison string comes from ApkIntegrityChecker.decodeOffset with its own
                // PcgRandom-derived key.
                if (name.equals(ApkIntegrityChecker.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x6d35)))) {
                    index = 28;
                }
                break;
            case -1238182219:
                // StringDecoderB.decodeXorIndex builds the comparison string from an
                // XorShiftRandom-derived key.
                if (name.equals(StringDecoderB.decodeXorIndex("",
                        (short) (XorShiftRandom.getSeedInt() ^ 0x3906)))) {
                    index = 16;
                }
                break;
            case -865314088:
                // Arguments are evaluated left to right, so nextInt is called twice, first for the
                // key and then for the second key, before the helper runs.
                if (name.equals(StringDecoderB.decodeIndexXor("", (short) (MersenneTwister.nextInt() ^ 0xffffd273),
                        (short) (MersenneTwister.nextInt() ^ 0xffff8f92)))) {
                    index = 17;
                }
                break;
            case -783992409:
            {
                short key = (short) (PseudoRandom.getSeed() ^ 0xffff9755);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // XOR with the position makes the offset change by bit pattern rather than
                    // stepwise: with key k, position 1 flips the lowest bit of k, so the offset
                    // can go up or down by one.
                    codes[pos] = mapper.fromCode((key ^ pos) + mapper.toCode(codePoint));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 30;
                }
                break;
            }
            case -486049672:
            {
                short key = (short) (XorKeyD.getKey() ^ 0x2adf);
                short key2 = (short) (XorKeyD.getKey() ^ 0x6739);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int code = mapper.toCode(codePoint);
                    short[] table = KeyTable.VALUES;
                    // Precedence groups this as table entry XOR (key + key + pos * key2), plus the
                    // code; the table index wraps, so with a 4-entry table position 5 reads entry
                    // 1.
                    codes[pos] = mapper.fromCode((table[pos % table.length] ^ key + key + pos * key2) + code);
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 20;
                }
                break;
            }
            case -435714874:
            {
                short key = (short) (RandomSource2.getSeedValue() ^ 0x435a);
                short key2 = (short) (RandomSource2.getSeedValue() ^ 0x7e53);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Both keys add alongside the position, giving a net offset of key + key2 +
                    // pos.
                    codes[pos] = mapper.fromCode(key + pos + mapper.toCode(codePoint) + key2);
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 14;
                }
                break;
            }
            case -299643648:
                // ApkIntegrityChecker.decodeCipher builds this comparison string from a
                // PcgRandom-derived key.
                if (name.equals(ApkIntegrityChecker.decodeCipher("", (short) (PcgRandom.getSalt() ^ 0x600f)))) {
                    index = 12;
                }
                break;
            case -233279828:
            {
                short key = (short) (KeyProvider.getKey() ^ 0x562f);
                short key2 = (short) (KeyProvider.getKey() ^ 0x269f);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Net change per position is key2 minus key minus pos, one lower for each
                    // later character.
                    codes[pos] = mapper.fromCode(mapper.toCode(codePoint) - (key + pos) + key2);
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 15;
                }
                break;
            }
            case -74176401:
            {
                short key = (short) (KeyProvider.getKey() ^ 0x7573);
                short key2 = (short) (KeyProvider.getKey() ^ 0x37e5);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Multiplication binds before XOR, so this subtracts (pos * key2) XOR key; at
                    // position 0 the offset is just key.
                    codes[pos] = mapper.fromCode(mapper.toCode(codePoint) - (pos * key2 ^ key));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 29;
                }
                break;
            }
            case -70195882:
                // StringDecoderB2.decodeStringTable supplies the comparison string from an
                // XorKeyD-derived key.
                if (name.equals(StringDecoderB2.decodeStringTable("", (short) (XorKeyD.getKey() ^ 0x2696)))) {
                    index = 8;
                }
                break;
            case 3291998:
                // ScanUtils.decodeKeyed takes two XorShiftRandom-derived keys, each from its own
                // call.
                if (name.equals(ScanUtils.decodeKeyed("", (short) (XorShiftRandom.getSeedInt() ^ 0x4867),
                        (short) (XorShiftRandom.getSeedInt() ^ 0x7c84)))) {
                    index = 4;
                }
                break;
            case 3327275:
                // StringDecoderB.decodeIndexShift takes two MersenneTwister-derived keys, fetched
                // in argument order.
                if (name.equals(StringDecoderB.decodeIndexShift("", (short) (MersenneTwister.nextInt() ^ 0xffff8ed6),
                        (short) (MersenneTwister.nextInt() ^ 0xffff8935)))) {
                    index = 3;
                }
                break;
            case 3496342:
            {
                short key = (short) (KeyProvider.getKey() ^ 0xe08);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Same formula as the first case, with the key taken from KeyProvider instead.
                    codes[pos] = mapper.fromCode(mapper.toCode(codePoint) - (key + pos));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 1;
                }
                break;
            }
            case 113399775:
                if (name.equals(ScanUtils.decodeShifted("", (short) (XorKeyD.getKey() ^ 0x2566),
                        (short) (XorKeyD.getKey() ^ 0x7768)))) {
                    index = 2;
                }
                break;
            case 500742612:
            {
                short key = (short) (SaltProvider.getSalt() ^ 0x606);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Doubled-key subtraction as in the PcgRandom case, here keyed from
                    // SaltProvider.
                    codes[pos] = mapper.fromCode(mapper.toCode(codePoint) - (key + key + pos));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 21;
                }
                break;
            }
            case 576372698:
            {
                short key = (short) (PcgRandom.getSalt() ^ 0x2e04);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Adds twice the key plus position, matching the earlier PseudoRandom case
                    // with a PcgRandom key.
                    codes[pos] = mapper.fromCode(key + key + pos + mapper.toCode(codePoint));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 19;
                }
                break;
            }
            case 688162980:
            {
                short key = (short) (XorShiftRandom.getSeedInt() ^ 0x5d84);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Adds key plus position, keyed from XorShiftRandom.
                    codes[pos] = mapper.fromCode(key + pos + mapper.toCode(codePoint));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 11;
                }
                break;
            }
            case 793094566:
                // decodeRotated again, this time with an XorKeyD-derived key.
                if (name.equals(ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.getKey() ^ 0x4e0)))) {
                    index = 9;
                }
                break;
            case 951351530:
                // decodeOffset again, this time with a PseudoRandom-derived key.
                if (name.equals(ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xfffffc58)))) {
                    index = 26;
                }
                break;
            case 1090840901:
            {
                short key = (short) (PseudoRandom.getSeed() ^ 0xffffdda9);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Subtracts key XOR position, the mirror of the XOR-offset addition used for
                    // slot 30.
                    codes[pos] = mapper.fromCode(mapper.toCode(codePoint) - (key ^ pos));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 13;
                }
                break;
            }
            case 1127193135:
            {
                short key = (short) (PseudoRandom.getSeed() ^ 0xffffea2e);
                short key2 = (short) (PseudoRandom.getSeed() ^ 0xffffaf0b);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Adds (pos * key2) XOR key; at position 0 this is just key.
                    codes[pos] = mapper.fromCode((pos * key2 ^ key) + mapper.toCode(codePoint));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 6;
                }
                break;
            }
            case 1207916965:
            {
                short key = (short) (KeyProvider.getKey() ^ 0x7656);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Adds key XOR position, with the key from KeyProvider.
                    codes[pos] = mapper.fromCode((key ^ pos) + mapper.toCode(codePoint));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 22;
                }
                break;
            }
            case 1292017209:
            {
                short key = (short) (XorKeyD.getKey() ^ 0x4972);
                short key2 = (short) (XorKeyD.getKey() ^ 0x5709);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int code = mapper.toCode(codePoint);
                    short[] table = KeyTable.VALUES;
                    // Same table formula as slot 20, with different XorKeyD-derived keys.
                    codes[pos] = mapper.fromCode((table[pos % table.length] ^ key + key + pos * key2) + code);
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 5;
                }
                break;
            }
            case 1377744353:
            {
                short key = (short) (KeyProvider.getKey() ^ 0x4f64);
                short key2 = (short) (KeyProvider.getKey() ^ 0x3c67);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Adds key + key2 + pos, as in the RandomSource2 case, keyed from KeyProvider.
                    codes[pos] = mapper.fromCode(key + pos + mapper.toCode(codePoint) + key2);
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 31;
                }
                break;
            }
            case 1721116373:
            {
                short key = (short) (PseudoRandom.getSeed() ^ 0xffffb8a8);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Three times the key plus position: with key k, position 2 shifts down by 3k
                    // + 2.
                    codes[pos] = mapper.fromCode(mapper.toCode(codePoint) - (key + key + key + pos));
                    pos++;
                }
                if (name.equals(new String(codes, 0, pos))) {
                    index = 7;
                }
                break;
            }
            case 1985385811:
                // ScanUtils.decodeOffset takes two PcgRandom-derived keys.
                if (name.equals(ScanUtils.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x1927),
                        (short) (PcgRandom.getSalt() ^ 0x346)))) {
                    index = 23;
                }
                break;
            // Hashes with no case keep index at -1.
            default:
                break;
        }

        // Slots are assigned above in no particular order, so this table, not the case order,
        // defines which name yields which class.
        switch (index)
        {
            case 0:
                ret = new SessionConfig2(); break;
            case 1:
                ret = new Cookie2(); break;
            case 2:
                ret = new Bundle2(); break;
            case 3:
                ret = new FileAttributes(); break;
            case 4:
                ret = new SettingsRecord(); break;
            case 5:
                ret = new ProfileSettings(); break;
            case 6:
                ret = new ScanOptions4(); break;
            case 7:
                ret = new ClientInfo(); break;
            case 8:
                ret = new TokenRecord2(); break;
            case 9:
                ret = new Message2(); break;
            case 10:
                ret = new RequestOptions(); break;
            case 11:
                ret = new FeatureFlags(); break;
            case 12:
                ret = new ProductFlags(); break;
            case 13:
                ret = new VersionInfo2(); break;
            case 14:
                ret = new ScanDataParser(); break;
            case 15:
                ret = new SettingsItem(); break;
            case 16:
                ret = new Config2(); break;
            case 17:
                ret = new HostConfig(); break;
            case 18:
                ret = new ServerConfig(); break;
            case 19:
                ret = new SectionedConfig(); break;
            case 20:
                ret = new ScanProfile(); break;
            case 21:
                ret = new OptionValue(); break;
            case 22:
                ret = new PlatformInfo(); break;
            case 23:
                ret = new ScanSettings(); break;
            case 24:
                ret = new SettingsState(); break;
            case 25:
                ret = new ProtocolParser(); break;
            case 26:
                ret = new Preferences2(); break;
            case 27:
                ret = new RevisionInfo(); break;
            case 28:
                ret = new FlagSettings(); break;
            case 29:
                ret = new StateRecord(); break;
            case 30:
                ret = new FeatureFlags3(); break;
            case 31:
                ret = new ConfigEntry5(); break;
            // Reached for -1, leaving ret null.
            default:
                break;
        }
        // A successful call returns a fresh object; nothing is cached between calls.
        return ret;
    }

}
