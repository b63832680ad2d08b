/*
 * Converts between aim-type names and the laser aim type held in an EMDK ScannerConfig. setAimType
 * compares a value, ignoring case, with names decoded on each call; on a match it sets
 * readerParams.readerSpecific.laserSpecific.aimType and returns true. getAimType switches on the
 * current aim type and returns its decoded name. PRESENTATION and PRESS_AND_SUSTAIN also depend on
 * CodeMatcher.matches, and PRESS_AND_SUSTAIN on Build.MODEL too, so for those modes setAimType can
 * return false and getAimType can return null. The seven static keys are decoded once at class
 * load, and neither method reads them.
 */
package app.scanner;

import android.os.Build;

import com.symbol.emdk.barcode.ScannerConfig;

public class AimTypeConfig {
	
	public static final String keyAimTrigger;
	public static final String keyAimTimedHold;
	public static final String keyAimTimedRelease;
	public static final String keyAimPresentation;
	public static final String keyAimPressRelease;
	public static final String keyAimPressSustain;
	public static final String keyAimContinuous;

	// The keys are decoded at class load from obfuscated literals and runtime seeds.
	static {
		// Each shift is a chain of seed XORs cast to short, so only the low 16 bits of the
		// combined value take effect.
		int triggerSeed = AlphaSeed.seed() ^ 0x22f82f47;
		keyAimTrigger = CryptoUtil.decodeXorStringA("", (short) (BetaSeed.seed() ^ triggerSeed));

		short holdShift = (short) (GammaSeed.seed() ^ (0x4bc706b0 ^ 0xb438f51a));
		int[] holdChars = new int["".length()];
		CharIterator holdIterator = new CharIterator("");
		int holdLength = 0;
		while (holdIterator.hasNext()) {
			int codePoint = holdIterator.next();
			CharCodec codec = CharCodec.forChar(codePoint);
			// Each decoded code point gets 2*holdShift plus its position added to it.
			holdChars[holdLength] = codec.encode(holdShift + holdShift + holdLength + codec.decode(codePoint));
			holdLength++;
		}
		keyAimTimedHold = new String(holdChars, 0, holdLength);

		int releaseSeed = DeltaSeed.seed() ^ (0x630a6b82 ^ 0xc2a15dbc);
		keyAimTimedRelease = Mixer.decodeStringKey("", (short) (EpsilonSeed.seed() ^ releaseSeed));

		int presentationSeed = BetaSeed.seed() ^ 0xc148cc65;
		keyAimPresentation = ScanUtils.decodeShifted("", (short) (GammaSeed.seed() ^ (0x52980f10 ^ 0xad67bcc6)),
				(short) (GammaSeed.seed() ^ presentationSeed));

		int pressReleaseSeed = BetaSeed.seed() ^ (0xf847e79 ^ 0x31337e92);
		short pressReleaseShift = (short) (ZetaSeed.seed() ^ pressReleaseSeed);
		int[] pressReleaseChars = new int["".length()];
		CharIterator pressReleaseIterator = new CharIterator("");
		int pressReleaseLength = 0;
		while (pressReleaseIterator.hasNext()) {
			int codePoint = pressReleaseIterator.next();
			CharCodec codec = CharCodec.forChar(codePoint);
			// Each code point gets (pressReleaseShift + position) subtracted from it.
			pressReleaseChars[pressReleaseLength] = codec.encode(codec.decode(codePoint) - (pressReleaseShift + pressReleaseLength));
			pressReleaseLength++;
		}
		keyAimPressRelease = new String(pressReleaseChars, 0, pressReleaseLength);

		int sustainSeed = DeltaSeed.seed() ^ 0x5e54d405;
		// The three constants are XORed together first, and only then combined with GammaSeed.
		short sustainAdd = (short) (GammaSeed.seed() ^ (0x6a912aa8 ^ 0x285a7bb7 ^ 0xbd34f969));
		short sustainSubtract = (short) (GammaSeed.seed() ^ sustainSeed);
		int[] sustainChars = new int["".length()];
		CharIterator sustainIterator = new CharIterator("");
		int sustainLength = 0;
		while (sustainIterator.hasNext()) {
			int codePoint = sustainIterator.next();
			CharCodec codec = CharCodec.forChar(codePoint);
			// The net change to each code point is sustainAdd - sustainSubtract + position.
			sustainChars[sustainLength] = codec.encode(sustainAdd + sustainLength + codec.decode(codePoint) - sustainSubtract);
			sustainLength++;
		}
		keyAimPressSustain = new String(sustainChars, 0, sustainLength);

		int continuousFirstSeed = EpsilonSeed.seed() ^ (0x1b07c137 ^ 0x4c3d1758);
		int continuousSecondSeed = EtaSeed.seed() ^ (0x65208934 ^ 0xc9ada7a1);
		// Both shorts come from EtaSeed, each XORed with a different pre-mixed seed.
		keyAimContinuous = ScanUtils.decodeKeyed("", (short) (EtaSeed.seed() ^ continuousFirstSeed),
				(short) (EtaSeed.seed() ^ continuousSecondSeed));
	}

