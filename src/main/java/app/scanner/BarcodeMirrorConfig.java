/*
 * Converts between a text setting and the grid matrix mirror mode held in an EMDK ScannerConfig,
 * in both directions. setMirrorMode compares the given string, ignoring case, against three labels
 * that are each decoded at call time, and writes the matching AUTO, ENABLED or DISABLED value into
 * config.decoderParams.gridMatrix.mirror. getMirrorMode reads that field and decodes a label for
 * it. The three public constants are built once, in the static initializer, by per-code-point
 * loops of the same kind the methods use.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class BarcodeMirrorConfig {
        /**
         * Assigned exactly once, in the static block below; neither method in this class reads
         * these constants.
         */
        public static final String LABEL_ONE;

        public static final String LABEL_TWO;

        public static final String LABEL_THREE;

        /**
         * Returns true after writing a mirror mode when mirrorString matches one of the three
         * decoded labels, and false with config left untouched otherwise. The tests run in the
         * order AUTO, ENABLED, DISABLED, so the first match wins. A null mirrorString throws
         * NullPointerException at the first equalsIgnoreCase call.
         */
        public static boolean setMirrorMode(ScannerConfig config, String mirrorString) {
            boolean result = true;
            short s1 = (short) (MersenneTwister.nextInt() ^ 0xfffff09a);
            short s2 = (short) (MersenneTwister.nextInt() ^ 0xffffbddb);
            String md = null;
            {
                int[] iArr = new int["".length()];
                CodePointReader o = new CodePointReader("");
                int i2 = 0;
                // Each code point is decoded, lowered by s1 plus its index and then by s2, and
                // re-encoded by its CharKind; for the third code point (i2 = 2) the amount removed
                // is s1 + 2 + s2. When the loop ends, i2 is the count of code points written to
                // iArr.
                while (o.hasNext()) {
                    int next = o.nextChar();
                    CharKind msdk = CharKind.kindOf(next);
                    iArr[i2] = msdk.encode((msdk.decode(next) - (s1 + i2)) - s2);
                    i2++;
                }
                md = new String(iArr, 0, i2);
            }
            if (mirrorString.equalsIgnoreCase(md)) {
                config.decoderParams.gridMatrix.mirror = ScannerConfig.GridMatrixMirror.AUTO;

            } else if (mirrorString.equalsIgnoreCase(ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x17db)))) {
                config.decoderParams.gridMatrix.mirror = ScannerConfig.GridMatrixMirror.ENABLED;

            } else if (mirrorString.equalsIgnoreCase(ScannerHelpers.decodeAddDifference("", (short) (XorShiftRandom.getSeedInt() ^ 0x48d9), (short) (XorShiftRandom.getSeedInt() ^ 0x6aca)))) {
                config.decoderParams.gridMatrix.mirror = ScannerConfig.GridMatrixMirror.DISABLED;

            } else {
                result = false;
            }
            return result;
        }

        /**
         * The result is null when the mirror value matches none of the three cases. A null mirror
         * field makes the switch itself throw NullPointerException.
         */
        public static String getMirrorMode(ScannerConfig config) {
            String mirrorString = null;
            switch (config.decoderParams.gridMatrix.mirror) {
                case AUTO: {
                    mirrorString = CryptoUtil.decodeXorStringA("", (short) (PseudoRandom.getSeed() ^ 0xffffcf18));
                    break;
                }
                case DISABLED: {
                    short s1 = (short) (PseudoRandom.getSeed() ^ 0xffffa112);
                    String md = null;
                    {
                        int[] iArr = new int["".length()];
                        CodePointReader o = new CodePointReader("");
                        int i2 = 0;
                        while (o.hasNext()) {
                            int next = o.nextChar();
                            CharKind msdk = CharKind.kindOf(next);
                            // DISABLED label: each code point is lowered by twice s1 plus its
                            // index, for example by 2*s1 + 1 at i2 = 1.
                            iArr[i2] = msdk.encode((msdk.decode(next) - (s1 + s1 + i2)));
                            i2++;
                        }
                        md = new String(iArr, 0, i2);
                    }
                    mirrorString = md;
                    break;
                }
                case ENABLED: {
                    short s1 = (short) (ScrambledRandom.getSeedInt() ^ 0x15cc);
                    String md = null;
                    {
                        int[] iArr = new int["".length()];
                        CodePointReader o = new CodePointReader("");
                        int i2 = 0;
                        while (o.hasNext()) {
                            int next = o.nextChar();
                            CharKind msdk = CharKind.kindOf(next);
                            // ENABLED label: the opposite direction, with each code point raised
                            // by 2*s1 + i2.
                            iArr[i2] = msdk.encode((s1 + s1 + i2) + msdk.decode(next));
                            i2++;
                        }
                        md = new String(iArr, 0, i2);
                    }
                    mirrorString = md;
                    break;
                }
            }
            return mirrorString;
        }

    	/**
    	 * Runs once, when the class is first initialized, and fills the three final labels in
    	 * order. An exception thrown here surfaces as ExceptionInInitializerError and leaves the
    	 * class unusable.
    	 */
    	static 
    	{
    		short s1 = (short) (SeedSource.getSeedInt() ^ 
    				(0x23e5a21c ^ 0x7efd718b ^ 0x5d189438));
    		String md = null;
    		{
    			int[] iArr = new int["".length()];
    			CodePointReader o = new CodePointReader("");
    			int i2 = 0;
    			while (o.hasNext()) {
    				int next = o.nextChar();
    				CharKind msdk = CharKind.kindOf(next);
    				// Here the shift is s1 XOR the index rather than a sum: it is s1 itself at i2
    				// = 0, and s1 with its lowest bit flipped at i2 = 1.
    				iArr[i2] = msdk.encode(msdk.decode(next) - (s1 ^
    						i2));
    				i2++;
    			}
    			md = new String(iArr, 0, i2);
    		}
    		LABEL_ONE = md;
    		int key = XorShiftRandom.getSeedInt() ^ 0xa8c562d0;
    		short s2 = (short) (KeySeedB.getSeedInt() ^ key);
    		md = null;
    		{
    			int[] iArr = new int["".length()];
    			CodePointReader o = new CodePointReader("");
    			int i2 = 0;
    			while (o.hasNext()) {
    				int next = o.nextChar();
    				CharKind msdk = CharKind.kindOf(next);
    				// Each code point is raised by three times s2 plus its index.
    				iArr[i2] = msdk.encode((s2 + s2 + s2 +
    						i2) + msdk.decode(next));
    				i2++;
    			}
    			md = new String(iArr, 0, i2);
    		}
    		LABEL_TWO = md;
    		// s1 is reused as a key input; LABEL_THREE's decode key XORs it with the seed value
    		// from RandomSource2.
    		s1 = (short) (PseudoRandom.getSeed() ^
    				(0x785ba2be ^ 0x2b290b9a));
    		LABEL_THREE = ApkIntegrityChecker.decodeRotated("", (short)(RandomSource2.getSeedValue() ^ s1));
    	}
}
