/*
 * Turns barcode reads from two scanner APIs into HashMap results and drives the configuration of a
 * BarcodeReceiver. The public to* methods wrap their input in ScanRecord2, ScanResult3 or
 * ScanResults and pass it to one of four build* methods, and each build* call fills a fresh map
 * with scan data, label text, flags or counts. Most map keys, log tags and property values are
 * produced at run time by decoding a string literal with short seeds taken from the *Seed classes,
 * either through helper decoders or through inline code point loops. The static initializer
 * decodes the twelve public constants and then calls the two BarcodeType init methods, so both run
 * once, before any method here, including the registry lookup in buildScanEntry. The remaining
 * methods set receiver properties, start a sender thread and resolve a file path.
 */
package app.scanner;

import com.motorolasolutions.emdk.scanning.ScanResult;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.MethodResult;
import com.rhomobile.rhodes.file.RhoFileApi;
import com.symbol.emdk.barcode.ScanDataCollection;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

// Each inline reader loop decodes an obfuscated string constant code point by code point.
public class ScanResultMapper {
    /**
     * These twelve constants are final and are assigned exactly once, in the static initializer
     * below, so they are fixed for the life of the class once it has loaded.
     */
    public static final String tagScan;
    public static final String tagDecode;
    public static final String tagResult;
    public static final String tagError;
    public static final String tagWarn;
    public static final String keyCode;
    public static final String keyBarcode;
    public static final String keyStatus;
    public static final String keyType;
    public static final String keyData;
    public static final String keyLabel;
    public static final String keyMode;

