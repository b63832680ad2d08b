package app.scanner;

/**
 * Shared exception thrown when no barcode pattern was found in a row or image.
 */
public final class NotFoundException extends NoMatchException {

   public static final NotFoundException INSTANCE = new NotFoundException();

   public static NotFoundException getInstance() {
      return INSTANCE;
   }
}
