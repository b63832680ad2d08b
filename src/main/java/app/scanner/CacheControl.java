/*
 * Holds the directives of a Cache-Control header as boolean fields plus a max-age value, alongside
 * a map from directive key to whether that directive has been set. The constructor seeds the map
 * with keys mapped to false. Each setter and parseHeader put a key as true and update the matching
 * field. toString3 then builds a header string from entries whose key maps to true and, for the
 * boolean directives, whose field is also set. Every map key and output fragment is produced at
 * run time, either by a helper decode call or by an inline loop that shifts each code point's
 * ordinal by an amount built from 16-bit masks and the index.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Directive state lives in two places that must agree for output: the map entry records that a
 * directive was set, and the field records its value.
 */
public class CacheControl {
    // Cache-Control指令集合
    public Map<String, Boolean> directives = new HashMap<>();
    // 最大缓存时间
    public short maxAge;
    // 公共缓存标记
    public boolean publicFlag;
    // 私有缓存标记
    public boolean privateFlag;
    // 不缓存标记
    public boolean noCache;
    // 不存储标记
    public boolean noStore;

    // 构造函数，初始化默认指令
    public CacheControl() {
        // Each mask keeps the low 16 bits of an XOR between a source value and a constant; this
        // loop needs both a mask and a per-index step.
        short mask = (short) (SeedSource.value() ^ 0x4c76);
        short step = (short) (SeedSource.value() ^ 0xf1);
        // The array is sized by char count, which is never less than the code point count, so it
        // always holds the result; only the first index entries are used.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            int ordinal = mapper.toOrdinal(codePoint);
            short[] keys = KeyTable.KEYS;
            // Java binds * and + before ^, so the shift is KEYS[index % KEYS.length] ^ (index *
            // step + mask); with step 2 and mask 3, index 1 uses KEYS[1] ^ 5, and the modulo wraps
            // the table for longer strings.
            codePoints[index] = mapper.fromOrdinal(ordinal - (keys[index % keys.length] ^ index * step + mask));
            index++;
        }
        // Every seeded key starts as false; if two keys decode to the same text, the later put
        // overwrites the earlier one.
        directives.put(new String(codePoints, 0, index), false);
        // The remaining keys come from helper decoders that take the encoded text and one or two
        // 16-bit masks.
        directives.put(Mixer.decodeStringXor("", (short) (MaskSource.value() ^ 0xffffc3ff)), false);
        directives.put(Mixer.decodeStringPair("", (short) (MaskSource.value() ^ 0xffffc5ce),
                (short) (MaskSource.value() ^ 0xffff85e3)), false);
        directives.put(ScanUtils.decodeShifted("", (short) (SaltSource.value() ^ 0x7ab2),
                (short) (SaltSource.value() ^ 0xc45)), false);
        directives.put(ApkIntegrityChecker.decodeCipher("", (short) (TweakSource.value() ^ 0x1fb5)), false);
    }

    // 设置最大缓存时间
    public void setMaxAge(short maxAge) {
        // 记录该指令已设置
        short mask = (short) (PadSource.value() ^ 0x4ff1);
        short step = (short) (PadSource.value() ^ 0x6d7d);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // The shift is (index * step) ^ mask, since * binds before ^, and it is subtracted
            // from each ordinal.
            codePoints[index] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (index * step ^ mask));
            index++;
        }
        // toString3 writes max-age from this map entry alone, with no separate flag, so setting it
        // here is what makes the value appear.
        directives.put(new String(codePoints, 0, index), true);
        this.maxAge = maxAge;
    }

    // 获取最大缓存时间
    public short getMaxAge() {
        return maxAge;
    }

    // 设置公共缓存
    public void setPublic(boolean isPublic) {
        short mask = (short) (PadSource.value() ^ 0x6182);
        short offset = (short) (PadSource.value() ^ 0x7848);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // Adds mask + index and subtracts offset: with mask 7 and offset 4, the code point at
            // index 2 is raised by 5.
            codePoints[index] = mapper.fromOrdinal(mask + index + mapper.toOrdinal(codePoint) - offset);
            index++;
        }
        // The key is marked true even when isPublic is false; toString3 checks both the entry and
        // publicFlag, so the output still follows the argument.
        directives.put(new String(codePoints, 0, index), true);
        this.publicFlag = isPublic;
    }

    // 检查是否为公共缓存
    public boolean isPublic() {
        return publicFlag;
    }

    // 设置私有缓存
    public void setPrivate(boolean isPrivate) {
        short mask = (short) (NonceSource.value() ^ 0xffffaf8e);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            int ordinal = mapper.toOrdinal(codePoint);
            short[] keys = KeyTable.KEYS;
            // Parsed as (KEYS[index % KEYS.length] ^ (2 * mask + index)) + ordinal, because +
            // binds before ^ and the parentheses close before the ordinal is added.
            codePoints[index] = mapper.fromOrdinal((keys[index % keys.length] ^ mask + mask + index) + ordinal);
            index++;
        }
        directives.put(new String(codePoints, 0, index), true);
        // As with the other setters, the map entry stays true even if a later call passes false;
        // only the field changes.
        this.privateFlag = isPrivate;
    }

    // 检查是否为私有缓存
    public boolean isPrivate() {
        return privateFlag;
    }

    // 设置不缓存标记
    public void setNoCache(boolean noCache) {
        // The key comes from one helper decode with two masks, and it is set true whatever the
        // argument.
        directives.put(ScanUtils.decodeKeyed("", (short) (OffsetSource.value() ^ 0x9bd),
                (short) (OffsetSource.value() ^ 0x2fa3)), true);
        this.noCache = noCache;
    }

    // 检查是否不缓存
    public boolean isNoCache() {
        return noCache;
    }

    // 设置不存储标记
    public void setNoStore(boolean noStore) {
        short mask = (short) (ShiftSource.value() ^ 0x6aba);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each ordinal is lowered by mask + index: with mask 10, index 0 drops by 10 and index
            // 3 by 13.
            codePoints[index] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (mask + index));
            index++;
        }
        directives.put(new String(codePoints, 0, index), true);
        this.noStore = noStore;
    }

    // 检查是否不存储
    public boolean isNoStore() {
        return noStore;
    }

    // 解析Cache-Control头部信息
    public void parseHeader(String cacheControlHeader) {
        // 分割出指令部分，再拆分为各条指令
        String[] parts = cacheControlHeader.split(CryptoUtil.decodeXorStringC("", (short) (SaltSource.value() ^ 0x1b98),
                (short) (SaltSource.value() ^ 0x1694)))[0].split(ApkIntegrityChecker.decodeMixed("",
                (short) (TweakSource.value() ^ 0x638), (short) (TweakSource.value() ^ 0x34b7)));
        // 遍历指令，检查各标记
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, CryptoUtil.decodeXorStringB("", (short) (SaltSource.value() ^ 0x10cd)))) {
            // A directive counts as present when any part starts with the decoded name, ignoring
            // case; the parts come from the text before the first match of the first separator,
            // and a null header throws NullPointerException at split.
            directives.put(ScannerHelpers.decodeIndexXor("", (short) (OffsetSource.value() ^ 0x525d),
                    (short) (OffsetSource.value() ^ 0x1a5d)), true);
            publicFlag = true;
        } else {
            // The field is cleared when the directive is absent, but the map entry is left alone,
            // so a true entry from an earlier call or setter remains.
            publicFlag = false;
        }

        // Same test for the next directive; the entry key here is built inline by adding 3 * mask
        // + index to each ordinal.
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, ScannerHelpers.decodeSubtractIndex("", (short) (SeedSource.value() ^ 0x6d3d)))) {
            short mask = (short) (OffsetSource.value() ^ 0x272e);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharMapper mapper = CharMapper.of(codePoint);
                codePoints[index] = mapper.fromOrdinal(mask + mask + mask + index + mapper.toOrdinal(codePoint));
                index++;
            }
            directives.put(new String(codePoints, 0, index), true);
            privateFlag = true;
        } else {
            privateFlag = false;
        }

        if (ConfigParser3.anyStartsWithIgnoreCase(parts, ApkIntegrityChecker.decodeRotated("", (short) (SaltSource.value() ^ 0x49d8)))) {
            directives.put(CryptoUtil.decodeXorStringD("", (short) (MaskSource.value() ^ 0xffffa6f5)), true);
            noCache = true;
        } else {
            noCache = false;
        }

        // The name to match is decoded before the test, using 2 * storeMask + storeIndex as the
        // shift added to each ordinal.
        short storeMask = (short) (TweakSource.value() ^ 0x8df);
        int[] storeChars = new int["".length()];
        CodePointReader storeReader = new CodePointReader("");
        int storeIndex = 0;
        while (storeReader.hasMore()) {
            int codePoint = storeReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            storeChars[storeIndex] = mapper.fromOrdinal(storeMask + storeMask + storeIndex + mapper.toOrdinal(codePoint));
            storeIndex++;
        }
        if (ConfigParser3.anyStartsWithIgnoreCase(parts, new String(storeChars, 0, storeIndex))) {
            directives.put(Mixer.decodeStringKey("", (short) (OffsetSource.value() ^ 0x7c4)), true);
            noStore = true;
        } else {
            noStore = false;
        }

        // 查找并解析最大缓存时间
        short prefixMask = (short) (MaskSource.value() ^ 0xffffcdce);
        // The prefix is decoded by subtracting prefixMask + prefixIndex and then prefixOffset from
        // each ordinal.
        short prefixOffset = (short) (MaskSource.value() ^ 0xffffab27);
        int[] prefixChars = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixIndex = 0;
        while (prefixReader.hasMore()) {
            int codePoint = prefixReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            prefixChars[prefixIndex] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (prefixMask + prefixIndex) - prefixOffset);
            prefixIndex++;
        }
        // A blank result from the prefix search leaves maxAge and its map entry unchanged.
        String maxAgeStr = ConfigParser3.findValueAfterPrefix(parts, new String(prefixChars, 0, prefixIndex));
        if (!ConfigParser3.isBlank(maxAgeStr)) {
            short valueMask = (short) (TweakSource.value() ^ 0x771d);
            int[] valueChars = new int["".length()];
            CodePointReader valueReader = new CodePointReader("");
            int valueIndex = 0;
            while (valueReader.hasMore()) {
                int codePoint = valueReader.nextCodePoint();
                CharMapper mapper = CharMapper.of(codePoint);
                valueChars[valueIndex] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (valueMask + valueIndex));
                valueIndex++;
            }
            // parseTyped gets the value text, a decoded type name and an empty string; its result
            // is cast to Short and unboxed, so another type throws ClassCastException and null
            // throws NullPointerException.
            maxAge = (Short) ConfigParser3.parseTyped(maxAgeStr, new String(valueChars, 0, valueIndex), "");
            // The max-age entry is set only after the parse succeeds, so a throw above leaves it
            // untouched.
            directives.put(ScannerHelpers.decodeAddDifference("", (short) (TweakSource.value() ^ 0x7942),
                    (short) (TweakSource.value() ^ 0x2610)), true);
        }
    }

    // 构造Cache-Control头部字符串
    public String toString3() {
        // Appends five fragments in a fixed order, each guarded by a map lookup under a key
        // decoded here; the first four also need their field to be true.
        StringBuilder sb = new StringBuilder();
        short publicMask = (short) (OffsetSource.value() ^ 0x15de);
        short publicStep = (short) (OffsetSource.value() ^ 0xd66);
        int[] publicKey = new int["".length()];
        CodePointReader publicReader = new CodePointReader("");
        int publicIndex = 0;
        // If the decoded key was never put in directives, the lookup after this loop unboxes null
        // and throws NullPointerException.
        while (publicReader.hasMore()) {
            int codePoint = publicReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            int ordinal = mapper.toOrdinal(codePoint);
            short[] keys = KeyTable.KEYS;
            // Precedence makes the shift KEYS[publicIndex % KEYS.length] ^ (publicIndex *
            // publicStep + publicMask), which is subtracted from the ordinal.
            publicKey[publicIndex] = mapper.fromOrdinal(ordinal - (keys[publicIndex % keys.length] ^ publicIndex * publicStep + publicMask));
            publicIndex++;
        }
        // 如果有public标记，添加到字符串
        if (directives.get(new String(publicKey, 0, publicIndex)) && publicFlag) {
            short headMask = (short) (PadSource.value() ^ 0x1bc8);
            int[] headChars = new int["".length()];
            CodePointReader headReader = new CodePointReader("");
            int headIndex = 0;
            while (headReader.hasMore()) {
                int codePoint = headReader.nextCodePoint();
                CharMapper mapper = CharMapper.of(codePoint);
                int ordinal = mapper.toOrdinal(codePoint);
                short[] keys = KeyTable.KEYS;
                headChars[headIndex] = mapper.fromOrdinal((keys[headIndex % keys.length] ^ headMask + headMask + headIndex) + ordinal);
                headIndex++;
            }
            short tailMask = (short) (NonceSource.value() ^ 0xffffa80e);
            short tailStep = (short) (NonceSource.value() ^ 0xfffffe80);
            int[] tailChars = new int["".length()];
            CodePointReader tailReader = new CodePointReader("");
            int tailIndex = 0;
            while (tailReader.hasMore()) {
                int codePoint = tailReader.nextCodePoint();
                CharMapper mapper = CharMapper.of(codePoint);
                tailChars[tailIndex] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (tailIndex * tailStep ^ tailMask));
                tailIndex++;
            }
            // Only the tail part is lowercased, and Locale.ENGLISH keeps that independent of the
            // default locale's case rules.
            sb.append(new String(headChars, 0, headIndex) + new String(tailChars, 0, tailIndex).toLowerCase(Locale.ENGLISH));
        }
        short privateMask = (short) (SeedSource.value() ^ 0x55be);
        short privateOffset = (short) (SeedSource.value() ^ 0x626b);
        int[] privateKey = new int["".length()];
        CodePointReader privateReader = new CodePointReader("");
        int privateIndex = 0;
        while (privateReader.hasMore()) {
            int codePoint = privateReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // Subtracts privateMask + privateIndex and then adds privateOffset back: with mask 6
            // and offset 2, index 1 is lowered by 5.
            privateKey[privateIndex] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (privateMask + privateIndex) + privateOffset);
            privateIndex++;
        }
        // 如果有private标记，添加到字符串
        if (directives.get(new String(privateKey, 0, privateIndex)) && privateFlag) {
            short headMask = (short) (SeedSource.value() ^ 0x753f);
            int[] headChars = new int["".length()];
            CodePointReader headReader = new CodePointReader("");
            int headIndex = 0;
            while (headReader.hasMore()) {
                int codePoint = headReader.nextCodePoint();
                CharMapper mapper = CharMapper.of(codePoint);
                headChars[headIndex] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (headMask + headMask + headMask + headIndex));
                headIndex++;
            }
            // The head is decoded inline with 3 * headMask + headIndex subtracted, and the tail
            // comes from a helper and is lowercased.
            sb.append(new String(headChars, 0, headIndex) + CryptoUtil.decodeXorStringC("", (short) (ShiftSource.value() ^ 0x406f),
                    (short) (ShiftSource.value() ^ 0x3358)).toLowerCase(Locale.ENGLISH));
        }
        short cacheMask = (short) (SaltSource.value() ^ 0x12e5);
        short cacheStep = (short) (SaltSource.value() ^ 0x29ed);
        int[] cacheKey = new int["".length()];
        CodePointReader cacheReader = new CodePointReader("");
        int cacheIndex = 0;
        while (cacheReader.hasMore()) {
            int codePoint = cacheReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            int ordinal = mapper.toOrdinal(codePoint);
            short[] keys = KeyTable.KEYS;
            // The parentheses close after the XOR, so the code computes KEYS[i] ^ (2 * cacheMask +
            // cacheIndex * cacheStep) and then adds the ordinal.
            cacheKey[cacheIndex] = mapper.fromOrdinal((keys[cacheIndex % keys.length] ^ cacheMask + cacheMask + cacheIndex * cacheStep) + ordinal);
            cacheIndex++;
        }
        // 如果有no-cache标记，添加到字符串
        if (directives.get(new String(cacheKey, 0, cacheIndex)) && noCache) {
            sb.append(CryptoUtil.decodeXorStringB("", (short) (ShiftSource.value() ^ 0x2d10)) + ScannerHelpers.decodeIndexXor("",
                    (short) (SaltSource.value() ^ 0x3623), (short) (SaltSource.value() ^ 0x2e21)).toLowerCase(Locale.ENGLISH));
        }
        short storeMask = (short) (SaltSource.value() ^ 0x1a3f);
        int[] storeKey = new int["".length()];
        CodePointReader storeReader = new CodePointReader("");
        int storeIndex = 0;
        while (storeReader.hasMore()) {
            int codePoint = storeReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // The parentheses force storeMask ^ storeIndex first: mask 8 gives 9 at index 1 and 0
            // at index 8.
            storeKey[storeIndex] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (storeMask ^ storeIndex));
            storeIndex++;
        }
        // 如果有no-store标记，添加到字符串
        if (directives.get(new String(storeKey, 0, storeIndex)) && noStore) {
            sb.append(ApkIntegrityChecker.decodeOffset("", (short) (SeedSource.value() ^ 0x4b14))
                    + ApkIntegrityChecker.decodeRotated("", (short) (PadSource.value() ^ 0x4afd)).toLowerCase(Locale.ENGLISH));
        }
        short ageMask = (short) (MaskSource.value() ^ 0xffffde40);
        int[] ageKey = new int["".length()];
        CodePointReader ageReader = new CodePointReader("");
        int ageIndex = 0;
        while (ageReader.hasMore()) {
            int codePoint = ageReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            ageKey[ageIndex] = mapper.fromOrdinal(ageMask + ageIndex + mapper.toOrdinal(codePoint));
            ageIndex++;
        }
        // 如果有最大缓存时间，添加到字符串
        if (directives.get(new String(ageKey, 0, ageIndex))) {
            // max-age is written whenever its entry is true, with no field check, so a stored
            // maxAge of 0 is still appended as 0.
            String head = Mixer.decodeStringSum("", (short) (NonceSource.value() ^ 0xfffff461));
            short nameMask = (short) (MaskSource.value() ^ 0xffffeebd);
            int[] nameChars = new int["".length()];
            CodePointReader nameReader = new CodePointReader("");
            int nameIndex = 0;
            while (nameReader.hasMore()) {
                int codePoint = nameReader.nextCodePoint();
                CharMapper mapper = CharMapper.of(codePoint);
                nameChars[nameIndex] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (nameMask + nameMask + nameIndex));
                nameIndex++;
            }
            short tailMask = (short) (SeedSource.value() ^ 0xd65);
            short tailOffset = (short) (SeedSource.value() ^ 0x7414);
            int[] tailChars = new int["".length()];
            CodePointReader tailReader = new CodePointReader("");
            int tailIndex = 0;
            while (tailReader.hasMore()) {
                int codePoint = tailReader.nextCodePoint();
                CharMapper mapper = CharMapper.of(codePoint);
                tailChars[tailIndex] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (tailMask + tailIndex) - tailOffset);
                tailIndex++;
            }
            // append(maxAge) writes the short in decimal, for example 3600, and a negative stored
            // value is written with its sign.
            sb.append(head + new String(nameChars, 0, nameIndex).toLowerCase(Locale.ENGLISH)
                    + new String(tailChars, 0, tailIndex)).append(maxAge);
        }
        return sb.toString();
    }
}
