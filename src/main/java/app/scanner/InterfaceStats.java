/*
 * Holds one record of an index, a timestamp, a name, a type code and two byte counters, filled by
 * the superclass calling applyValue with a numeric field id. The loading constructor first writes
 * log lines for the index, then attaches an observer and calls load. notifyChanged passes this
 * object to observers. usageRateSince combines two such records into a rate. Static text values
 * are built once, when the class initializes, by shifting code points with keys from runtime key
 * sources.
 */
package app.scanner;

import java.io.IOException;
import java.util.Observer;

public class InterfaceStats extends PayloadWrapper {

    public static final String tagFirst;

    public static final String tagSecond;

    public static final String tagThird;

    public static final String tagFourth;

    public static final String tagFifth;

    public static final String tagSixth;

    public static final String tagSeventh;

    public static final String tagEighth;

    public static final String tagNinth;

    public static final String tagTenth;

    public static final String tagEleventh;

    // Each tag is decoded from an obfuscated literal with a key derived from runtime key sources.
    static {
        {
            // Each block derives a 16-bit key from two key sources; the short cast keeps only the
            // low 16 bits.
            int seed = XorKeyD.getKey() ^ (0x37ae5610 ^ 0xfa7b16b9);
            short key = (short) (SeedSource.getSeedInt() ^ seed);
            // The buffer is sized by the literal's char count, which is at least its code point
            // count, because a surrogate pair is two chars but one code point; count then marks
            // how many entries were filled.
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Subtracts key XOR position, so position 0 subtracts key and position 1 subtracts
                // key ^ 1.
                codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ count));
                count++;
            }
            tagFirst = new String(codes, 0, count);
        }
        {
            int seed = XorKeyE.getKey() ^ 0xa1ab4180;
            short key = (short) (SeedSource.getSeedInt() ^ seed);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Adds three times the key plus the position.
                codes[count] = mapper.fromValue(key + key + key + count + mapper.toValue(codePoint));
                count++;
            }
            tagSecond = new String(codes, 0, count);
        }
        // The next tags use shared helper decoders that take one or two 16-bit keys instead of an
        // inline loop.
        tagThird = ApkIntegrityChecker.decodeRotated(
                "",
                (short) (PseudoRandom.getSeed() ^ (0x30d53a8e ^ 0xcf2ac8ec)));
        tagFourth = CryptoUtil.decodeXorStringA(
                "",
                (short) (ScrambledRandom.getSeedInt() ^ (0x507df72 ^ 0x5ed764b0 ^ 0x5bd0f42e)));
        tagFifth = Mixer.decodeStringSum(
                "",
                (short) (XorKeyB.getKey() ^ (0x55b9604c ^ 0x64a81e53 ^ 0x311148a8)));
        {
            int seed = PseudoRandom.getSeed() ^ (0x79fa8d5c ^ 0x2a8847bf);
            short key = (short) (SeedSource.getSeedInt() ^ seed);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Subtracts twice the key plus the position.
                codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + count));
                count++;
            }
            tagSixth = new String(codes, 0, count);
        }
        {
            // Java evaluates these two locals and then the call's arguments left to right, so
            // nextInt is called in a fixed order.
            int first = XorKeyB.getKey() ^ 0xdd07bea0;
            int second = MersenneTwister.nextInt() ^ (0x62e10bc5 ^ 0xe92b1ce1);
            tagSeventh = ScanUtils.decodeShifted(
                    "",
                    (short) (MersenneTwister.nextInt() ^ first),
                    (short) (MersenneTwister.nextInt() ^ second));
        }
        tagEighth = ScannerHelpers.decodeSubtract(
                "",
                (short) (ScrambledRandom.getSeedInt() ^ (0x186d213d ^ 0x2c257822 ^ 0x34483ef7)));
        {
            int second = XorKeyE.getKey() ^ (0x4f67d4cf ^ 0xeeccf232);
            tagNinth = ScannerHelpers.decodeAddDifference(
                    "",
                    (short) (XorKeyE.getKey() ^ (0x4971896 ^ 0x1144ea ^ 0x4866460)),
                    (short) (XorKeyE.getKey() ^ second));
        }
        {
            int seed = PseudoRandom.getSeed() ^ (0x4b668879 ^ 0x18145891);
            short key = (short) (XorKeyD.getKey() ^ seed);
            short step = (short) (XorKeyD.getKey() ^ (0x5701a907 ^ 0x5701c5ac));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                short[] keys = KeyTable.keys;
                // Since * and + bind tighter than ^, this subtracts keys[count % keys.length] ^
                // (count * step + key); the table is reused cyclically by position.
                codes[count] = mapper.fromValue(value - (keys[count % keys.length] ^ count * step + key));
                count++;
            }
            tagTenth = new String(codes, 0, count);
        }
        {
            short key = (short) (XorShiftRandom.getSeedInt() ^ (0x2226fad6 ^ 0x2226ffe3));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                short[] keys = KeyTable.keys;
                // Adds keys[count % keys.length] ^ (2 * key + count) to the value.
                codes[count] = mapper.fromValue((keys[count % keys.length] ^ key + key + count) + value);
                count++;
            }
            tagEleventh = new String(codes, 0, count);
        }
    }

    public int ifIndex;
    public long timestamp;
    public String name;
    public int type;
    public long rxBytes;
    public long counter;
    public long txBytes;
    /**
     * Set only when field id 4 arrives; cleared by any other unknown id, a non-zero error code or
     * a failed cast. usageRateSince needs it true on both records.
     */
    public boolean hasTx = false;

    /**
     * Builds an empty record: it does not log or load, so every field keeps its default.
     */
    public InterfaceStats(Source2 cache) {
        super(cache);
    }

    public InterfaceStats(Source2 cache, Observer observer, int ifIndex)
            throws ConfigException5, IOException {
        super(cache);
        // Logs first; the observer is attached and ifIndex is set before load, so the observer is
        // registered before any values are applied.
        logInterface(ifIndex);
        if (observer != null)
            this.addObserver(observer);
        this.ifIndex = ifIndex;
        load();
    }

    public int getIfIndex() {
        return ifIndex;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeNameOf(type);
    }

    /**
     * Maps type codes 1, 2 and 3 to their own names and any other value to a default; the name is
     * decoded again on each call.
     */
    public String typeNameOf(int type) {
        switch (type) {
            case 1: {
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x7c4d);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ count));
                    count++;
                }
                return new String(codes, 0, count);
            }
            case 2:
                return ApkIntegrityChecker.decodeOffset(
                        "",
                        (short) (XorShiftRandom.getSeedInt() ^ 0x83b));
            case 3:
                return ApkIntegrityChecker.decodeRotated(
                        "",
                        (short) (PseudoRandom.getSeed() ^ 0xffffb5a6));
            default:
                return ScannerHelpers.decodeIndexXor(
                        "",
                        (short) (PseudoRandom.getSeed() ^ 0xffffa501),
                        (short) (PseudoRandom.getSeed() ^ 0xffffca6b));
        }
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }

    // Combined rx/tx byte delta per unit of time, scaled by 100; -1 if not computable.
    public long usageRateSince(InterfaceStats rhs) {
        long rate = -1;
        // Both records need a type of at least 1 and a tx count, and a zero interval is skipped;
        // otherwise the result stays -1. For example, rx 1500 and tx 500 against rx 1000 and tx 0
        // over an interval of 200 gives delta 1000 and rate 100 * 1000 / 200 = 500. If rhs has the
        // later timestamp, the interval and rate come out negative.
        if (type >= 1 && rhs.type >= 1 && hasTx && rhs.hasTx) {
            long interval = timestamp - rhs.timestamp;
            if (interval != 0) {
                long delta = rxBytes;
                delta -= rhs.rxBytes;
                delta += txBytes - rhs.txBytes;
                rate = 100 * delta / interval;
            }
        }
        return rate;
    }

    /**
     * Adds five log lines, the last four ending with the index.
     */
    public void logInterface(int ifIndex) {
        {
            short key = (short) (XorKeyB.getKey() ^ 0x6954);
            short offset = (short) (XorKeyB.getKey() ^ 0x4713);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Subtracts key plus position and then adds offset.
                codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) + offset);
                count++;
            }
            addLine(new String(codes, 0, count));
        }
        addLine((ApkIntegrityChecker.decodeSimple("", (short) (XorKeyE.getKey() ^ 0x3722)) + ifIndex));
        {
            short key = (short) (XorShiftRandom.getSeedInt() ^ 0x48d9);
            short offset = (short) (XorShiftRandom.getSeedInt() ^ 0x112b);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Adds key, position and offset to the value.
                codes[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) + offset);
                count++;
            }
            addLine((new String(codes, 0, count) + ifIndex));
        }
        {
            short key = (short) (XorKeyE.getKey() ^ 0x1c0a);
            short step = (short) (XorKeyE.getKey() ^ 0x5e69);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                short[] keys = KeyTable.keys;
                // Adds keys[count % keys.length] ^ (2 * key + count * step) to the value.
                codes[count] = mapper.fromValue((keys[count % keys.length] ^ key + key + count * step) + value);
                count++;
            }
            addLine((new String(codes, 0, count) + ifIndex));
        }
        addLine((CryptoUtil.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x3dd4)) + ifIndex));
    }

    @Override
    public void applyValue(int id, DataValue value) {
        TlvElement var = value.getValue();
        // Values are taken only while the superclass error code is 0; otherwise only hasTx is
        // cleared.
        if (getErrorCode() == 0) {
            try {
                switch (id) {
                    case 0:
                        // Each id expects one value type: 0, 3 and 4 are longs, 1 is a string and
                        // 2 is an int.
                        timestamp = ((LongValue) var).getLong();
                        break;
                    case 1:
                        name = ((StringValue) var).getString();
                        break;
                    case 2:
                        type = ((IntValue) var).getValue();
                        break;
                    case 3:
                        rxBytes = ((LongValue) var).getLong();
                        break;
                    case 4:
                        txBytes = ((LongValue) var).getLong();
                        hasTx = true;
                        break;
                    default:
                        // Any unknown id clears hasTx, so the rate can no longer be computed until
                        // id 4 arrives again.
                        hasTx = false;
                }
            } catch (ClassCastException e) {
                // A value of the wrong type resets every field to its default, not just the one
                // being set.
                timestamp = 0;
                name = null;
                type = 0;
                rxBytes = 0;
                txBytes = 0;
                hasTx = false;
            }
        } else {
            hasTx = false;
        }
    }

    @Override
    public void notifyChanged() {
        notifyObservers(this);
    }

    /**
     * Reads a count through a ValueWatcher on the given source and returns 0 when the source is
     * null, has no value or reports an error.
     */
    public static int countInterfaces(Source2 cache) throws ConfigException5,
            IOException {
        int ifCount = 0;
        if (cache != null) {
            ValueWatcher t = new ValueWatcher(
                    cache,
                    Mixer.decodeStringTwoKeys(
                            "",
                            (short) (MersenneTwister.nextInt() ^ 0xffffbfc3),
                            (short) (MersenneTwister.nextInt() ^ 0xffffbd7d)));
            boolean ok = t.hasValue();
            boolean failed = t.hasError();
            if (ok && !failed) {
                ifCount = t.getValue();
            }
        }
        return ifCount;
    }

}
