/*
 * Maps each ModeType2 ordinal to a number: PRIMARY to 1, SECONDARY to 2, and every other mode to
 * 0.
 */
package app.scanner;

public class ModeIndexTable {
	public static final int ordinals[] = new int[ModeType2.values().length];
  static {
    try { ordinals[ModeType2.PRIMARY.ordinal()] = 1; } catch (NoSuchFieldError e) {}
    try { ordinals[ModeType2.SECONDARY.ordinal()] = 2; } catch (NoSuchFieldError e) {}
  }
}
