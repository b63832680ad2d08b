/*
 * Builds an ordered list of row readers from the format hints and then decodes a row by trying
 * each reader until one succeeds. The row patterns are computed once, before any reader runs, and
 * every reader gets the same array. A result in the first format that starts with '0' can be
 * rewritten as the second format. reset is passed on to every reader in the list.
 */
package app.scanner;

import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>Tries each of its row readers in turn and returns the first result.</p>
 */
public final class MultiFormatBarcodeReader extends AbstractReader {

   public final Vector readers;

   public MultiFormatBarcodeReader(Hashtable hints) {
      // Null hints, or hints without this key, leave possibleFormats null and lead to the default
      // reader set.
      Vector possibleFormats = hints == null ? null : (Vector)hints.get(StateFlag.Gamma);
      readers = new Vector();
      if (possibleFormats != null) {
         // Because of the else-if, ReaderTypeB is added only when the format list names UPC_A but
         // not entry6; when entry6 is present, DigitRowReader is used alone for both.
         if (possibleFormats.contains(NamedConstant.entry6)) {
            readers.addElement(new DigitRowReader());
         } else if (possibleFormats.contains(NamedConstant.UPC_A)) {
            readers.addElement(new ReaderTypeB());
         }
         if (possibleFormats.contains(NamedConstant.EAN_8)) {
            readers.addElement(new UpcEanExtensionReader());
         }
         if (possibleFormats.contains(NamedConstant.UPC_E)) {
            readers.addElement(new UpcEReader());
         }
      }
      // Runs when no hint matched, and also when the hints are missing, so the reader never ends
      // up with an empty list.
      if (readers.isEmpty()) {
         readers.addElement(new DigitRowReader());
         readers.addElement(new UpcEanExtensionReader());
         readers.addElement(new UpcEReader());
      }
   }

   @Override
   public Payload decodeRow(int rowNumber, BitArray row, Hashtable hints)
           throws NoMatchException {
      // The row patterns are computed once and shared by all readers
      int[] startGuardPattern = PatternTable.rowPatterns(row);

      int max = readers.size();
      for (int i = 0; i < max; i++) {
         // Each element must be a PatternTable here and a BarcodeReader2 in reset, so every reader
         // added above has to be both.
         PatternTable PatternTable = (PatternTable)readers.elementAt(i);
         Payload result;
         try {
            result = PatternTable.decodePatterns(rowNumber, row, startGuardPattern, hints);
         } catch (LookupException ale) {
            // A reader that cannot decode the row is skipped and the next one is tried.
            continue;
         }
         // A result of the first format starting with '0' is reported as the second
         // format without that digit, unless the hints leave the second format out.
         if (NamedConstant.entry6.equals(result.getKind()) && result.getName().charAt(0) == '0') {
            Vector possibleFormats = hints == null ? null : (Vector)hints.get(StateFlag.Gamma);
            // Null hints or a null format list count as allowing the conversion.
            boolean ean13MayBeUPCA =
                    possibleFormats == null || possibleFormats.contains(NamedConstant.UPC_A);
            if (ean13MayBeUPCA) {
               String name13 = result.getName();
               // For example "0123456789012" becomes "123456789012"; the parts are kept and no raw
               // bytes are passed on.
               result = new Payload(name13.substring(1), null, result.getParts(), NamedConstant.UPC_A);
            }
         }

         return result;
      }

      // Reached only when every reader has failed; the same shared exception object is thrown each
      // time.
      throw NoMatchException.getInstance();
   }

   @Override
   public void reset() {
      int max = readers.size();
      for (int i = 0; i < max; i++) {
         BarcodeReader2 reader = (BarcodeReader2)readers.elementAt(i);
         reader.reset();
      }
   }

}
