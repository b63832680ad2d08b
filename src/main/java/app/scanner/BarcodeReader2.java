package app.scanner;

import java.util.Hashtable;

/**
 * Implementations of this interface decode barcodes from an image.
 */
public interface BarcodeReader2 {

  /**
   * Locates and decodes a barcode in some format within an image.
   *
   * @param image image of barcode to decode
   * @return the decoded result
   */
  Payload decode(BitmapWrapper image) throws NoMatchException, Singleton, SharedInstance;

  /**
   * Locates and decodes a barcode, taking the given hints into account.
   */
  Payload decodeWithHints(BitmapWrapper image, Hashtable hints) 
      throws NoMatchException, Singleton, SharedInstance;

  /**
   * Resets any internal state the implementation has after a decode, to prepare it
   * for reuse.
   */
  void reset();

}
