package app.scanner;

/**
 * Shared exception thrown when none of the readers could decode a row.
 */
public final class NoMatchException extends LookupException {

   public static final NoMatchException INSTANCE = new NoMatchException();

   public static NoMatchException getInstance() {
      return INSTANCE;
   }
}
