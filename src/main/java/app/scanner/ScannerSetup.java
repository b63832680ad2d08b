/*
 * Builds a scanner description from a Scanner.ScannerInfo by filling the inherited debug, name,
 * enabled and result fields. The constructor copies the default flag and the friendly name, may
 * adjust enabled from the device model, and then picks a scanner kind. On models that match a
 * prefix it goes straight to the name-based detectScannerType. Otherwise it reads a ScannerClass
 * field of the info object by reflection and maps it with mapScannerClass. Each of the four caught
 * reflection failures falls back to detectScannerType, so every path that completes sets result.
 */
package app.scanner;

import android.os.Build;

import com.motorolasolutions.emdk.scanning.Scanner;
import com.rhomobile.rhodes.Logger;

import java.lang.reflect.Field;

public class ScannerSetup extends TaggedResultBase {

    /**
     * Computed once in the static block below.
     */
    public static final String TAG;

    static {
        // The mask is a full int, but the cast keeps only the low 16 bits of the XOR with the
        // PseudoRandom seed.
        int mask = XorKeyD.getKey() ^ 0x322acffa;
        short seed = (short) (PseudoRandom.getSeed() ^ mask);
        int[] data = new int["".length()];
        CharCursor iterator = new CharCursor("");
        int index = 0;
        while (iterator.hasNext()) {
            int letter = iterator.nextChar();
            CharKind kind = CharKind.kindOf(letter);
            int decoded = kind.decode(letter);
            short[] table = KeyTable.keys;
            int keyIndex = index % table.length;
            // Each character is shifted down by a key entry XORed with seed + index; with a table
            // of length 6, index 7 uses table[1].
            int result = decoded - (table[keyIndex] ^ (seed + index));
            data[index] = kind.encode(result);
            index++;
        }
        TAG = new String(data, 0, index);
    }

