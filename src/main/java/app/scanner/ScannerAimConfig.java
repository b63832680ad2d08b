/*
 * Converts between aim-type text and the imager aim type held in
 * config.readerParams.readerSpecific.imagerSpecific of an EMDK ScannerConfig. applyAimType
 * compares the given text, ignoring case, against names produced at run time and writes the
 * matching ScannerConfig.AimType, returning false when nothing matches or a CodeMatcher check
 * rejects the choice. getAimTypeName goes the other way, from the aim type currently in the config
 * to a name. Every compared or returned name, and each static label, is decoded from text with
 * short keys formed by XOR of a runtime source value (SeedSource, MaskSource, OffsetSource and
 * others) with constants. The names in force therefore depend on those sources, and some
 * PRESS_AND_SUSTAIN decisions also depend on Build.MODEL.
 */
package app.scanner;

import android.os.Build;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScannerAimConfig {

    /**
     * The seven labels are each assigned once, in the static initializer below, when the class is
     * first loaded.
     */
    public static final String labelPrimary;

    public static final String labelSecondary;

    public static final String labelTertiary;

    public static final String labelQuaternary;

    public static final String labelQuinary;

    public static final String labelSenary;

    public static final String labelSeptenary;

    static {
        // primarySeed feeds primaryKey, so the key depends on both SeedSource and SaltSource,
        // while primaryStep depends on SaltSource alone.
        int primarySeed = SeedSource.get() ^ (0x51d3b480 ^ 0x6e902fc);
        short primaryKey = (short) (SaltSource.get() ^ primarySeed);
        short primaryStep = (short) (SaltSource.get() ^ (0x4bfce4d0 ^ 0xb4032452));
        // The array is sized by the source's char count, which bounds the number of code points
        // because each code point takes one or two chars; the String is later built from only the
        // first primaryIndex entries.
        int[] primaryChars = new int["".length()];
        CodePointIterator primaryIterator = new CodePointIterator("");
        int primaryIndex = 0;
        while (primaryIterator.hasNext()) {
            int codePoint = primaryIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = KeyTable.keys;
            // Each code point has table[index % table.length] ^ (index * step + key) subtracted
            // from it, since * and + bind tighter than ^ in Java; the modulo reuses KeyTable.keys
            // cyclically, so with a table of 4 entries index 5 uses entry 1.
            primaryChars[primaryIndex] = mapper.fromValue(value - (table[primaryIndex % table.length] ^ primaryIndex * primaryStep + primaryKey));
            primaryIndex++;
        }
        labelPrimary = new String(primaryChars, 0, primaryIndex);
        // labelSecondary, labelQuaternary, labelSenary and labelSeptenary are decoded by helper
        // classes instead of an inline loop, each with keys that combine a source value and
        // constants.
        labelSecondary = StringDecoder.decode("", (short) (MaskSource.get() ^ (0x5eac9878 ^ 0x35fc1a1 ^ 0x5df318bd)));
        int tertiarySeed = OffsetSource.get() ^ (0x7e63e777 ^ 0x5c9b8bdd);
        short tertiaryMask = (short) (ShiftSource.get() ^ (0x3986072a ^ 0x39862038));
        // The step comes from ShiftSource XOR tertiarySeed, and tertiarySeed itself comes from
        // OffsetSource, so this label depends on two sources.
        short tertiaryStep = (short) (ShiftSource.get() ^ tertiarySeed);
        int[] tertiaryChars = new int["".length()];
        CodePointIterator tertiaryIterator = new CodePointIterator("");
        int tertiaryIndex = 0;
        while (tertiaryIterator.hasNext()) {
            int codePoint = tertiaryIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Here the subtracted amount is (index * step) ^ mask, with no KeyTable entry, so the
            // shift varies with position through both the multiplication and the XOR.
            tertiaryChars[tertiaryIndex] = mapper.fromValue(mapper.toValue(codePoint) - (tertiaryIndex * tertiaryStep ^ tertiaryMask));
            tertiaryIndex++;
        }
        labelTertiary = new String(tertiaryChars, 0, tertiaryIndex);
        labelQuaternary = TextDecoder.decodeWithKeys("", (short) (OffsetSource.get() ^ (0x44d4a94a ^ 0x44d4cf19)),
                (short) (OffsetSource.get() ^ (0x234e66a0 ^ 0x12940626 ^ 0x31da79a5)));
        short quinaryKey = (short) (ShiftSource.get() ^ (0x42c88dab ^ 0x2533de95 ^ 0x67fb30d0));
        int[] quinaryChars = new int["".length()];
        CodePointIterator quinaryIterator = new CodePointIterator("");
        int quinaryIndex = 0;
        while (quinaryIterator.hasNext()) {
            int codePoint = quinaryIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The shift is three times quinaryKey plus the index, so each code point is shifted by
            // one more than the one before; with quinaryKey 2, index 0 subtracts 6 and index 1
            // subtracts 7.
            quinaryChars[quinaryIndex] = mapper.fromValue(mapper.toValue(codePoint) - (quinaryKey + quinaryKey + quinaryKey + quinaryIndex));
            quinaryIndex++;
        }
        labelQuinary = new String(quinaryChars, 0, quinaryIndex);
        // senarySeed mixes PadSource into the first key passed to CharDecoder, while the second
        // key uses NonceSource with constants only.
        int senarySeed = PadSource.get() ^ 0x7435cc2e;
        labelSenary = CharDecoder.decodeWithKeys("", (short) (NonceSource.get() ^ senarySeed),
                (short) (NonceSource.get() ^ (0x5ec188f0 ^ 0x15245ecd ^ 0x4be5cc04)));
        labelSeptenary = StringUnmasker.decodeWithKeys("", (short) (SaltSource.get() ^ (0x7a73012 ^ 0xf8588ba6)),
                (short) (SaltSource.get() ^ (0x6831c964 ^ 0x97ce4156)));
    }

    /**
     * Tries the names in a fixed order, TRIGGER, TIMED_HOLD, TIMED_RELEASE, PRESENTATION,
     * PRESS_AND_RELEASE, PRESS_AND_SUSTAIN, CONTINUOUS_READ, and writes the first match into
     * config. It returns true exactly when an aim type was written; on every false path config is
     * left untouched. aimType must be non-null because equalsIgnoreCase is called on it.
     */
    public static boolean applyAimType(ScannerConfig config, String aimType) {
        // applied starts true and is cleared only on the paths that reject the text.
        boolean applied = true;
        if (aimType.equalsIgnoreCase(StringDecoder.decodeWithKeys("", (short) (PadSource.get() ^ 0xffffc7de), (short) (PadSource.get() ^ 0xffff9da7)))) {
            config.readerParams.readerSpecific.imagerSpecific.aimType = ScannerConfig.AimType.TRIGGER;
        } else if (aimType.equalsIgnoreCase(TextDecoder.decodeWithKeys("", (short) (SeedSource.get() ^ 0x4bca), (short) (SeedSource.get() ^ 0x6c80)))) {
            config.readerParams.readerSpecific.imagerSpecific.aimType = ScannerConfig.AimType.TIMED_HOLD;
        } else if (aimType.equalsIgnoreCase(StringUnmasker.decode("", (short) (MaskSource.get() ^ 0xd41)))) {
            config.readerParams.readerSpecific.imagerSpecific.aimType = ScannerConfig.AimType.TIMED_RELEASE;
        } else {
            // The PRESENTATION name is decoded inline by adding key + index + offset to each code
            // point.
            short presentationKey = (short) (MaskSource.get() ^ 0x761e);
            short presentationOffset = (short) (MaskSource.get() ^ 0x15fe);
            int[] presentationChars = new int["".length()];
            CodePointIterator presentationIterator = new CodePointIterator("");
            int presentationIndex = 0;
            while (presentationIterator.hasNext()) {
                int codePoint = presentationIterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                presentationChars[presentationIndex] = mapper.fromValue(presentationKey + presentationIndex + mapper.toValue(codePoint) + presentationOffset);
                presentationIndex++;
            }
            if (aimType.equalsIgnoreCase(new String(presentationChars, 0, presentationIndex))) {
                // Even when the text names PRESENTATION, the type is set only if CodeMatcher
                // accepts a further decoded string; otherwise the method returns false rather than
                // trying the later names.
                if (CodeMatcher.matches(StringUnmasker.decodeWithKeys("", (short) (OffsetSource.get() ^ 0x4b1d), (short) (OffsetSource.get() ^ 0x48d0)))) {
                    config.readerParams.readerSpecific.imagerSpecific.aimType = ScannerConfig.AimType.PRESENTATION;
                } else {
                    applied = false;
                }
            } else {
                short releaseKey = (short) (MaskSource.get() ^ 0x5f14);
                int[] releaseChars = new int["".length()];
                CodePointIterator releaseIterator = new CodePointIterator("");
                int releaseIndex = 0;
                while (releaseIterator.hasNext()) {
                    int codePoint = releaseIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // (releaseKey ^ releaseIndex) is added, so the per-character shift changes by
                    // XOR with the position rather than by sum; with key 4, index 1 adds 5 and
                    // index 4 adds 0.
                    releaseChars[releaseIndex] = mapper.fromValue((releaseKey ^ releaseIndex) + mapper.toValue(codePoint));
                    releaseIndex++;
                }
                if (aimType.equalsIgnoreCase(new String(releaseChars, 0, releaseIndex))) {
                    config.readerParams.readerSpecific.imagerSpecific.aimType = ScannerConfig.AimType.PRESS_AND_RELEASE;
                } else {
                    // The PRESS_AND_SUSTAIN name is considered only when this CodeMatcher check
                    // passes; if the check fails or the text does not match, control reaches the
                    // CONTINUOUS_READ test.
                    if (CodeMatcher.matches(TextUnmasker.decodeWithKeys("", (short) (SeedSource.get() ^ 0x5337), (short) (SeedSource.get() ^ 0x7b4e)))) {
                        short sustainKey = (short) (SaltSource.get() ^ 0xffff94fd);
                        int[] sustainChars = new int["".length()];
                        CodePointIterator sustainIterator = new CodePointIterator("");
                        int sustainIndex = 0;
                        while (sustainIterator.hasNext()) {
                            int codePoint = sustainIterator.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            sustainChars[sustainIndex] = mapper.fromValue(mapper.toValue(codePoint) - (sustainKey ^ sustainIndex));
                            sustainIndex++;
                        }
                        if (aimType.equalsIgnoreCase(new String(sustainChars, 0, sustainIndex))) {
                            // When Build.MODEL equals this first decoded model name, the nested
                            // checks are skipped and PRESS_AND_SUSTAIN is set directly after this
                            // block.
                            if (!Build.MODEL.equalsIgnoreCase(StringUnmasker.unscramble("", (short) (OffsetSource.get() ^ 0x7099)))) {
                                String model = Build.MODEL;
                                short modelKey = (short) (ShiftSource.get() ^ 0x11d1);
                                int[] modelChars = new int["".length()];
                                CodePointIterator modelIterator = new CodePointIterator("");
                                int modelIndex = 0;
                                while (modelIterator.hasNext()) {
                                    int codePoint = modelIterator.next();
                                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                    int value = mapper.toValue(codePoint);
                                    short[] table = KeyTable.keys;
                                    // Subtracts table[index % table.length] ^ (modelKey + index),
                                    // because + binds tighter than ^.
                                    modelChars[modelIndex] = mapper.fromValue(value - (table[modelIndex % table.length] ^ modelKey + modelIndex));
                                    modelIndex++;
                                }
                                // A model matching this second name also goes straight to setting
                                // PRESS_AND_SUSTAIN; any other model must pass the CodeMatcher
                                // feature check, and failing it returns false without reaching
                                // CONTINUOUS_READ.
                                if (!model.equalsIgnoreCase(new String(modelChars, 0, modelIndex))) {
                                    short featureKey = (short) (NonceSource.get() ^ 0x19d9);
                                    int[] featureChars = new int["".length()];
                                    CodePointIterator featureIterator = new CodePointIterator("");
                                    int featureIndex = 0;
                                    while (featureIterator.hasNext()) {
                                        int codePoint = featureIterator.next();
                                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                        featureChars[featureIndex] = mapper.fromValue(featureKey + featureIndex + mapper.toValue(codePoint));
                                        featureIndex++;
                                    }
                                    if (CodeMatcher.matches(new String(featureChars, 0, featureIndex))) {
                                        config.readerParams.readerSpecific.imagerSpecific.aimType = ScannerConfig.AimType.PRESS_AND_SUSTAIN;
                                        // applied is still true at this point, so the method
                                        // returns true.
                                        return applied;
                                    }
                                    return false;
                                }
                            }
                            config.readerParams.readerSpecific.imagerSpecific.aimType = ScannerConfig.AimType.PRESS_AND_SUSTAIN;
                            return applied;
                        }
                    }
                    // This is the last candidate; if it does not match either, applied becomes
                    // false and config is unchanged.
                    if (aimType.equalsIgnoreCase(StringDecoder.unscramble("", (short) (NonceSource.get() ^ 0x4101)))) {
                        config.readerParams.readerSpecific.imagerSpecific.aimType = ScannerConfig.AimType.CONTINUOUS_READ;
                    } else {
                        applied = false;
                    }
                }
            }
        }

        return applied;
    }

    /**
     * Maps the aim type currently in config back to a decoded name. The result is null for
     * PRESENTATION when its CodeMatcher check fails, for PRESS_AND_SUSTAIN when either of its
     * CodeMatcher checks fails, and for any aim type without a case here. A null aim type makes
     * the enum switch throw NullPointerException.
     */
    public static String getAimTypeName(ScannerConfig config) {
        // Stays null unless a case assigns it.
        String aimTypeName = null;

        switch (config.readerParams.readerSpecific.imagerSpecific.aimType) {
            case TRIGGER:
                aimTypeName = CharDecoder.decode("", (short) (SaltSource.get() ^ 0xffffdfd5));
                break;
            case TIMED_HOLD:
                aimTypeName = TextUnmasker.decodeWithKeys("", (short) (TweakSource.get() ^ 0x7e4f), (short) (TweakSource.get() ^ 0x6503));
                break;
            case TIMED_RELEASE:
                aimTypeName = TextUnmasker.decode("", (short) (MaskSource.get() ^ 0x6aef));
                break;
            case PRESENTATION:
                {
                    short presentationKey = (short) (OffsetSource.get() ^ 0x479b);
                    int[] presentationChars = new int["".length()];
                    CodePointIterator presentationIterator = new CodePointIterator("");
                    int presentationIndex = 0;
                    while (presentationIterator.hasNext()) {
                        int codePoint = presentationIterator.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        // Adds three times the key plus the index to each code point; with a key
                        // of 1, index 2 adds 5.
                        presentationChars[presentationIndex] = mapper.fromValue(presentationKey + presentationKey + presentationKey + presentationIndex + mapper.toValue(codePoint));
                        presentationIndex++;
                    }
                    // The PRESENTATION name is revealed only if CodeMatcher accepts this string;
                    // otherwise null is returned.
                    if (CodeMatcher.matches(new String(presentationChars, 0, presentationIndex))) {
                        aimTypeName = StringUnmasker.reveal("", (short) (PadSource.get() ^ 0xffffacd3));
                    }
                    break;
                }
            case PRESS_AND_RELEASE:
                {
                    short releaseKey = (short) (PadSource.get() ^ 0xfffff308);
                    int[] releaseChars = new int["".length()];
                    CodePointIterator releaseIterator = new CodePointIterator("");
                    int releaseIndex = 0;
                    while (releaseIterator.hasNext()) {
                        int codePoint = releaseIterator.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        releaseChars[releaseIndex] = mapper.fromValue(releaseKey + releaseIndex + mapper.toValue(codePoint));
                        releaseIndex++;
                    }
                    // No CodeMatcher check guards this name, so PRESS_AND_RELEASE always yields a
                    // decoded string.
                    aimTypeName = new String(releaseChars, 0, releaseIndex);
                    break;
                }
            case PRESS_AND_SUSTAIN:
                // If this check fails, aimTypeName stays null and the outer break ends the case.
                if (CodeMatcher.matches(StringDecoder.unscramble("", (short) (SeedSource.get() ^ 0x64ef)))) {
                    // A model equal to this decoded name skips the feature check and uses the
                    // fallback name further down.
                    if (!Build.MODEL.equalsIgnoreCase(StringDecoder.reveal("", (short) (SeedSource.get() ^ 0x2ac8)))) {
                        String model = Build.MODEL;
                        short modelKey = (short) (OffsetSource.get() ^ 0x6b4);
                        short modelOffset = (short) (OffsetSource.get() ^ 0x63f7);
                        int[] modelChars = new int["".length()];
                        CodePointIterator modelIterator = new CodePointIterator("");
                        int modelIndex = 0;
                        while (modelIterator.hasNext()) {
                            int codePoint = modelIterator.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            // Subtracts (key + index) and then the offset from each code point.
                            modelChars[modelIndex] = mapper.fromValue(mapper.toValue(codePoint) - (modelKey + modelIndex) - modelOffset);
                            modelIndex++;
                        }
                        // Only models matching neither decoded name reach the feature check; the
                        // break after it leaves aimTypeName null when CodeMatcher rejects.
                        if (!model.equalsIgnoreCase(new String(modelChars, 0, modelIndex))) {
                            short featureKey = (short) (PadSource.get() ^ 0xffff8936);
                            short featureOffset = (short) (PadSource.get() ^ 0xffff900d);
                            int[] featureChars = new int["".length()];
                            CodePointIterator featureIterator = new CodePointIterator("");
                            int featureIndex = 0;
                            while (featureIterator.hasNext()) {
                                int codePoint = featureIterator.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                featureChars[featureIndex] = mapper.fromValue(featureKey + featureIndex + mapper.toValue(codePoint) - featureOffset);
                                featureIndex++;
                            }
                            if (CodeMatcher.matches(new String(featureChars, 0, featureIndex))) {
                                short nameKey = (short) (TweakSource.get() ^ 0x229e);
                                short nameStep = (short) (TweakSource.get() ^ 0x66ec);
                                int[] nameChars = new int["".length()];
                                CodePointIterator nameIterator = new CodePointIterator("");
                                int nameIndex = 0;
                                while (nameIterator.hasNext()) {
                                    int codePoint = nameIterator.next();
                                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                    int value = mapper.toValue(codePoint);
                                    short[] table = KeyTable.keys;
                                    // Same pattern as the primary label: subtracts table[index %
                                    // table.length] ^ (index * step + key).
                                    nameChars[nameIndex] = mapper.fromValue(value - (table[nameIndex % table.length] ^ nameIndex * nameStep + nameKey));
                                    nameIndex++;
                                }
                                aimTypeName = new String(nameChars, 0, nameIndex);
                            }
                            break;
                        }
                    }

                    // Fallback PRESS_AND_SUSTAIN name, reached when the model matches either
                    // decoded model name.
                    short sustainKey = (short) (TweakSource.get() ^ 0x5722);
                    int[] sustainChars = new int["".length()];
                    CodePointIterator sustainIterator = new CodePointIterator("");
                    int sustainIndex = 0;
                    while (sustainIterator.hasNext()) {
                        int codePoint = sustainIterator.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        sustainChars[sustainIndex] = mapper.fromValue(mapper.toValue(codePoint) - (sustainKey + sustainIndex));
                        sustainIndex++;
                    }
                    aimTypeName = new String(sustainChars, 0, sustainIndex);
                }
                break;
            case CONTINUOUS_READ:
                aimTypeName = StringDecoder.decode("", (short) (TweakSource.get() ^ 0x391e));
                break;
        }

        return aimTypeName;
    }

}
