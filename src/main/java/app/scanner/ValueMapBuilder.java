/*
 * Collects keyed values in insertion order, wrapping each raw value in a ValueKind: strings as
 * StringValue2, numbers as DecimalNumber, booleans and null as shared constants, and nested
 * builders through their build(). build() snapshots the entries into an unmodifiable PropertyMap.
 * Every put first rejects a null key with NullPointerException, and the reference-typed puts also
 * reject a null value. Putting an existing key replaces its value but keeps its first position.
 * Each put returns this so calls can be chained.
 */
package app.scanner;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ValueMapBuilder implements ValueBuilder {

    /**
     * LinkedHashMap keeps first-insertion order, which is the order the built map is iterated in.
     */
    public final Map<String, ValueKind> entries = new LinkedHashMap<>();

    @Override
    public ValueBuilder putObject(String key, ValueKind value) {
        checkKey(key);
        checkNotNull(value);
        entries.put(key, value);
        return this;
    }

    @Override
    public ValueBuilder putString(String key, String value) {
        checkKey(key);
        checkNotNull(value);
        entries.put(key, new StringValue2(value));
        return this;
    }

    @Override
    public ValueBuilder putBigInteger(String key, BigInteger value) {
        checkKey(key);
        checkNotNull(value);
        entries.put(key, new DecimalNumber(value));
        return this;
    }

    @Override
    public ValueBuilder putBigDecimal(String key, BigDecimal value) {
        checkKey(key);
        checkNotNull(value);
        entries.put(key, new DecimalNumber(value));
        return this;
    }

    @Override
    public ValueBuilder putInt(String key, int value) {
        checkKey(key);
        entries.put(key, new DecimalNumber(value));
        return this;
    }

    @Override
    public ValueBuilder putLong(String key, long value) {
        checkKey(key);
        entries.put(key, new DecimalNumber(value));
        return this;
    }

    @Override
    public ValueBuilder putDouble(String key, double value) {
        checkKey(key);
        entries.put(key, new DecimalNumber(value));
        return this;
    }

    @Override
    public ValueBuilder putBoolean(String key, boolean value) {
        checkKey(key);
        // The shared TRUE and FALSE constants are stored, not new objects.
        entries.put(key, value ? ValueKind.TRUE : ValueKind.FALSE);
        return this;
    }

    @Override
    public ValueBuilder putNull(String key) {
        checkKey(key);
        entries.put(key, ValueKind.NULL);
        return this;
    }

    /**
     * value.build() runs now, at put time, not when this builder's build() is called.
     */
    @Override
    public ValueBuilder putBuilder(String key, ValueBuilder value) {
        checkKey(key);
        if (value == null) {
            // Decode the exception message
            short firstKey = (short) (SeedKeyC.getSeedValue() ^ 0x30e1);
            short secondKey = (short) (SeedKeyC.getSeedValue() ^ 0x23ce);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                chars[length] = mapper.fromValue(firstKey + length + mapper.toValue(codePoint) + secondKey);
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        }
        entries.put(key, value.build());
        return this;
    }

    @Override
    public ValueBuilder putArray(String key, ValueBuilder2 value) {
        checkKey(key);
        if (value == null) throw new NullPointerException(StringDecoderJ.decodeCipher("", (short) (KeySeedA.getSeedInt() ^ 0x7df7)));
        entries.put(key, value.build());
        return this;
    }

    @Override
    public PropertyMap build() {
        // The entries are copied into a new map before wrapping. Without the copy, the
        // unmodifiable wrapper would be a live view, and puts made after build() would appear in
        // the returned map.
        LinkedHashMap map = new LinkedHashMap<>(entries);
        return new UnmodifiableValueMap(Collections.unmodifiableMap(map));
    }

    // ---- private helpers ---------------------------------------------------

    private void checkKey(String key) {
        // Throws before anything is stored, so entries never holds a null key.
        if (key == null) {
            // Decode the exception message
            short firstKey = (short) (SeedKeyC.getSeedValue() ^ 0x0c93);
            short secondKey = (short) (SeedKeyC.getSeedValue() ^ 0x4103);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                chars[length] = mapper.fromValue(mapper.toValue(codePoint) - (length * secondKey ^ firstKey));
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        }
    }

    /**
     * Only the reference-typed puts call this. Primitive values cannot be null, so putInt,
     * putLong, putDouble and putBoolean skip it.
     */
    private void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException(ScanUtils.decodeOffset("", (short) (BundleKeyProvider.getSeed() ^ 0xffffbb0e), (short) (BundleKeyProvider.getSeed() ^ 0xffffdac9)));
    }
}
