/*
 * Maps each Mode ordinal to a case number: PRIMARY to 1, SECONDARY to 2, any other mode to 0.
 */
package app.scanner;

public class ModeSwitchMap {
   public static final int[] modeIndex = new int[Mode.values().length];

   static {
      try {
         modeIndex[Mode.PRIMARY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         modeIndex[Mode.SECONDARY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
   }
}