    static {
        // Each seed is the run-time value of a *Seed class XORed with a fixed mask. The cast to
        // short keeps only the low 16 bits of that result.
        tagScan = TextDecoder.decodeRotated("", (short) (AmberSeed.value() ^ 0x4193), (short) (AmberSeed.value() ^ 0x5fe7));
        // Every inline decode loop in this class follows the same pattern. The reader yields code
        // points, CharCodec.forCodePoint picks a codec for each one, toOffset maps the point into
        // that codec's range, a seed and position formula shifts it, and fromOffset maps it back.
        // Only the shifting formula differs from one loop to the next.
        short seed = (short) (BirchSeed.value() ^ 0x3c84);
        // The array is sized by the source's char count, which is never smaller than its code
        // point count, because a surrogate pair uses two chars but yields one code point. This
        // means pos can never run past the end.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.KEY;
            // Because + binds tighter than ^, this computes table[pos % len] ^ (2*seed + pos) and
            // adds the result to the offset. Example: seed 2, pos 3, table entry 5 gives 5 ^ 7 =
            // 2, so the offset grows by 2. The modulo wraps the key table, so for pos 5 and a
            // 4-entry table, entry 1 is used. KEY must be non-empty whenever the source has chars,
            // because pos % 0 throws ArithmeticException.
            codes[pos] = codec.fromOffset((table[pos % table.length] ^ seed + seed + pos) + offset);
            pos++;
        }
        // Only the first pos slots are filled, so the String is built from those slots alone and
        // any unused tail of the array is ignored.
        tagDecode = new String(codes, 0, pos);
        // These masks are int literals with the top 16 bits set. After XOR and the short cast,
        // only the low 16 bits are kept, so the high ffff bits have no effect on the seed.
        short seed1 = (short) (CedarSeed.value() ^ 0xffff98fc);
        short seed2 = (short) (CedarSeed.value() ^ 0xffffc3d6);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int pos1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // This parses as offset - ((pos1*seed2) ^ seed1). Example: pos1 2, seed2 3, seed1 1
            // gives 6 ^ 1 = 7, which is subtracted from the offset.
            codes1[pos1] = codec.fromOffset(codec.toOffset(codePoint) - (pos1 * seed2 ^ seed1));
            pos1++;
        }
        tagResult = new String(codes1, 0, pos1);
        short seed3 = (short) (DuneSeed.value() ^ 0x1732);
        short seed4 = (short) (DuneSeed.value() ^ 0x7154);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int pos2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The shift here is -(seed3 + pos2) + seed4, so it changes by one for each position.
            // Example: seed3 10, seed4 4, pos2 0 subtracts 6, and pos2 1 subtracts 7.
            codes2[pos2] = codec.fromOffset(codec.toOffset(codePoint) - (seed3 + pos2) + seed4);
            pos2++;
        }
        tagError = new String(codes2, 0, pos2);
        short seed5 = (short) (EmberSeed.value() ^ 0x5858);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int pos3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The loop subtracts three times seed5 plus the position. Example: seed5 2 at pos3 1
            // subtracts 7.
            codes3[pos3] = codec.fromOffset(codec.toOffset(codePoint) - (seed5 + seed5 + seed5 + pos3));
            pos3++;
        }
        tagWarn = new String(codes3, 0, pos3);
        // A helper decoder returns this constant directly. It uses the same seed-from-BirchSeed
        // scheme as the inline loops.
        keyCode = StringDecoder.decodePair("", (short) (BirchSeed.value() ^ 0x4d38), (short) (BirchSeed.value() ^ 0x2aa6));
        short seed6 = (short) (EmberSeed.value() ^ 0x5659);
        short seed7 = (short) (EmberSeed.value() ^ 0x5d06);
        int[] codes4 = new int["".length()];
        CodePointReader reader4 = new CodePointReader("");
        int pos4 = 0;
        while (reader4.hasNext()) {
            int codePoint = reader4.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.KEY;
            // Precedence gives table entry ^ (2*seed6 + pos4*seed7), and the result is added.
            // Example: seed6 1, seed7 3, pos4 2, entry 4 gives 4 ^ 8 = 12.
            codes4[pos4] = codec.fromOffset((table[pos4 % table.length] ^ seed6 + seed6 + pos4 * seed7) + offset);
            pos4++;
        }
        keyBarcode = new String(codes4, 0, pos4);
        keyStatus = StringDecoder.decodeSingle("", (short) (FrostSeed.value() ^ 0x38b5));
        short seed8 = (short) (FrostSeed.value() ^ 0x106);
        short seed9 = (short) (FrostSeed.value() ^ 0x420e);
        int[] codes5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int pos5 = 0;
        while (reader5.hasNext()) {
            int codePoint = reader5.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // This parses as ((pos5*seed9) ^ seed8) and is added to the offset. Example: pos5 1,
            // seed9 2, seed8 5 gives 2 ^ 5 = 7.
            codes5[pos5] = codec.fromOffset((pos5 * seed9 ^ seed8) + codec.toOffset(codePoint));
            pos5++;
        }
        keyType = new String(codes5, 0, pos5);
        short seed10 = (short) (AmberSeed.value() ^ 0x1289);
        int[] codes6 = new int["".length()];
        CodePointReader reader6 = new CodePointReader("");
        int pos6 = 0;
        while (reader6.hasNext()) {
            int codePoint = reader6.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // XORing the seed with the position makes the shift vary per char. Example: seed10
            // 0x10 subtracts 0x10 at pos6 0 and 0x11 at pos6 1.
            codes6[pos6] = codec.fromOffset(codec.toOffset(codePoint) - (seed10 ^ pos6));
            pos6++;
        }
        keyData = new String(codes6, 0, pos6);
        short seed11 = (short) (GroveSeed.value() ^ 0x30ba);
        int[] codes7 = new int["".length()];
        CodePointReader reader7 = new CodePointReader("");
        int pos7 = 0;
        while (reader7.hasNext()) {
            int codePoint = reader7.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The loop adds 3*seed11 + pos7. Example: seed11 1 at pos7 2 adds 5.
            codes7[pos7] = codec.fromOffset(seed11 + seed11 + seed11 + pos7 + codec.toOffset(codePoint));
            pos7++;
        }
        keyLabel = new String(codes7, 0, pos7);
        short seed12 = (short) (DuneSeed.value() ^ 0x3f57);
        int[] codes8 = new int["".length()];
        CodePointReader reader8 = new CodePointReader("");
        int pos8 = 0;
        while (reader8.hasNext()) {
            int codePoint = reader8.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.KEY;
            // This subtracts table entry ^ (seed12 + pos8). Example: seed12 3, pos8 1, entry 6
            // gives 6 ^ 4 = 2, which is subtracted.
            codes8[pos8] = codec.fromOffset(offset - (table[pos8 % table.length] ^ seed12 + pos8));
            pos8++;
        }
        keyMode = new String(codes8, 0, pos8);
        // These calls come after every constant above is assigned, so any read of those constants
        // during BarcodeType setup sees the decoded values.
        BarcodeType.initSymbologies();
        BarcodeType.initLabelTypes();
    }

    /**
     * This adapts one ScanDataCollection.ScanData read. The internal flag chooses which of the two
     * map shapes buildScanMap produces.
     */
    public static HashMap<String, Object> toScanMap(ScanDataCollection.ScanData scanData, boolean internal) {
        return buildScanMap(new ScanRecord2(scanData), internal);
    }

    /**
     * This wraps the same ScanData in a ScanRecord2 and hands it to buildScanEntry. The prefix
     * becomes the start of the class name value.
     */
    public static HashMap<String, Object> toScanMapWithLabel(ScanDataCollection.ScanData scanData, String prefix) {
        return buildScanEntry(new ScanRecord2(scanData), prefix);
    }

    /**
     * This wraps a whole ScanDataCollection in a ScanResult3 for buildCollectionEntry. The prefix
     * is joined to the collection's label id.
     */
    public static HashMap<String, Object> toCollectionMap(ScanDataCollection collection, String prefix) {
        return buildCollectionEntry(new ScanResult3(collection), prefix);
    }

    /**
     * The label goes into the ScanResults wrapper; buildCollectionInfoMap then reads only
     * getRecords from it.
     */
    public static HashMap<String, Object> toCollectionInfo(ScanDataCollection collection, String label) {
        return buildCollectionInfoMap(new ScanResults(collection, label));
    }

    /**
     * This is the ScanResult counterpart of toScanMap. ScanRecord2 has a constructor for each
     * source type, so both paths share buildScanMap.
     */
    public static HashMap<String, Object> toResultMap(ScanResult scanResult, boolean internal) {
        return buildScanMap(new ScanRecord2(scanResult), internal);
    }

    /**
     * This is the ScanResult counterpart of toScanMapWithLabel, and it shares buildScanEntry.
     */
    public static HashMap<String, Object> toResultMapWithLabel(ScanResult scanResult, String prefix) {
        return buildScanEntry(new ScanRecord2(scanResult), prefix);
    }

    /**
     * The method logs the label type and registry size, then resolves a BarcodeType for the
     * record's label type. It then fills a fresh map with the data, the prefixed class name, the
     * field name, the timestamp text, the data length, two false flags and one fixed decoded
     * value. The data, class name and field name come from the record and the resolved type.
     */
    public static HashMap<String, Object> buildScanEntry(ScanRecord2 record, String prefix) {
        Logger.D(StringUnmasker.unmask("", (short) (FrostSeed.value() ^ 0x44e6)),
                StringUnmasker.unmaskPair("", (short) (GroveSeed.value() ^ 0x74d5),
                (short) (GroveSeed.value() ^ 0x6542)));
        short seed = (short) (FrostSeed.value() ^ 0x10be);
        short seed1 = (short) (FrostSeed.value() ^ 0x7d57);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[pos] = codec.fromOffset(codec.toOffset(codePoint) - (seed + pos) + seed1);
            pos++;
        }
        // This decoded tag is reused only for the label type log line that follows.
        String logTag = new String(codes, 0, pos);
        StringBuilder builder = new StringBuilder();
        short seed2 = (short) (AmberSeed.value() ^ 0xd3d);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int pos1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes1[pos1] = codec.fromOffset(codec.toOffset(codePoint) - (seed2 + seed2 + seed2 + pos1));
            pos1++;
        }
        // The label type is appended after the decoded text, so the log reads as the decoded
        // message followed by the type value.
        Logger.D(logTag, builder.append(new String(codes1, 0, pos1)).append(record.getLabelType()).toString());
        String sizeTag = StringDecoder.decodePair("", (short) (DuneSeed.value() ^ 0x6271),
                (short) (DuneSeed.value() ^ 0x10d7));
        StringBuilder tagResultBuilder = new StringBuilder();
        short seed3 = (short) (CedarSeed.value() ^ 0xffffb2f4);
        short seed4 = (short) (CedarSeed.value() ^ 0xffffbae0);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int pos2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.KEY;
            codes2[pos2] = codec.fromOffset((table[pos2 % table.length] ^ seed3 + seed3 + pos2 * seed4) + offset);
            pos2++;
        }
        // The count logged is the registry size at the time of this call, which lets a log reader
        // see whether the lookup below had any entries to match.
        Logger.D(sizeTag, tagResultBuilder.append(new String(codes2, 0, pos2)).append(BarcodeType.registry.size()).toString());

        // A label type with no registry entry, or one mapped to null, returns null here and falls
        // into the fallback branch.
        BarcodeType barcodeType = BarcodeType.registry.get(record.getLabelType());
        // The fallback BarcodeType is built on every miss and is never put into the registry, so
        // each unknown label type logs the error again on every scan.
        if (barcodeType == null) {
            String errorTag = StringDecoder.decodeSingle("", (short) (DuneSeed.value() ^ 0x5b2));
            short seed5 = (short) (CedarSeed.value() ^ 0xffffb418);
            short seed6 = (short) (CedarSeed.value() ^ 0xffffac60);
            int[] codes3 = new int["".length()];
            CodePointReader reader3 = new CodePointReader("");
            int pos3 = 0;
            while (reader3.hasNext()) {
                int codePoint = reader3.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes3[pos3] = codec.fromOffset((pos3 * seed6 ^ seed5) + codec.toOffset(codePoint));
                pos3++;
            }
            Logger.E(errorTag, new String(codes3, 0, pos3));
            short seed7 = (short) (GroveSeed.value() ^ 0x40cc);
            int[] codes4 = new int["".length()];
            CodePointReader reader4 = new CodePointReader("");
            int pos4 = 0;
            while (reader4.hasNext()) {
                int codePoint = reader4.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes4[pos4] = codec.fromOffset(codec.toOffset(codePoint) - (seed7 ^ pos4));
                pos4++;
            }
            String fallbackName = new String(codes4, 0, pos4);
            String fallbackField = StringUnscrambler.unscramble("", (short) (GroveSeed.value() ^ 0x7c8d));
            // The fallback pairs a decoded class name with a decoded field name, so the map
            // entries below always have a BarcodeType to read from.
            barcodeType = new BarcodeType(fallbackName, fallbackField);
        }
        // HashMap keeps one value per key. If two decoded keys below were equal, the later put
        // would overwrite the earlier one.
        HashMap<String, Object> map = new HashMap<String, Object>();
        short seed8 = (short) (EmberSeed.value() ^ 0x4458);
        int[] codes5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int pos5 = 0;
        while (reader5.hasNext()) {
            int codePoint = reader5.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.KEY;
            codes5[pos5] = codec.fromOffset(offset - (table[pos5 % table.length] ^ seed8 + pos5));
            pos5++;
        }
        // getData must be non-null for a normal return, because its length() is taken further
        // down.
        map.put(new String(codes5, 0, pos5), record.getData());
        short seed9 = (short) (BirchSeed.value() ^ 0x6026);
        int[] codes6 = new int["".length()];
        CodePointReader reader6 = new CodePointReader("");
        int pos6 = 0;
        while (reader6.hasNext()) {
            int codePoint = reader6.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes6[pos6] = codec.fromOffset(seed9 + pos6 + codec.toOffset(codePoint));
            pos6++;
        }
        // The value is the prefix, a decoded separator and the class name, joined by string
        // concatenation. A null prefix would appear as the text "null".
        map.put(new String(codes6, 0, pos6), prefix + StringUnmasker.unmaskShifted("", (short) (CedarSeed.value() ^ 0xffffee00)) + barcodeType.getClassName());
        // The field name comes from the registry entry, or from the fallback when the label type
        // was not found.
        map.put(StringUnmasker.unmaskXored("", (short) (BirchSeed.value() ^ 0x2a44)), barcodeType.getFieldName());
        short seed10 = (short) (BirchSeed.value() ^ 0x7506);
        short seed11 = (short) (BirchSeed.value() ^ 0x601);
        int[] codes7 = new int["".length()];
        CodePointReader reader7 = new CodePointReader("");
        int pos7 = 0;
        while (reader7.hasNext()) {
            int codePoint = reader7.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes7[pos7] = codec.fromOffset(codec.toOffset(codePoint) - (seed10 + pos7) - seed11);
            pos7++;
        }
        // The timestamp is stored as the text produced by the record, not as a numeric time.
        map.put(new String(codes7, 0, pos7), record.getTimestampText());
        // The length counts UTF-16 chars and is stored as a decimal string. For example, data
        // "12345" gives "5".
        map.put(StringRevealer.reveal("", (short) (DuneSeed.value() ^ 0x6fe8)), Integer.toString(record.getData().length()));
        short seed12 = (short) (CedarSeed.value() ^ 0xffffad4e);
        short seed13 = (short) (CedarSeed.value() ^ 0xffff91ee);
        int[] codes8 = new int["".length()];
        CodePointReader reader8 = new CodePointReader("");
        int pos8 = 0;
        while (reader8.hasNext()) {
            int codePoint = reader8.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes8[pos8] = codec.fromOffset(seed12 + pos8 + codec.toOffset(codePoint) - seed13);
            pos8++;
        }
        // This boolean flag and the next one are always false in maps built here.
        map.put(new String(codes8, 0, pos8), false);
        short seed14 = (short) (BirchSeed.value() ^ 0x162b);
        short seed15 = (short) (BirchSeed.value() ^ 0x3e16);
        int[] codes9 = new int["".length()];
        CodePointReader reader9 = new CodePointReader("");
        int pos9 = 0;
        while (reader9.hasNext()) {
            int codePoint = reader9.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.KEY;
            codes9[pos9] = codec.fromOffset(offset - (table[pos9 % table.length] ^ pos9 * seed15 + seed14));
            pos9++;
        }
        map.put(new String(codes9, 0, pos9), false);
        String typeKey = StringUnmasker.unmask("", (short) (DuneSeed.value() ^ 0x75fb));
        short seed16 = (short) (EmberSeed.value() ^ 0x2a26);
        short seed17 = (short) (EmberSeed.value() ^ 0xee1);
        int[] codes10 = new int["".length()];
        CodePointReader reader10 = new CodePointReader("");
        int pos10 = 0;
        while (reader10.hasNext()) {
            int codePoint = reader10.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes10[pos10] = codec.fromOffset(codec.toOffset(codePoint) - (pos10 * seed17 ^ seed16));
            pos10++;
        }
        // The value for typeKey does not depend on the record, so every map built here carries the
        // same value under it.
        map.put(typeKey, new String(codes10, 0, pos10));
        return map;
    }

    /**
     * Each call returns a new map holding a true flag, a label built from the prefix and the
     * collection's label id, and the collection's rows. A trace line is logged before the map is
     * returned.
     */
    public static HashMap<String, Object> buildCollectionEntry(ScanResult3 collection, String prefix) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(StringDecoder.decodeSingle("", (short) (FrostSeed.value() ^ 0x7f3a)), true);
        String labelKey = StringRevealer.revealPair("", (short) (EmberSeed.value() ^ 0x17c1), (short) (EmberSeed.value() ^ 0x4a82));
        StringBuilder builder = new StringBuilder().append(prefix);
        short seed = (short) (HarborSeed.value() ^ 0xffff8539);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[pos] = codec.fromOffset(codec.toOffset(codePoint) - (seed ^ pos));
            pos++;
        }
        // The label is the prefix, then a decoded separator, then getLabelId(), built in one
        // StringBuilder chain.
        map.put(labelKey, builder.append(new String(codes, 0, pos)).append(collection.getLabelId()).toString());
        // getRows() is stored as returned, with no copy made here.
        map.put(StringUnscrambler.unscramble("", (short) (CedarSeed.value() ^ 0xffffe84b)), collection.getRows());
        short seed1 = (short) (AmberSeed.value() ^ 0x1b4d);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int pos1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.KEY;
            codes1[pos1] = codec.fromOffset(offset - (table[pos1 % table.length] ^ seed1 + pos1));
            pos1++;
        }
        String entry = new String(codes1, 0, pos1);
        short seed2 = (short) (EmberSeed.value() ^ 0x3b76);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int pos2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes2[pos2] = codec.fromOffset(seed2 + pos2 + codec.toOffset(codePoint));
            pos2++;
        }
        // Both the tag and the message of this trace line are decoded inside this call. No
        // collection data goes into the log.
        Logger.T(entry, new String(codes2, 0, pos2));
        return map;
    }

    /**
     * The map holds a true flag and the records list from the ScanResults wrapper. The label
     * passed to toCollectionInfo is not written into it.
     */
    public static HashMap<String, Object> buildCollectionInfoMap(ScanResults info) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(TextDecoder.decodeMixed("", (short) (FrostSeed.value() ^ 0x410),
                (short) (FrostSeed.value() ^ 0x237b)), true);
        map.put(StringUnscrambler.unscrambleXored("", (short) (EmberSeed.value() ^ 0x70d3)),
                info.getRecords());
        short seed = (short) (CedarSeed.value() ^ 0xffffb2e2);
        short seed1 = (short) (CedarSeed.value() ^ 0xffff8344);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[pos] = codec.fromOffset(seed + pos + codec.toOffset(codePoint) + seed1);
            pos++;
        }
        String traceTag = new String(codes, 0, pos);
        short seed2 = (short) (AmberSeed.value() ^ 0x3c9);
        short seed3 = (short) (AmberSeed.value() ^ 0x4f27);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int pos1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.KEY;
            codes1[pos1] = codec.fromOffset((table[pos1 % table.length] ^ seed2 + seed2 + pos1 * seed3) + offset);
            pos1++;
        }
        // This trace line, like the one in buildCollectionEntry, contains only decoded text.
        Logger.T(traceTag, new String(codes1, 0, pos1));
        return map;
    }

    /**
     * The flag picks one of two map shapes. When internal is true, the record's data goes under a
     * decoded key, along with a decoded label pair. When it is false, an empty string goes under a
     * decoded key, and a different decoded label pair is added. Either way the map has two
     * entries, unless the two decoded keys are equal.
     */
    public static HashMap<String, Object> buildScanMap(ScanRecord2 record, boolean internal) {
        Logger.D(StringUnmasker.unmaskShifted("", (short) (EmberSeed.value() ^ 0x6b82)),
                StringUnmasker.unmaskXored("", (short) (AmberSeed.value() ^ 0x79bd)));
        HashMap<String, Object> map = new HashMap<String, Object>();
        // When internal is false, the record is never read, so its data does not reach the
        // returned map.
        if (internal) {
            String data = TextDecoder.decodeStepped("", (short) (FrostSeed.value() ^ 0x22de), (short) (FrostSeed.value() ^ 0x5727));
            map.put(data, record.getData());
            String label = StringRevealer.reveal("", (short) (BirchSeed.value() ^ 0x1503));
            String labelValue = StringRevealer.revealMixed("", (short) (GroveSeed.value() ^ 0x941), (short) (GroveSeed.value() ^ 0x7caf));
            // In this branch both the label key and its value are decoded constants, so they are
            // the same on every call.
            map.put(label, labelValue);
        } else {
            short seed = (short) (FrostSeed.value() ^ 0x7a9a);
            short seed1 = (short) (FrostSeed.value() ^ 0x5716);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int pos = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.KEY;
                codes[pos] = codec.fromOffset(offset - (table[pos % table.length] ^ pos * seed1 + seed));
                pos++;
            }
            // An empty string is stored here in place of scan data.
            map.put(new String(codes, 0, pos), "");
            String labelKey = StringUnmasker.unmask("", (short) (HarborSeed.value() ^ 0xffffebed));
            String labelValue = StringUnmasker.unmaskPair("", (short) (BirchSeed.value() ^ 0x3de3), (short) (BirchSeed.value() ^ 0x2eeb));
            map.put(labelKey, labelValue);
        }
        return map;
    }

    /**
     * Only START and STOP add a decoded suffix to the event text, and any other type sends the
     * text unchanged. The += reassigns the local parameter only. A null type would make the switch
     * throw NullPointerException.
     */
    public static void startEventThread(String event, ScanEventType type) {
        switch (type) {
            case START: {
                short seed = (short) (HarborSeed.value() ^ 0xffff937b);
                short seed1 = (short) (HarborSeed.value() ^ 0xfffff129);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[pos] = codec.fromOffset(codec.toOffset(codePoint) - (seed + pos) + seed1);
                    pos++;
                }
                event += new String(codes, 0, pos);
                break;
            }
            case STOP: {
                short seed = (short) (CedarSeed.value() ^ 0xffffcae4);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int pos = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[pos] = codec.fromOffset(codec.toOffset(codePoint) - (seed + seed + seed + pos));
                    pos++;
                }
                event += new String(codes, 0, pos);
                break;
            }
            default:
                break;
        }
        // start() returns at once and the thread runs separately. The caller gets no result, and
        // any failure happens on that thread.
        new StringSenderThread(event).start();
    }

    /**
     * The method logs, then forwards each entry whose value is a Boolean, Integer or String to
     * receiver.setProperty as text. The same callback goes to every call. With a null map, only
     * the log line runs.
     */
    public static void pushProperties(BarcodeReceiver receiver, Map<String, String> map, IMethodResult callback) {
        short seed = (short) (FrostSeed.value() ^ 0x6d3d);
        short seed1 = (short) (FrostSeed.value() ^ 0x5fe9);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[pos] = codec.fromOffset(seed + pos + codec.toOffset(codePoint) + seed1);
            pos++;
        }
        String pushTag = new String(codes, 0, pos);
        short seed2 = (short) (EmberSeed.value() ^ 0x3b73);
        short seed3 = (short) (EmberSeed.value() ^ 0x1dd0);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int pos1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.KEY;
            codes1[pos1] = codec.fromOffset((table[pos1 % table.length] ^ seed2 + seed2 + pos1 * seed3) + offset);
            pos1++;
        }
        String pushInfo = new String(codes1, 0, pos1);
        // The log line is written before the null check, so it also appears when map is null.
        Logger.D(pushTag, pushInfo);
        if (map != null) {
            // keepAlive before the loop and release after it bracket the whole run of setProperty
            // calls that share this callback. The cast requires the callback to be a MethodResult,
            // or a ClassCastException is thrown.
            if (callback != null) {
                ((MethodResult) callback).keepAlive();
            }
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                // The value is held as Object so the instanceof chain can test for Boolean,
                // Integer and String. A null value matches none of them and is skipped.
                Object value = entry.getValue();
                String propValue = "";
                if (value instanceof Boolean) {
                    propValue = ((Boolean) value).toString();
                } else if (value instanceof Integer) {
                    propValue = ((Integer) value).toString();
                } else if (value instanceof String) {
                    propValue = (String) value;
                } else {
                    // Values of any other type, and null, skip setProperty entirely. The key is
                    // then not sent at all.
                    continue;
                }
                receiver.setProperty(key, propValue, callback);
            }
            // release is reached only after the loop ends, and only when keepAlive ran for the
            // same callback.
            if (callback != null) {
                ((MethodResult) callback).release();
            }
        }
    }

    /**
     * The method first sends three decoded key and value rules together in one setProperties call.
     * It then makes three setPropertySuper calls: the tagged result's name, the receiver id, and a
     * result name chosen from the tagged result's kind. Each call gets its own new
     * MethodResult(false) that is not read again here.
     */
    public static void applyScannerSettings(BarcodeReceiver receiver, TaggedResultBase taggedResult) {
        String resultName;

        HashMap<String, String> rules = new HashMap<String, String>();
        String ruleKey = StringUnmasker.unmaskXored("", (short) (HarborSeed.value() ^ 0xffffeef7));
        short seed = (short) (AmberSeed.value() ^ 0x4150);
        short seed1 = (short) (AmberSeed.value() ^ 0x13cb);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[pos] = codec.fromOffset(codec.toOffset(codePoint) - (seed + pos) - seed1);
            pos++;
        }
        rules.put(ruleKey, new String(codes, 0, pos));
        short seed2 = (short) (DuneSeed.value() ^ 0x6e69);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int pos1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes1[pos1] = codec.fromOffset(codec.toOffset(codePoint) - (seed2 + pos1));
            pos1++;
        }
        String ruleKey1 = new String(codes1, 0, pos1);
        short seed3 = (short) (CedarSeed.value() ^ 0xffff8551);
        short seed4 = (short) (CedarSeed.value() ^ 0xffffcaa7);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int pos2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes2[pos2] = codec.fromOffset(seed3 + pos2 + codec.toOffset(codePoint) - seed4);
            pos2++;
        }
        rules.put(ruleKey1, new String(codes2, 0, pos2));
        short seed5 = (short) (BirchSeed.value() ^ 0x543b);
        short seed6 = (short) (BirchSeed.value() ^ 0x408b);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int pos3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.KEY;
            codes3[pos3] = codec.fromOffset(offset - (table[pos3 % table.length] ^ pos3 * seed6 + seed5));
            pos3++;
        }
        String ruleKey2 = new String(codes3, 0, pos3);
        short seed7 = (short) (FrostSeed.value() ^ 0x2c10);
        int[] codes4 = new int["".length()];
        CodePointReader reader4 = new CodePointReader("");
        int pos4 = 0;
        while (reader4.hasNext()) {
            int codePoint = reader4.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.toOffset(codePoint);
            short[] table = KeyTable.KEY;
            codes4[pos4] = codec.fromOffset((table[pos4 % table.length] ^ seed7 + seed7 + pos4) + offset);
            pos4++;
        }
        rules.put(ruleKey2, new String(codes4, 0, pos4));
        // Each rule key is decoded right before its value, so the three puts are in key-then-value
        // order.
        receiver.setProperties(rules, new MethodResult(false));

        MethodResult bindResult = new MethodResult(false);
        short seed8 = (short) (BirchSeed.value() ^ 0x2720);
        short seed9 = (short) (BirchSeed.value() ^ 0x3a32);
        int[] codes5 = new int["".length()];
        CodePointReader reader5 = new CodePointReader("");
        int pos5 = 0;
        while (reader5.hasNext()) {
            int codePoint = reader5.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes5[pos5] = codec.fromOffset(codec.toOffset(codePoint) - (pos5 * seed9 ^ seed8));
            pos5++;
        }
        String bindKey = new String(codes5, 0, pos5);
        // The name from taggedResult is passed through unchanged as the value.
        receiver.setPropertySuper(bindKey, taggedResult.getName(), bindResult);

        MethodResult cancelResult = new MethodResult(false);
        String cancelOp = TextDecoder.decodeMixed("", (short) (GroveSeed.value() ^ 0x4c59), (short) (GroveSeed.value() ^ 0x6bce));
        // The receiver's own id is sent as the value under this decoded key.
        receiver.setPropertySuper(cancelOp, receiver.getId(), cancelResult);

        MethodResult fullResult = new MethodResult(false);
        // Every case, default included, assigns resultName, which is why its declaration needs no
        // initializer. A null result kind would throw NullPointerException from the switch.
        switch (taggedResult.getResult()) {
            case PRIMARY:
                resultName = StringUnscrambler.unscrambleXored("", (short) (HarborSeed.value() ^ 0xffffa2e9));
                break;
            case SECONDARY: {
                short seed10 = (short) (DuneSeed.value() ^ 0x2e25);
                short seed11 = (short) (DuneSeed.value() ^ 0x4bbb);
                int[] codes6 = new int["".length()];
                CodePointReader reader6 = new CodePointReader("");
                int pos6 = 0;
                while (reader6.hasNext()) {
                    int codePoint = reader6.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int offset = codec.toOffset(codePoint);
                    short[] table = KeyTable.KEY;
                    codes6[pos6] = codec.fromOffset((table[pos6 % table.length] ^ seed10 + seed10 + pos6 * seed11) + offset);
                    pos6++;
                }
                resultName = new String(codes6, 0, pos6);
                break;
            }
            case TERTIARY: {
                short seed10 = (short) (HarborSeed.value() ^ 0xfffff48c);
                int[] codes6 = new int["".length()];
                CodePointReader reader6 = new CodePointReader("");
                int pos6 = 0;
                while (reader6.hasNext()) {
                    int codePoint = reader6.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes6[pos6] = codec.fromOffset((seed10 ^ pos6) + codec.toOffset(codePoint));
                    pos6++;
                }
                resultName = new String(codes6, 0, pos6);
                break;
            }
            default:
                resultName = StringRevealer.revealPair("", (short) (GroveSeed.value() ^ 0x9ed), (short) (GroveSeed.value() ^ 0x493c));
        }
        // This local string is the source for the decode loop below, the same role the inline
        // literals play in the other loops.
        String scannerType = "";
        short seed12 = (short) (BirchSeed.value() ^ 0x18ae);
        short seed13 = (short) (BirchSeed.value() ^ 0x3de);
        int[] codes7 = new int[scannerType.length()];
        CodePointReader reader7 = new CodePointReader(scannerType);
        int pos7 = 0;
        while (reader7.hasNext()) {
            int codePoint = reader7.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes7[pos7] = codec.fromOffset(seed12 + pos7 + codec.toOffset(codePoint) + seed13);
            pos7++;
        }
        String fullTag = new String(codes7, 0, pos7);
        // fullResult is created before the switch but is used only here, for the last property
        // call.
        receiver.setPropertySuper(fullTag, resultName, fullResult);
    }

    /**
     * The method makes three setPropertySuper calls in order: the tagged result's name, the
     * receiver id, and a mode value chosen by ScannerKind. Each call gets its own new
     * MethodResult(false).
     */
    public static void applyScannerState(BarcodeReceiver receiver, TaggedResultBase taggedResult) {
        MethodResult statsResult, attrResult;
        String modeValue;

        statsResult = new MethodResult(false);
        receiver.setPropertySuper(StringDecoder.decodeSingle("",
                (short) (EmberSeed.value() ^ 0x4d22)), taggedResult.getName(), statsResult);

        attrResult = new MethodResult(false);
        short seed = (short) (GroveSeed.value() ^ 0xc7e);
        short seed1 = (short) (GroveSeed.value() ^ 0x6f04);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[pos] = codec.fromOffset((pos * seed1 ^ seed) + codec.toOffset(codePoint));
            pos++;
        }
        receiver.setPropertySuper(new String(codes, 0, pos), receiver.getId(), attrResult);

        MethodResult resultFlags = new MethodResult(false);
        ScannerKind scannerType = taggedResult.getResult();
        // The equals chain checks PRIMARY, then SECONDARY, then TERTIARY, and any other kind takes
        // the last branch. A null kind throws NullPointerException at the first equals.
        if (scannerType.equals(ScannerKind.PRIMARY)) {
            short seed2 = (short) (HarborSeed.value() ^ 0xffffce22);
            int[] codes1 = new int["".length()];
            CodePointReader reader1 = new CodePointReader("");
            int pos1 = 0;
            while (reader1.hasNext()) {
                int codePoint = reader1.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes1[pos1] = codec.fromOffset(codec.toOffset(codePoint) - (seed2 ^ pos1));
                pos1++;
            }
            modeValue = new String(codes1, 0, pos1);
        } else if (scannerType.equals(ScannerKind.SECONDARY)) {
            short seed2 = (short) (GroveSeed.value() ^ 0x1784);
            int[] codes1 = new int["".length()];
            CodePointReader reader1 = new CodePointReader("");
            int pos1 = 0;
            while (reader1.hasNext()) {
                int codePoint = reader1.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.KEY;
                codes1[pos1] = codec.fromOffset(offset - (table[pos1 % table.length] ^ seed2 + pos1));
                pos1++;
            }
            modeValue = new String(codes1, 0, pos1);
        } else if (scannerType.equals(ScannerKind.TERTIARY)) {
            // TERTIARY uses a helper decoder, while the other branches decode inline. Every branch
            // assigns modeValue, so it is always set before use.
            modeValue = StringDecoder.decodeIndexed("", (short) (GroveSeed.value() ^ 0x5c09));
        } else {
            short seed2 = (short) (DuneSeed.value() ^ 0x13f2);
            int[] codes1 = new int["".length()];
            CodePointReader reader1 = new CodePointReader("");
            int pos1 = 0;
            while (reader1.hasNext()) {
                int codePoint = reader1.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // This adds 2*seed2 + pos1. Example: seed2 4 at pos1 1 adds 9.
                codes1[pos1] = codec.fromOffset(seed2 + seed2 + pos1 + codec.toOffset(codePoint));
                pos1++;
            }
            modeValue = new String(codes1, 0, pos1);
        }
        short seed3 = (short) (CedarSeed.value() ^ 0xffff85cd);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int pos2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes2[pos2] = codec.fromOffset(seed3 + seed3 + seed3 + pos2 + codec.toOffset(codePoint));
            pos2++;
        }
        // The mode is sent under a key decoded here, after the name and id calls above, so it is
        // the last of the three properties set.
        receiver.setPropertySuper(new String(codes2, 0, pos2), modeValue, resultFlags);
    }

    // Returns the normalized path when one is given, otherwise the URI of a file from the capture store.
    public static String resolvePath(String path, int first, int second, int third) {
        // resolved is assigned on every path, so the method returns either a normalized path, a
        // URI string or an empty string.
        String resolved;
        // Both null and empty paths fall through to the capture store lookup.
        if (path != null && path.length() > 0) {
            Logger.D(StringDecoder.decodeIndexed("", (short) (GroveSeed.value() ^ 0x3fc0)),
                    StringUnmasker.unmaskShifted("", (short) (FrostSeed.value() ^ 0x7667)));
            // Only the input path is normalized. The log line below records both the input path
            // and the result.
            resolved = RhoFileApi.normalizePath(path);
            String logTag = StringUnmasker.unmaskXored("", (short) (DuneSeed.value() ^ 0xb81));
            StringBuilder builder = new StringBuilder()
                    .append(TextDecoder.decodeStepped("",
                    (short) (CedarSeed.value() ^ 0xffff8126), (short) (CedarSeed.value() ^ 0xffffadb3))).append(path);
            short seed = (short) (GroveSeed.value() ^ 0x2fff);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int pos = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[pos] = codec.fromOffset(codec.toOffset(codePoint) - (seed + pos));
                pos++;
            }
            Logger.D(logTag, builder.append(new String(codes, 0, pos)).append(resolved).toString());
        } else {
            Logger.D(StringRevealer.revealMixed("", (short) (AmberSeed.value() ^ 0x3661), (short) (AmberSeed.value() ^ 0x3d7b)),
                    TextDecoder.decodeRotated("",
                    (short) (FrostSeed.value() ^ 0x6892), (short) (FrostSeed.value() ^ 0x458f)));
            // The three ints are passed in reverse order: third, second, first.
            File file = CaptureFileStore.fileFor(third, second, first);
            if (file != null) {
                // File.toURI gives an absolute URI with the file scheme. That URI is returned as
                // text.
                resolved = file.toURI().toString();
            } else {
                // When no stored file is found, the result is an empty string rather than null.
                resolved = "";
            }
        }
        return resolved;
    }
}
