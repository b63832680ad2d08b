/*
 * Translates between text names and the UPC/EAN supplemental mode held in a ScannerConfig's
 * decoderParams.upcEanParams. setSupplementalMode tests the text case-insensitively against eight
 * derived names in a fixed order, writes the first matching SupplementalMode and returns true, or
 * leaves the config untouched and returns false. getSupplementalModeName goes the other way,
 * switching on the current mode and building that mode's name, or returning null for a mode it
 * does not list. Names are built with seed- and position-dependent character offsets, inline or
 * through helper calls, and both methods rebuild them on each call instead of reading the Key
 * constants set by the static initializer.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class SupplementalModeConfig extends AbstractMessage {
    /**
     * Each of the eight final constants is assigned exactly once in the static initializer below.
     */
    public static final String KeyAlways;
    public static final String KeyAuto;
    public static final String KeyNo;
    public static final String KeyS378;
    public static final String KeyS414;
    public static final String KeyS977;
    public static final String KeyS978;
    public static final String KeySmart;

    // Decodes the obfuscated string constants.
    static {
        // The two literals XOR to 0x18a6 because their upper 16 bits are equal; that value is
        // mixed with the XorShiftRandom seed and cut to a short.
        short s = (short) (XorShiftRandom.getSeedInt() ^ (0x18957595 ^ 0x18956d33));
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(nextChar);
            // Subtracts the seed XOR the position; with s = 6 at position 1 the offset is 7.
            iArr[i] = kindOf.encode(kindOf.decode(nextChar) - (s ^ i));
            i++;
        }
        KeyNo = new String(iArr, 0, i);
        // If getSalt returns the same value on both calls, getSalt ^ saltMix on the next line
        // cancels back to the XOR of the two literals, so the key stops depending on the salt.
        int saltMix = PcgRandom.getSalt() ^ (0x2286fd1a ^ 0x7e9d58);
        // The per-character work for this constant is done by ApkIntegrityChecker.decodeOffset
        // rather than an inline loop.
        KeyAlways = ApkIntegrityChecker.decodeOffset("", (short) (PcgRandom.getSalt() ^ saltMix));
        // Unlike the pair above, the mix comes from SeedSource and is then XORed with
        // PcgRandom.getSalt, so the two sources do not cancel.
        int seedMix = SeedSource.getSeedInt() ^ (0x658070ba ^ 0x5b37470b);
        short seedInt = (short) (PcgRandom.getSalt() ^ seedMix);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int nextChar2 = charCursor2.nextChar();
            CharKind kindOf2 = CharKind.kindOf(nextChar2);
            // Position i2 picks KeyTable.keys[i2 % length]; the table must be non-empty whenever
            // the source has characters.
            iArr2[i2] = kindOf2.encode(kindOf2.decode(nextChar2) - (KeyTable.keys[i2 % KeyTable.keys.length] ^ (seedInt + i2)));
            i2++;
        }
        KeyAuto = new String(iArr2, 0, i2);
        // The mix comes from PcgRandom and is combined with the XorShiftRandom seed on the next
        // line.
        int saltMix2 = PcgRandom.getSalt() ^ (0x2c377640 ^ 0xecf3877);
        short salt = (short) (XorShiftRandom.getSeedInt() ^ saltMix2);
        int[] iArr3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int nextChar3 = charCursor3.nextChar();
            CharKind kindOf3 = CharKind.kindOf(nextChar3);
            // Adds the salt plus the position to each decoded character.
            iArr3[i3] = kindOf3.encode(salt + i3 + kindOf3.decode(nextChar3));
            i3++;
        }
        KeySmart = new String(iArr3, 0, i3);
        // The three literals fold into one constant at compile time before the XOR with the seed.
        short seedInt2 = (short) (XorShiftRandom.getSeedInt() ^ (0x1c2f7ce5 ^ 0x1099f36f ^ 0xcb6d7ff));
        int[] iArr4 = new int["".length()];
        CharCursor charCursor4 = new CharCursor("");
        int i4 = 0;
        while (charCursor4.hasNext()) {
            int nextChar4 = charCursor4.nextChar();
            CharKind kindOf4 = CharKind.kindOf(nextChar4);
            // Offset is twice the seed plus the position; seed 4 at position 3 adds 11.
            iArr4[i4] = kindOf4.encode((seedInt2 + seedInt2) + i4 + kindOf4.decode(nextChar4));
            i4++;
        }
        KeyS378 = new String(iArr4, 0, i4);
        int seedMix2 = XorShiftRandom.getSeedInt() ^ (0x62688a8 ^ 0xaee3b662);
        // The character loop for this constant is delegated to StringDecoderB.decodeWithSeed.
        KeyS414 = StringDecoderB.decodeWithSeed("", (short) (ScrambledRandom.getSeedInt() ^ seedMix2));
        int saltMix3 = PcgRandom.getSalt() ^ 0x22f86d9c;
        // If both getSalt calls agree, salt2 reduces to 0x22f86d9c cut to a short, 0x6d9c,
        // whatever the salt is.
        short salt2 = (short) (PcgRandom.getSalt() ^ saltMix3);
        // The literals XOR to 0x47d3 since their upper halves match.
        short salt3 = (short) (PcgRandom.getSalt() ^ (0x1f211411 ^ 0x1f2153c2));
        int[] iArr5 = new int["".length()];
        CharCursor charCursor5 = new CharCursor("");
        int i5 = 0;
        while (charCursor5.hasNext()) {
            int nextChar5 = charCursor5.nextChar();
            CharKind kindOf5 = CharKind.kindOf(nextChar5);
            // Two subtractions per character: salt2 plus the position, then salt3.
            iArr5[i5] = kindOf5.encode(kindOf5.decode(nextChar5) - (salt2 + i5) - salt3);
            i5++;
        }
        KeyS977 = new String(iArr5, 0, i5);
        int seedMix3 = PseudoRandom.getSeed() ^ (0x4d7aa6c7 ^ 0xe1f79c85);
        // Key from MersenneTwister.nextInt XOR a mix built from PseudoRandom.getSeed.
        KeyS978 = ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ seedMix3));
    }

    /**
     * str must be non-null, as equalsIgnoreCase is called on it. Each candidate name is built only
     * after all earlier ones failed, so the order NO, ALWAYS, AUTO, SMART, S_378_379,
     * S_414_419_434_439, S_977, S_978_979 decides which mode wins if two names compare equal
     * ignoring case.
     */
    public static boolean setSupplementalMode(ScannerConfig scannerConfig, String str) {
        // Starts true, and only the final no-match branch clears it, so false means the config was
        // not changed.
        boolean z = true;
        short seedInt = (short) (SeedSource.getSeedInt() ^ 928);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(nextChar);
            // Adds the seed XOR the position to each decoded character.
            iArr[i] = kindOf.encode((seedInt ^ i) + kindOf.decode(nextChar));
            i++;
        }
        // Case-insensitive, so a name differing only in letter case still selects the mode.
        if (str.equalsIgnoreCase(new String(iArr, 0, i))) {
            scannerConfig.decoderParams.upcEanParams.supplementalMode = ScannerConfig.SupplementalMode.NO;
        } else {
            short seedInt2 = (short) (XorKeyD.getSeedInt() ^ 15802);
            short seedInt3 = (short) (XorKeyD.getSeedInt() ^ 0x10f);
            int[] iArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int nextChar2 = charCursor2.nextChar();
                CharKind kindOf2 = CharKind.kindOf(nextChar2);
                // Offset is the position times seedInt3, XOR seedInt2.
                iArr2[i2] = kindOf2.encode(((i2 * seedInt3) ^ seedInt2) + kindOf2.decode(nextChar2));
                i2++;
            }
            if (str.equalsIgnoreCase(new String(iArr2, 0, i2))) {
                scannerConfig.decoderParams.upcEanParams.supplementalMode = ScannerConfig.SupplementalMode.ALWAYS;
            } else if (str.equalsIgnoreCase(ScannerHelpers.decodeXorIndex("", (short) (MersenneTwister.nextInt() ^ 0xffffcfdd)))) {
                scannerConfig.decoderParams.upcEanParams.supplementalMode = ScannerConfig.SupplementalMode.AUTO;
            } else {
                short seedInt4 = (short) (ScrambledRandom.getSeedInt() ^ 12979);
                int[] iArr3 = new int["".length()];
                CharCursor charCursor3 = new CharCursor("");
                int i3 = 0;
                while (charCursor3.hasNext()) {
                    int nextChar3 = charCursor3.nextChar();
                    CharKind kindOf3 = CharKind.kindOf(nextChar3);
                    // Adds three times the seed plus the position.
                    iArr3[i3] = kindOf3.encode((seedInt4 + seedInt4 + seedInt4 + i3) + kindOf3.decode(nextChar3));
                    i3++;
                }
                if (str.equalsIgnoreCase(new String(iArr3, 0, i3))) {
                    scannerConfig.decoderParams.upcEanParams.supplementalMode = ScannerConfig.SupplementalMode.SMART;
                } else {
                    short seedInt5 = (short) (MersenneTwister.nextInt() ^ 0xffffecdd);
                    int[] iArr4 = new int["".length()];
                    CharCursor charCursor4 = new CharCursor("");
                    int i4 = 0;
                    while (charCursor4.hasNext()) {
                        int nextChar4 = charCursor4.nextChar();
                        CharKind kindOf4 = CharKind.kindOf(nextChar4);
                        // Subtracts the cycled KeyTable entry XOR the seed plus the position.
                        iArr4[i4] = kindOf4.encode(kindOf4.decode(nextChar4) - (KeyTable.keys[i4 % KeyTable.keys.length] ^ (seedInt5 + i4)));
                        i4++;
                    }
                    if (str.equalsIgnoreCase(new String(iArr4, 0, i4))) {
                        scannerConfig.decoderParams.upcEanParams.supplementalMode = ScannerConfig.SupplementalMode.S_378_379;
                    } else {
                        short seedValue = (short) (RandomSource2.getSeedValue() ^ 27715);
                        int[] iArr5 = new int["".length()];
                        CharCursor charCursor5 = new CharCursor("");
                        int i5 = 0;
                        while (charCursor5.hasNext()) {
                            int nextChar5 = charCursor5.nextChar();
                            CharKind kindOf5 = CharKind.kindOf(nextChar5);
                            // Adds the seed plus the position.
                            iArr5[i5] = kindOf5.encode(seedValue + i5 + kindOf5.decode(nextChar5));
                            i5++;
                        }
                        if (str.equalsIgnoreCase(new String(iArr5, 0, i5))) {
                            scannerConfig.decoderParams.upcEanParams.supplementalMode = ScannerConfig.SupplementalMode.S_414_419_434_439;
                        } else {
                            short seedInt6 = (short) (MersenneTwister.nextInt() ^ 36482);
                            int[] iArr6 = new int["".length()];
                            CharCursor charCursor6 = new CharCursor("");
                            int i6 = 0;
                            while (charCursor6.hasNext()) {
                                int nextChar6 = charCursor6.nextChar();
                                CharKind kindOf6 = CharKind.kindOf(nextChar6);
                                // Adds twice the seed plus the position.
                                iArr6[i6] = kindOf6.encode((seedInt6 + seedInt6) + i6 + kindOf6.decode(nextChar6));
                                i6++;
                            }
                            if (str.equalsIgnoreCase(new String(iArr6, 0, i6))) {
                                scannerConfig.decoderParams.upcEanParams.supplementalMode = ScannerConfig.SupplementalMode.S_977;
                            } else {
                                short seedInt7 = (short) (MersenneTwister.nextInt() ^ 53573);
                                int[] iArr7 = new int["".length()];
                                CharCursor charCursor7 = new CharCursor("");
                                int i7 = 0;
                                while (charCursor7.hasNext()) {
                                    int nextChar7 = charCursor7.nextChar();
                                    CharKind kindOf7 = CharKind.kindOf(nextChar7);
                                    // Subtracts twice the seed plus the position.
                                    iArr7[i7] = kindOf7.encode(kindOf7.decode(nextChar7) - ((seedInt7 + seedInt7) + i7));
                                    i7++;
                                }
                                if (str.equalsIgnoreCase(new String(iArr7, 0, i7))) {
                                    scannerConfig.decoderParams.upcEanParams.supplementalMode = ScannerConfig.SupplementalMode.S_978_979;
                                } else {
                                    // Reached only when none of the eight names matched;
                                    // supplementalMode keeps its previous value.
                                    z = false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return z;
    }

    /**
     * Switching on a null supplementalMode throws NullPointerException. Each case derives its name
     * with its own seeds and formula, separate from those in setSupplementalMode, so a returned
     * name is accepted there only if both derivations yield the same text ignoring case.
     */
    public static String getSupplementalModeName(ScannerConfig scannerConfig) {
        String str;
        switch (scannerConfig.decoderParams.upcEanParams.supplementalMode) {
            case NO:
                // The NO name comes from the two-key helper ScannerHelpers.decodeAddDifference.
                str = ScannerHelpers.decodeAddDifference("", (short) (XorShiftRandom.getSeedInt() ^ 0x3ae), (short) (XorShiftRandom.getSeedInt() ^ 11525));
                break;
            case ALWAYS:
                short seedInt = (short) (XorShiftRandom.getSeedInt() ^ 2025);
                short seedInt2 = (short) (XorShiftRandom.getSeedInt() ^ 8310);
                int[] iArr = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int nextChar = charCursor.nextChar();
                    CharKind kindOf = CharKind.kindOf(nextChar);
                    int decode = kindOf.decode(nextChar);
                    // Subtracts the cycled key XOR the position times seedInt2 plus seedInt; with
                    // seedInt 1 and seedInt2 2 at position 3 the XOR operand is 7.
                    iArr[i] = kindOf.encode(decode - (KeyTable.keys[i % KeyTable.keys.length] ^ (i * seedInt2 + seedInt)));
                    i++;
                }
                str = new String(iArr, 0, i);
                break;
            case AUTO:
                // The AUTO name comes from StringDecoderB.decodeStringTable with a single key.
                str = StringDecoderB.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 16599));
                break;
            case SMART:
                // The SMART name uses the two-key StringDecoderB.decodeStringTwoKeys.
                str = StringDecoderB.decodeStringTwoKeys("", (short) (SeedSource.getSeedInt() ^ 26302), (short) (SeedSource.getSeedInt() ^ 27702));
                break;
            case S_378_379:
                short seedInt3 = (short) (ScrambledRandom.getSeedInt() ^ 23973);
                short seedInt4 = (short) (ScrambledRandom.getSeedInt() ^ 20993);
                int[] iArr2 = new int["".length()];
                CharCursor charCursor2 = new CharCursor("");
                int i2 = 0;
                while (charCursor2.hasNext()) {
                    int nextChar2 = charCursor2.nextChar();
                    CharKind kindOf2 = CharKind.kindOf(nextChar2);
                    // The decoded value minus the position and seedInt3, plus seedInt4; with
                    // seedInt3 5 and seedInt4 9 at position 2 the net shift is +2.
                    iArr2[i2] = kindOf2.encode((kindOf2.decode(nextChar2) - (i2 + seedInt3)) + seedInt4);
                    i2++;
                }
                str = new String(iArr2, 0, i2);
                break;
            case S_414_419_434_439:
                str = ApkIntegrityChecker.decodeCipher("", (short) (PcgRandom.getSalt() ^ 0x6f9a));
                break;
            case S_977:
                short seedInt5 = (short) (MersenneTwister.nextInt() ^ 0xfffff5a2);
                short seedInt6 = (short) (MersenneTwister.nextInt() ^ 0xfffff741);
                int[] iArr3 = new int["".length()];
                CharCursor charCursor3 = new CharCursor("");
                int i3 = 0;
                while (charCursor3.hasNext()) {
                    int nextChar3 = charCursor3.nextChar();
                    CharKind kindOf3 = CharKind.kindOf(nextChar3);
                    // Adds seedInt5, the position and seedInt6 to each decoded character.
                    iArr3[i3] = kindOf3.encode(seedInt5 + i3 + kindOf3.decode(nextChar3) + seedInt6);
                    i3++;
                }
                str = new String(iArr3, 0, i3);
                break;
            case S_978_979:
                short salt = (short) (PcgRandom.getSalt() ^ 27318);
                short salt2 = (short) (PcgRandom.getSalt() ^ 20641);
                int[] iArr4 = new int["".length()];
                CharCursor charCursor4 = new CharCursor("");
                int i4 = 0;
                while (charCursor4.hasNext()) {
                    int nextChar4 = charCursor4.nextChar();
                    CharKind kindOf4 = CharKind.kindOf(nextChar4);
                    int decode2 = kindOf4.decode(nextChar4);
                    // Adds the cycled key XOR twice the salt plus the position times salt2.
                    iArr4[i4] = kindOf4.encode((KeyTable.keys[i4 % KeyTable.keys.length] ^ (salt + salt + i4 * salt2)) + decode2);
                    i4++;
                }
                str = new String(iArr4, 0, i4);
                break;
            default:
                // Any mode without a case here yields null, so callers must handle a null name.
                str = null;
                break;
        }
        return str;
    }
}
