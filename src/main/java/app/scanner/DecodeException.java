package app.scanner;

/**
 * A checked exception for decoding failures, with an optional message.
 */
public class DecodeException extends Exception {

  public static final long serialVersionUID = -2666725483542273634L;

  public DecodeException() {
  }

  public DecodeException(String message) {
    super(message);
  }

}