    /**
     * Returns true only when an aim type was written. An unmatched value or a failed capability or
     * model gate returns false and leaves config unchanged. value must not be null, because
     * equalsIgnoreCase is called on it.
     */
    public static boolean setAimType(ScannerConfig config, String value) {
		// The names are decoded again on every call instead of being taken from the static keys.
		if (value.equalsIgnoreCase(Mixer.decodeStringKey("", (short) (AlphaSeed.seed() ^ 0x49b6)))) {
			config.readerParams.readerSpecific.laserSpecific.aimType = ScannerConfig.AimType.TRIGGER;
			return true;
		} else if(value.equalsIgnoreCase(ScanUtils.decodeShifted("", (short) (AlphaSeed.seed() ^ 0x6cd0), (short) (AlphaSeed.seed() ^ 0x7d71)))) {
			config.readerParams.readerSpecific.laserSpecific.aimType = ScannerConfig.AimType.TIMED_HOLD;
			return true;
		}

		short releaseShift = (short) (AlphaSeed.seed() ^ 0x5cf4);
		int[] releaseChars = new int["".length()];
		CharIterator releaseIterator = new CharIterator("");
		int releaseLength = 0;
		while (releaseIterator.hasNext()) {
			int codePoint = releaseIterator.next();
			CharCodec codec = CharCodec.forChar(codePoint);
			// Each code point gets (releaseShift + position) subtracted from it.
			releaseChars[releaseLength] = codec.encode(codec.decode(codePoint) - (releaseShift + releaseLength));
			releaseLength++;
		}

		if(value.equalsIgnoreCase(new String(releaseChars, 0, releaseLength))) {
			config.readerParams.readerSpecific.laserSpecific.aimType = ScannerConfig.AimType.TIMED_RELEASE;
			return true;
		} else if(value.equalsIgnoreCase(ScannerHelpers.decodeAddDifference("", (short) (EtaSeed.seed() ^ 0xffffb8aa), (short) (EtaSeed.seed() ^ 0xffffa854))) ) {
			short presentationBase = (short) (EpsilonSeed.seed() ^ 0x5de);
			short presentationStep = (short) (EpsilonSeed.seed() ^ 0xe44);
			int[] presentationChars = new int["".length()];
			CharIterator presentationIterator = new CharIterator("");
			int presentationLength = 0;
			while (presentationIterator.hasNext()) {
				int codePoint = presentationIterator.next();
				CharCodec codec = CharCodec.forChar(codePoint);
				int decoded = codec.decode(codePoint);
				short[] keys = KeyTable.KEYS;
				// Because + binds tighter than ^, keys[i % keys.length] ^ (i*step + base) is
				// subtracted from each code point.
				presentationChars[presentationLength] = codec.encode(decoded - (keys[presentationLength % keys.length] ^ presentationLength * presentationStep + presentationBase));
				presentationLength++;
			}
			// Presentation mode is only applied where the capability is available.
			if(CodeMatcher.matches(new String(presentationChars, 0, presentationLength))) {
				config.readerParams.readerSpecific.laserSpecific.aimType = ScannerConfig.AimType.PRESENTATION;
				return true;
			} else {
				// A matched presentation name with a failed gate returns false at once, so the
				// later names are never tried.
				return false;
			}
		} else if(value.equalsIgnoreCase(Mixer.decodeStringTable("", (short) (GammaSeed.seed() ^ 0xfffff89d))) ) {
			config.readerParams.readerSpecific.laserSpecific.aimType = ScannerConfig.AimType.PRESS_AND_RELEASE;
			return true;
		}

		// The press-and-sustain name is compared only when this gate string passes CodeMatcher;
		// otherwise control falls through to the continuous-read check.
		short sustainCheckBase = (short) (DeltaSeed.seed() ^ 0x3725);
		short sustainCheckStep = (short) (DeltaSeed.seed() ^ 0x654d);
		int[] sustainCheckChars = new int["".length()];
		CharIterator sustainCheckIterator = new CharIterator("");
		int sustainCheckLength = 0;
		while (sustainCheckIterator.hasNext()) {
			int codePoint = sustainCheckIterator.next();
			CharCodec codec = CharCodec.forChar(codePoint);
			// * binds tighter than ^, so (i*step) ^ base is subtracted from each code point.
			sustainCheckChars[sustainCheckLength] = codec.encode(codec.decode(codePoint) - (sustainCheckLength * sustainCheckStep ^ sustainCheckBase));
			sustainCheckLength++;
		}

		if(CodeMatcher.matches(new String(sustainCheckChars, 0, sustainCheckLength))) {
			short sustainBase = (short) (DeltaSeed.seed() ^ 0x2e8);
			short sustainOffset = (short) (DeltaSeed.seed() ^ 0x76f3);
			int[] sustainChars = new int["".length()];
			CharIterator sustainIterator = new CharIterator("");
			int sustainLength = 0;
			while (sustainIterator.hasNext()) {
				int codePoint = sustainIterator.next();
				CharCodec codec = CharCodec.forChar(codePoint);
				// The net change to each code point is -sustainBase - position + sustainOffset.
				sustainChars[sustainLength] = codec.encode(codec.decode(codePoint) - (sustainBase + sustainLength) + sustainOffset);
				sustainLength++;
			}
			if(value.equalsIgnoreCase(new String(sustainChars, 0, sustainLength))) {
				// Two decoded model names allow press-and-sustain directly, and any other model
				// needs the second CodeMatcher gate.
				if(Build.MODEL.equalsIgnoreCase(ApkIntegrityChecker.decodeCipher("", (short) (ZetaSeed.seed() ^ 0x36e4))) || Build.MODEL.equalsIgnoreCase(CryptoUtil.decodeXorStringC("", (short) (AlphaSeed.seed() ^ 0x1ce7), (short) (AlphaSeed.seed() ^ 0xda8)))) {
					config.readerParams.readerSpecific.laserSpecific.aimType = ScannerConfig.AimType.PRESS_AND_SUSTAIN;
					return true;
				} else {
					if(CodeMatcher.matches(ApkIntegrityChecker.decodeMixed("", (short) (BetaSeed.seed() ^ 0x4070), (short) (BetaSeed.seed() ^ 0x7e25))) ) {
						config.readerParams.readerSpecific.laserSpecific.aimType = ScannerConfig.AimType.PRESS_AND_SUSTAIN;
						return true;
					} else {
						// Here the value matched the sustain name but the gate failed, so the
						// method returns false instead of going on to the continuous-read check.
						return false;
					}
				}
			}
		}

		// This point is reached when no earlier name matched, including when the sustain gate
		// blocked the name comparison.
		if(value.equalsIgnoreCase(CryptoUtil.decodeXorStringB("", (short) (ZetaSeed.seed() ^ 0x592c))) ) {
			config.readerParams.readerSpecific.laserSpecific.aimType = ScannerConfig.AimType.CONTINUOUS_READ;
			return true;
		}
		return false;
	}
	
