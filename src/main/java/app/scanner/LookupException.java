package app.scanner;

/**
 * Base of the exceptions a barcode reader throws when an image gives no result.
 */
public abstract class LookupException extends Exception {
}