    /**
     * The order of steps matters: name must be assigned before any detectScannerType call, because
     * that method lower-cases this.name.
     */
    public ScannerSetup(Scanner.ScannerInfo info) {
        String tag = CryptoUtil.decodeXorStringA("", (short) (PcgRandom.getSalt() ^ 0xb9d));
        short seed = (short) (XorShiftRandom.getSeedInt() ^ 0x8a1);
        int[] data = new int["".length()];
        CharCursor iterator = new CharCursor("");
        int index = 0;
        while (iterator.hasNext()) {
            int letter = iterator.nextChar();
            CharKind kind = CharKind.kindOf(letter);
            // Seeds are shorts, but seed + seed + index is evaluated in int: with seed 100 and
            // index 2 the shift is 202, with no 16-bit wraparound.
            int result = seed + seed + index + kind.decode(letter);
            data[index] = kind.encode(result);
            index++;
        }
        Logger.D(tag, new String(data, 0, index));
        // Copies the info's defaultScanner flag into the inherited debug field.
        this.debug = info.defaultScanner;

        tag = Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x4611));
        seed = (short) (RandomSource2.getSeedValue() ^ 0x4978);
        short seed2 = (short) (RandomSource2.getSeedValue() ^ 0x4a67);
        data = new int["".length()];
        iterator = new CharCursor("");
        index = 0;
        while (iterator.hasNext()) {
            int letter = iterator.nextChar();
            CharKind kind = CharKind.kindOf(letter);
            int result = kind.decode(letter) - (seed + index) - seed2;
            data[index] = kind.encode(result);
            index++;
        }
        Logger.D(tag, new String(data, 0, index));
        this.name = info.friendlyName;

        // This is a labeled block. If reading Build.MODEL throws, the break skips the model
        // comparison and enabled keeps its earlier value.
        readModel:
        {
            String model;
            try {
                model = Build.MODEL;
            } catch (Exception ex) {
                break readModel;
            }
            seed = (short) (SeedSource.getSeedInt() ^ 0x2d66);
            data = new int["".length()];
            iterator = new CharCursor("");
            index = 0;
            while (iterator.hasNext()) {
                int letter = iterator.nextChar();
                CharKind kind = CharKind.kindOf(letter);
                int decoded = kind.decode(letter);
                int result = decoded - (seed + index);
                data[index] = kind.encode(result);
                index++;
            }
            String expectedModel = new String(data, 0, index);
            try {
                // When the model differs from the expected one, enabled becomes true for Bluetooth
                // SSI scanners and false for every other type. When the model matches, enabled is
                // not changed.
                if (!model.equalsIgnoreCase(expectedModel)) {
                    this.enabled = info.scannerType == Scanner.ScannerInfo.ScannerType.SCANNER_BLUETOOTH_SSI;
                }
            } catch (Exception ex) {
                // a missing model leaves the flag untouched
            }
        }

        tag = StrUtil.decodeBias("", (short) (PcgRandom.getSalt() ^ 0x521e), (short) (PcgRandom.getSalt() ^ 0x5716));
        seed = (short) (MersenneTwister.nextInt() ^ 0xffffdb38);
        seed2 = (short) (MersenneTwister.nextInt() ^ 0xffffd597);
        data = new int["".length()];
        iterator = new CharCursor("");
        index = 0;
        while (iterator.hasNext()) {
            int letter = iterator.nextChar();
            CharKind kind = CharKind.kindOf(letter);
            int decoded = kind.decode(letter);
            short[] table = KeyTable.keys;
            int keyIndex = index % table.length;
            // Key entries repeat every table.length characters, and index * seed2 + seed is
            // computed in int before the XOR.
            int result = decoded - (table[keyIndex] ^ (index * seed2 + seed));
            data[index] = kind.encode(result);
            index++;
        }
        Logger.D(tag, new String(data, 0, index));

        // The case-insensitive match applies only on the model side: the model is lower-cased but
        // the prefix is used as produced. A matching model skips reflection and the kind is
        // decided by name.
        if (Build.MODEL.toLowerCase().startsWith(Mixer.decodeStringTable("", (short) (XorShiftRandom.getSeedInt() ^ 0x2bbb)))) {
            this.detectScannerType();
        } else {
            Logger.D(Mixer.decodeStringPair("", (short) (PcgRandom.getSalt() ^ 0x5d67), (short) (PcgRandom.getSalt() ^ 0x70a8)),
                    TextDecoder.decodePair("", (short) (PseudoRandom.getSeed() ^ 0xfffffc73), (short) (PseudoRandom.getSeed() ^ 0xffff94b4)));
            // Reflection path: a declared field of the info object's runtime class is looked up by
            // a computed name.
            Class infoClass = info.getClass();
            seed = (short) (MersenneTwister.nextInt() ^ 0xffffb729);
            data = new int["".length()];
            iterator = new CharCursor("");
            index = 0;
            while (iterator.hasNext()) {
                int letter = iterator.nextChar();
                CharKind kind = CharKind.kindOf(letter);
                int decoded = kind.decode(letter);
                // The shift is 3 * seed + index; with seed 2, the first three characters drop by
                // 6, 7 and 8.
                int result = decoded - (seed + seed + seed + index);
                data[index] = kind.encode(result);
                index++;
            }
            String string = new String(data, 0, index);

            String message = CryptoUtil.decodeXorStringC("", (short) (MersenneTwister.nextInt() ^ 0xffffb059), (short) (MersenneTwister.nextInt() ^ 0xffffe930));
            Logger.D(string, message);

            seed = (short) (XorKeyD.getKey() ^ 0x4d88);
            seed2 = (short) (XorKeyD.getKey() ^ 0x553f);
            data = new int["".length()];
            iterator = new CharCursor("");
            index = 0;
            while (iterator.hasNext()) {
                int letter = iterator.nextChar();
                CharKind kind = CharKind.kindOf(letter);
                int decoded = kind.decode(letter);
                short[] table = KeyTable.keys;
                int keyIndex = index % table.length;
                // Same cycling as above, but the key entry is added rather than subtracted, and
                // the mixed term uses twice the seed.
                int result = decoded + (table[keyIndex] ^ (index * seed2 + (seed + seed)));
                data[index] = kind.encode(result);
                index++;
            }
            String fieldName = new String(data, 0, index);
            try {
                // getDeclaredField searches only the runtime class itself, not its superclasses,
                // so a field declared higher up throws NoSuchFieldException and leads to the
                // name-based fallback.
                Field field = infoClass.getDeclaredField(fieldName);
                seed = (short) (PseudoRandom.getSeed() ^ 0xffffd25d);
                data = new int["".length()];
                iterator = new CharCursor("");
                index = 0;
                while (iterator.hasNext()) {
                    int letter = iterator.nextChar();
                    CharKind kind = CharKind.kindOf(letter);
                    int decoded = kind.decode(letter);
                    // seed ^ index leaves index 0 at seed itself and flips the low bit for index
                    // 1.
                    int result = decoded + (seed ^ index);
                    data[index] = kind.encode(result);
                    index++;
                }
                tag = new String(data, 0, index);
                seed = (short) (SeedSource.getSeedInt() ^ 0xbc);
                seed2 = (short) (SeedSource.getSeedInt() ^ 0x4d64);
                data = new int["".length()];
                iterator = new CharCursor("");
                index = 0;
                while (iterator.hasNext()) {
                    int letter = iterator.nextChar();
                    CharKind kind = CharKind.kindOf(letter);
                    int decoded = kind.decode(letter);
                    int result = decoded + ((index * seed2) ^ seed);
                    data[index] = kind.encode(result);
                    index++;
                }
                Logger.D(tag, new String(data, 0, index));
                // The field value is cast to ScannerClass and mapped. No setAccessible call is
                // made, so a field that cannot be accessed surfaces as IllegalAccessException in
                // the handler below.
                this.result = ScannerSetup.mapScannerClass((Scanner.ScannerInfo.ScannerClass) field.get(info));
                Logger.D(StrUtil.decodeWeightedSum("", (short) (RandomSource2.getSeedValue() ^ 0x3f80)),
                        ApkIntegrityChecker.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffffecbb)));
            }
            catch (SecurityException ex) {
                // Unlike the other three handlers, this one passes text to Logger.D and falls back
                // to name detection without printing a stack trace.
                tag = ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 0xb04));
                seed = (short) (MersenneTwister.nextInt() ^ 0xffffd272);
                data = new int["".length()];
                iterator = new CharCursor("");
                index = 0;
                while (iterator.hasNext()) {
                    int letter = iterator.nextChar();
                    CharKind kind = CharKind.kindOf(letter);
                    int result = seed + index + kind.decode(letter);
                    data[index] = kind.encode(result);
                    index++;
                }
                Logger.D(tag, new String(data, 0, index));
                this.detectScannerType();

                seed = (short) (PcgRandom.getSalt() ^ 0x697);
                data = new int["".length()];
                iterator = new CharCursor("");
                index = 0;
                while (iterator.hasNext()) {
                    int letter = iterator.nextChar();
                    CharKind kind = CharKind.kindOf(letter);
                    int result = seed + seed + index + kind.decode(letter);
                    data[index] = kind.encode(result);
                    index++;
                }
                tag = new String(data, 0, index);
                seed = (short) (ScrambledRandom.getSeedInt() ^ 0x4030);
                data = new int["".length()];
                iterator = new CharCursor("");
                index = 0;
                while (iterator.hasNext()) {
                    int letter = iterator.nextChar();
                    CharKind kind = CharKind.kindOf(letter);
                    int result = kind.decode(letter) - (seed + seed + index);
                    data[index] = kind.encode(result);
                    index++;
                }
                Logger.D(tag, new String(data, 0, index));
            }
            catch (NoSuchFieldException ex) {
                // Field not found: text goes to Logger.D, the stack trace is printed, and the kind
                // is decided by name.
                seed = (short) (XorShiftRandom.getSeedInt() ^ 0x6b0a);
                seed2 = (short) (XorShiftRandom.getSeedInt() ^ 0x67a9);
                data = new int["".length()];
                iterator = new CharCursor("");
                index = 0;
                while (iterator.hasNext()) {
                    int letter = iterator.nextChar();
                    CharKind kind = CharKind.kindOf(letter);
                    int result = kind.decode(letter) - (seed + index) - seed2;
                    data[index] = kind.encode(result);
                    index++;
                }
                Logger.D(new String(data, 0, index), StrUtil.decodeIndexed("", (short) (RandomSource2.getSeedValue() ^ 0x1075)));
                ex.printStackTrace();
                this.detectScannerType();
            }
            catch (IllegalArgumentException ex) {
                // Field.get rejected the info object; the handling is the same as for a missing
                // field.
                tag = StrUtil.decodeBias("", (short) (XorShiftRandom.getSeedInt() ^ 0x5372), (short) (XorShiftRandom.getSeedInt() ^ 0x335));
                seed = (short) (PcgRandom.getSalt() ^ 0x466f);
                seed2 = (short) (PcgRandom.getSalt() ^ 0xdbe);
                data = new int["".length()];
                iterator = new CharCursor("");
                index = 0;
                while (iterator.hasNext()) {
                    int letter = iterator.nextChar();
                    CharKind kind = CharKind.kindOf(letter);
                    int decoded = kind.decode(letter);
                    short[] table = KeyTable.keys;
                    int keyIndex = index % table.length;
                    int result = decoded - (table[keyIndex] ^ (index * seed2 + seed));
                    data[index] = kind.encode(result);
                    index++;
                }
                Logger.D(tag, new String(data, 0, index));
                ex.printStackTrace();
                this.detectScannerType();
            }
            catch (IllegalAccessException ex) {
                // The field could not be accessed without setAccessible, so the kind again falls
                // back to the name.
                tag = Mixer.decodeStringTable("", (short) (RandomSource2.getSeedValue() ^ 0x693a));
                seed = (short) (MersenneTwister.nextInt() ^ 0xffffe67f);
                seed2 = (short) (MersenneTwister.nextInt() ^ 0xffff9287);
                data = new int["".length()];
                iterator = new CharCursor("");
                index = 0;
                while (iterator.hasNext()) {
                    int letter = iterator.nextChar();
                    CharKind kind = CharKind.kindOf(letter);
                    int result = kind.decode(letter) - ((index * seed2) ^ seed);
                    data[index] = kind.encode(result);
                    index++;
                }
                Logger.D(tag, new String(data, 0, index));
                ex.printStackTrace();
                this.detectScannerType();
            }
        }
    }

    /**
     * Converts the library's scanner class into a ScannerKind. Imager, laser and camera map one to
     * one, and every other constant becomes UNKNOWN. A null argument makes the switch throw
     * NullPointerException.
     */
    public static ScannerKind mapScannerClass(Scanner.ScannerInfo.ScannerClass scannerClass){
        Logger.D(TextDecoder.decodePair("", (short) (PcgRandom.getSalt() ^ 0x4afc), (short) (PcgRandom.getSalt() ^ 0x3e5a)), ApkIntegrityChecker.decodeCipher("", (short) (PseudoRandom.getSeed() ^ 0xffffd36c)));

        ScannerKind kind;
        switch(scannerClass){
            case SCANNER_CLASS_IMAGER: {
                kind = ScannerKind.IMAGER;
                break;
            }
            case SCANNER_CLASS_LASER: {
                kind = ScannerKind.LASER;
                break;
            }
            case SCANNER_CLASS_CAMERA: {
                kind = ScannerKind.CAMERA;
                break;
            }
            default: {
                kind = ScannerKind.UNKNOWN;
            }
        }

        return kind;
    }

    // Derives the scanner kind from the friendly name.
    private void detectScannerType() {
        // The checks run in order and the first match wins: a name containing this first pattern
        // yields IMAGER even if later patterns would also match. A null name throws
        // NullPointerException here.
        String lowerName = this.name.toLowerCase();
        short seed = (short) (PseudoRandom.getSeed() ^ 0xffff8beb);
        short seed2 = (short) (PseudoRandom.getSeed() ^ 0xffffbee5);
        int[] data = new int["".length()];
        CharCursor iterator = new CharCursor("");
        int index = 0;
        while (iterator.hasNext()) {
            int letter = iterator.nextChar();
            CharKind kind = CharKind.kindOf(letter);
            int decoded = kind.decode(letter);
            int result = seed + index + decoded + seed2;
            data[index] = kind.encode(result);
            index++;
        }
        String pattern = new String(data, 0, index);
        if (lowerName.contains(pattern)) {
            this.result = ScannerKind.IMAGER;
        } else {
            // If this pattern or the next one appears in the name, control falls through to the
            // LASER assignment at the end.
            if (!this.name.toLowerCase().contains(ApkIntegrityChecker.decodeMixed("", (short) (XorKeyD.getKey() ^ 0x19e9), (short) (XorKeyD.getKey() ^ 0x7c1a)))) {
                String nameToCheck = this.name.toLowerCase();
                seed = (short) (ScrambledRandom.getSeedInt() ^ 0x22a9);
                data = new int["".length()];
                iterator = new CharCursor("");
                index = 0;
                while (iterator.hasNext()) {
                    int letter = iterator.nextChar();
                    CharKind kind = CharKind.kindOf(letter);
                    int decoded = kind.decode(letter);
                    int result = decoded + (seed ^ index);
                    data[index] = kind.encode(result);
                    index++;
                }
                pattern = new String(data, 0, index);
                // Only names matching neither of the two laser patterns reach the camera test and,
                // if that fails, the UNKNOWN result.
                if (!nameToCheck.contains(pattern)) {
                    String cameraName = this.name.toLowerCase();
                    seed = (short) (XorKeyD.getKey() ^ 0x21fe);
                    seed2 = (short) (XorKeyD.getKey() ^ 0xee3);
                    data = new int["".length()];
                    iterator = new CharCursor("");
                    index = 0;
                    while (iterator.hasNext()) {
                        int letter = iterator.nextChar();
                        CharKind kind = CharKind.kindOf(letter);
                        int decoded = kind.decode(letter);
                        // (index * seed2) ^ seed gives seed unchanged at index 0 and seed2 ^ seed
                        // at index 1.
                        int result = decoded + ((index * seed2) ^ seed);
                        data[index] = kind.encode(result);
                        index++;
                    }
                    pattern = new String(data, 0, index);
                    // Returning here keeps the final LASER assignment from overwriting CAMERA.
                    if (cameraName.contains(pattern)) {
                        this.result = ScannerKind.CAMERA;
                        return;
                    }
                    String tag = StrUtil.decodeWeightedSum("", (short) (RandomSource2.getSeedValue() ^ 0x1d53));
                    seed = (short) (PcgRandom.getSalt() ^ 0x5b61);
                    data = new int["".length()];
                    iterator = new CharCursor("");
                    index = 0;
                    while (iterator.hasNext()) {
                        int letter = iterator.nextChar();
                        CharKind kind = CharKind.kindOf(letter);
                        int result = seed + seed + seed + index + kind.decode(letter);
                        data[index] = kind.encode(result);
                        index++;
                    }
                    Logger.E(tag, new String(data, 0, index));
                    // No pattern matched: Logger.E receives a message, result becomes UNKNOWN, and
                    // the return again bypasses LASER.
                    this.result = ScannerKind.UNKNOWN;
                    return;
                }
            }

            // Reached only when the second or third pattern matched.
            this.result = ScannerKind.LASER;
        }
    }
}
