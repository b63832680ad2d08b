package app.scanner;

/**
 * Shared exception thrown when a barcode was found but its content does not follow the format:
 * SharedInstance under the name its callers use.
 */
public final class FormatException2 extends SharedInstance {

   public static final FormatException2 INSTANCE = new FormatException2();

   public static FormatException2 getInstance() {
      return INSTANCE;
   }

   public static FormatException2 create() {
      return INSTANCE;
   }
}
