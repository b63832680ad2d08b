/*
 * Tries a list of barcode readers in order and returns the first result. setHints rebuilds that
 * list from a hint table, where the StateFlag.Gamma entry holds the wanted formats and the
 * presence of StateFlag.Delta means try harder. decode and decodeWithHints rebuild the list on
 * every call. decodeWithDefaults keeps the current list and builds a default one only when none
 * exists yet.
 */
package app.scanner;

import java.util.Hashtable;
import java.util.Vector;

public final class MultiFormatDecoder implements BarcodeReader2 {

	public Hashtable hints;

  public Vector readers;
 
  @Override
  public Payload decode(BitmapWrapper image)
      throws NoMatchException {
    setHints(null);
    return tryReaders(image);
  }
  
  @Override
  public Payload decodeWithHints(BitmapWrapper image, Hashtable hints)
      throws NoMatchException {
    setHints(hints);
    return tryReaders(image);
  }
  
  private Payload tryReaders(BitmapWrapper image) throws NoMatchException { 

    int size = readers.size();
    for (int current = 0; current < size; current++) {
      BarcodeReader2 reader = (BarcodeReader2) readers.elementAt(current);
      try {
        // Only a LookupException moves on to the next reader. Any other exception leaves this loop
        // at once.
        return reader.decodeWithHints(image, hints);
      } catch (final LookupException re) {
        // try the next reader
      }
    }

  
    // Reached when every reader failed with a LookupException.
    throw NoMatchException.getInstance();
  }

  public Payload decodeWithDefaults(BitmapWrapper image) throws NoMatchException {
  
    // readers stays null until setHints has run once. After that, the list from the last hints is
    // reused.
    if (readers == null) setHints(null);
    
    return tryReaders(image);
  }

  
  public void setHints(Hashtable hints) {

    this.hints = hints;

    boolean tryHarder = hints != null && hints.containsKey(StateFlag.Delta);

    Vector possibleFormats =
        hints == null ? null : (Vector) hints.get(StateFlag.Gamma);

    readers = new Vector();


    if (possibleFormats != null) {
      boolean addOneDReader =
        possibleFormats.contains(BarcodeFormats.UPC_A) 
        || possibleFormats.contains(BarcodeFormats.UPC_E)
        || possibleFormats.contains(BarcodeFormats.entry6) 
        || possibleFormats.contains(BarcodeFormats.EAN_8) 
        || possibleFormats.contains(BarcodeFormats.CODE_93) 
        || possibleFormats.contains(BarcodeFormats.CODABAR) 
        || possibleFormats.contains(BarcodeFormats.entry8) 
        || possibleFormats.contains(BarcodeFormats.entry12) 
        || possibleFormats.contains(BarcodeFormats.RSS_14) 
        || possibleFormats.contains(BarcodeFormats.RSS_EXPANDED);

   
      // The one-dimensional reader goes first normally, but when trying harder it goes last, after
      // the 2D readers. The check at the end of this block adds it there.
      if (addOneDReader && !tryHarder) {
        readers.addElement(new OneDReader(hints));
      }
      if (possibleFormats.contains(BarcodeFormats.entry1)) {
        readers.addElement(new QrCodeReader());
      }
      if (possibleFormats.contains(BarcodeFormats.entry2)) {
        readers.addElement(new DataMatrixReader());
      }
      if (possibleFormats.contains(BarcodeFormats.PDF_417)) {
        readers.addElement(new MatrixBarcodeReader());
      }
     
      if (addOneDReader && tryHarder) {
        readers.addElement(new OneDReader(hints));
      }
    }
    // An empty list results when there are no hints, no format list, or no format in the list
    // matching a reader. The default then includes the 1D, QR and Data Matrix readers, but not the
    // PDF 417 reader.
    if (readers.isEmpty()) {
      if (!tryHarder) {
        readers.addElement(new OneDReader(hints));
      }
      readers.addElement(new QrCodeReader());
      readers.addElement(new DataMatrixReader());

      if (tryHarder) {
        readers.addElement(new OneDReader(hints));
      }
    }
  }

  @Override
  public void reset() {
    // Needs a list built by setHints beforehand, since readers is null until then.
    int size = readers.size();
    for (int i = 0; i < size; i++) {
      BarcodeReader2 reader = (BarcodeReader2) readers.elementAt(i);
      reader.reset();
    }
  }

}