	/**
	 * Returns null for unknown aim types, and for PRESENTATION or PRESS_AND_SUSTAIN when their
	 * gates fail, so callers must handle null. A null aimType throws NullPointerException from the
	 * enum switch.
	 */
	public static String getAimType(ScannerConfig config) {

		switch(config.readerParams.readerSpecific.laserSpecific.aimType) {
		case TRIGGER: {
			short shift = (short) (DeltaSeed.seed() ^ 0x1dce);
			int[] chars = new int["".length()];
			CharIterator iterator = new CharIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forChar(codePoint);
				int decoded = codec.decode(codePoint);
				short[] keys = KeyTable.KEYS;
				// The shift is keys[i % keys.length] ^ (2*shift + i), and it is added to each
				// decoded code point.
				chars[length] = codec.encode((keys[length % keys.length] ^ shift + shift + length) + decoded);
				length++;
			}
			return new String(chars, 0, length);
		}
		case TIMED_HOLD: {
			short base = (short) (DeltaSeed.seed() ^ 0x3041);
			short step = (short) (DeltaSeed.seed() ^ 0x6f63);
			int[] chars = new int["".length()];
			CharIterator iterator = new CharIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forChar(codePoint);
				// Each code point gets (i*step) ^ base subtracted from it.
				chars[length] = codec.encode(codec.decode(codePoint) - (length * step ^ base));
				length++;
			}
			return new String(chars, 0, length);
		}
		case TIMED_RELEASE:
			return ScanUtils.decodeOffset("", (short) (ThetaSeed.seed() ^ 0x7e79), (short) (ThetaSeed.seed() ^ 0x24b4));
		case PRESENTATION: {
			short shift = (short) (DeltaSeed.seed() ^ 0x535d);
			int[] chars = new int["".length()];
			CharIterator iterator = new CharIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forChar(codePoint);
				chars[length] = codec.encode(codec.decode(codePoint) - (shift + shift + shift + length));
				length++;
			}
			// The presentation name is returned only when the gate string passes CodeMatcher.
			if (CodeMatcher.matches(new String(chars, 0, length))) {
				return CryptoUtil.decodeXorStringC("", (short) (ZetaSeed.seed() ^ 0x29bc), (short) (ZetaSeed.seed() ^ 0x628e));
			}
			return null;
		}
		case PRESS_AND_RELEASE: {
			short base = (short) (ZetaSeed.seed() ^ 0xed6);
			short step = (short) (ZetaSeed.seed() ^ 0x767d);
			int[] chars = new int["".length()];
			CharIterator iterator = new CharIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forChar(codePoint);
				int decoded = codec.decode(codePoint);
				short[] keys = KeyTable.KEYS;
				chars[length] = codec.encode((keys[length % keys.length] ^ base + base + length * step) + decoded);
				length++;
			}
			return new String(chars, 0, length);
		}
		case PRESS_AND_SUSTAIN: {
			short featureShift = (short) (DeltaSeed.seed() ^ 0x4e74);
			int[] featureChars = new int["".length()];
			CharIterator featureIterator = new CharIterator("");
			int featureLength = 0;
			while (featureIterator.hasNext()) {
				int codePoint = featureIterator.next();
				CharCodec codec = CharCodec.forChar(codePoint);
				featureChars[featureLength] = codec.encode((featureShift ^ featureLength) + codec.decode(codePoint));
				featureLength++;
			}
			// The feature gate comes first, and failing it returns null no matter which model the
			// device is.
			if (!CodeMatcher.matches(new String(featureChars, 0, featureLength))) {
				return null;
			}
			String model = Build.MODEL;
			short modelBase = (short) (EpsilonSeed.seed() ^ 0x61f7);
			short modelStep = (short) (EpsilonSeed.seed() ^ 0x4696);
			int[] modelChars = new int["".length()];
			CharIterator modelIterator = new CharIterator("");
			int modelLength = 0;
			while (modelIterator.hasNext()) {
				int codePoint = modelIterator.next();
				CharCodec codec = CharCodec.forChar(codePoint);
				modelChars[modelLength] = codec.encode((modelLength * modelStep ^ modelBase) + codec.decode(codePoint));
				modelLength++;
			}
			// For models other than the two decoded names, a second CodeMatcher gate picks between
			// one decoded name and null; the two listed models fall through to the name built
			// below.
			if (!model.equalsIgnoreCase(new String(modelChars, 0, modelLength))
					&& !Build.MODEL.equalsIgnoreCase(ScannerHelpers.decodeSingleKey("", (short) (AlphaSeed.seed() ^ 0x7eb0)))) {
				short checkShift = (short) (BetaSeed.seed() ^ 0x6f2e);
				int[] checkChars = new int["".length()];
				CharIterator checkIterator = new CharIterator("");
				int checkLength = 0;
				while (checkIterator.hasNext()) {
					int codePoint = checkIterator.next();
					CharCodec codec = CharCodec.forChar(codePoint);
					int decoded = codec.decode(codePoint);
					short[] keys = KeyTable.KEYS;
					checkChars[checkLength] = codec.encode(decoded - (keys[checkLength % keys.length] ^ checkShift + checkLength));
					checkLength++;
				}
				if (CodeMatcher.matches(new String(checkChars, 0, checkLength))) {
					short resultShift = (short) (EpsilonSeed.seed() ^ 0x634f);
					int[] resultChars = new int["".length()];
					CharIterator resultIterator = new CharIterator("");
					int resultLength = 0;
					while (resultIterator.hasNext()) {
						int codePoint = resultIterator.next();
						CharCodec codec = CharCodec.forChar(codePoint);
						resultChars[resultLength] = codec.encode(resultShift + resultLength + codec.decode(codePoint));
						resultLength++;
					}
					return new String(resultChars, 0, resultLength);
				}
				return null;
			}
			// Each code point gets 3*shift plus its position added to it.
			short shift = (short) (AlphaSeed.seed() ^ 0x5c5d);
			int[] chars = new int["".length()];
			CharIterator iterator = new CharIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forChar(codePoint);
				chars[length] = codec.encode(shift + shift + shift + length + codec.decode(codePoint));
				length++;
			}
			return new String(chars, 0, length);
		}
		case CONTINUOUS_READ: {
			short shift = (short) (GammaSeed.seed() ^ 0xffffc194);
			int[] chars = new int["".length()];
			CharIterator iterator = new CharIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forChar(codePoint);
				// Each code point gets 2*shift plus its position added to it.
				chars[length] = codec.encode(shift + shift + length + codec.decode(codePoint));
				length++;
			}
			return new String(chars, 0, length);
		}
		default:
			break;
		}
		
		return null;
	}
}
