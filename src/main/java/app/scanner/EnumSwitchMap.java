/*
 * Holds one int per ApplicationMode ordinal: ADVANCED maps to 1, FUZZY to 2, and every other
 * constant to 0.
 */
package app.scanner;

// Ordinal lookup table used by switches over ApplicationMode.
public class EnumSwitchMap {

	public static final int[] $SwitchMap$scanner$ApplicationMode = new int[ApplicationMode.values().length];

	static {
		// A NoSuchFieldError leaves that slot at 0 instead of failing class loading.
		try {
			$SwitchMap$scanner$ApplicationMode[ApplicationMode.ADVANCED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$scanner$ApplicationMode[ApplicationMode.FUZZY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
