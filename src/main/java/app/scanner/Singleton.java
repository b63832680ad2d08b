package app.scanner;

/**
 * Shared exception thrown when a barcode was found but its checksum failed.
 */
public final class Singleton extends LookupException {

   public static final Singleton INSTANCE = new Singleton();

   public static Singleton getInstance() {
      return INSTANCE;
   }
}
