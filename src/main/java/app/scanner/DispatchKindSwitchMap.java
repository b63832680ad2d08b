/*
 * Maps the ordinal of each listed DispatchKind constant to a fixed case number from 1 to 11 for
 * switch statements. Ordinals of constants not listed stay 0.
 */
package app.scanner;

public class DispatchKindSwitchMap {
	
	// case numbers of DispatchKind constants for switch statements
	public static final int[] SWITCH_MAP = new int[DispatchKind.values().length];

	static {
		// Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
		// only for that entry. Its slot stays 0 and the remaining slots are still filled.
		try {
			SWITCH_MAP[DispatchKind.FIRST.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[DispatchKind.SECOND.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[DispatchKind.THIRD.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[DispatchKind.FOURTH.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[DispatchKind.FIFTH.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[DispatchKind.SIXTH.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[DispatchKind.SEVENTH.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[DispatchKind.EIGHTH.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[DispatchKind.NINTH.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[DispatchKind.TENTH.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			SWITCH_MAP[DispatchKind.ELEVENTH.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
	}
}
