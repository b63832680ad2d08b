/*
 * Judges whether bytes look like plain text and converts them to a trimmed string. DEFAULT_TEXT is
 * decoded once, when the class loads.
 */
package app.scanner;

public class TextChecker implements TextValidator {
   public final static String DEFAULT_TEXT;
   static {
      int seed = XorShiftRandom.getSeedInt();
      DEFAULT_TEXT = Mixer.decodeStringKey("", (short)(seed ^ (0x28d7ca0a ^ 0x7064cd89 ^ 0x58b34d65)));
   };

   @Override
   public boolean isPrintable(byte[] data) {
      // An empty array skips the loop and counts as printable.
      int length = data.length;
      boolean printable = true;

      for (int i = 0; i < length && printable; i++) {
         // Accepts printable ASCII from 32 to 126, whitespace and NUL. Bytes of 128 and above are
         // negative here and so fail.
         if ((data[i] >= 32 && data[i] <= 126) || Character.isWhitespace((char)data[i]) || data[i] == 0) {
            printable = true;
         } else {
            printable = false;
         }
      }

      return printable;
   }

   @Override
   public String toText(byte[] data) {
      String text = "";
      if (data.length > 0) {
         // Decodes with the platform default charset and trims the ends; an empty array returns
         // "".
         text = new String(data).trim();
      }

      return text;
   }
}
