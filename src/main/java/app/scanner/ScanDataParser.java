/*
 * TitledItem subclass whose handler is Kind2.JG and whose title is a decoded string lowercased in
 * the English locale. BASE_TAG is computed once in the static initializer by shifting the
 * characters read from a cursor by a key plus each one's index.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class ScanDataParser extends TitledItem {
   public static final String BASE_TAG;

   static {
      int mask = KeySupplier.getKey() ^ (0x3324b46a ^ 0x9be1af42);
      // The key mixes KeySupplier's key, a constant mask and RandomSource2's seed value, so
      // BASE_TAG depends on those suppliers at class initialization.
      short key = (short)(RandomSource2.getSeedValue() ^ mask);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;

      while (cursor.hasNext()) {
         int ch = cursor.nextChar();
         CharKind kind = CharKind.kindOf(ch);
         codePoints[index] = kind.encode(kind.decode(ch) - (key + index));
         ++index;
      }

      BASE_TAG = new String(codePoints, 0, index);
   }

   public ScanDataParser() {
      new HashMap<>();
   }

   @Override
   public Kind2 getHandler() {
      return Kind2.JG;
   }

   @Override
   public String getTitle() {
      // Locale.ENGLISH keeps the lowercasing independent of the device locale, for example
      // avoiding the Turkish dotless i.
      Locale locale = Locale.ENGLISH;
      return "" + Mixer.decodeStringTable("", (short)(SeedSource.getSeedInt() ^ 9222)).toLowerCase(locale);
   }

   @Override
   public void setTitle(String title) {
      // String.split takes a regular expression, so the decoded separator is matched as a pattern.
      // Index 0 is the text before the first match, or the whole text when there is no match.
      title = title.split(ScannerHelpers.decodeAddDifference("", (short)(RandomSource2.getSeedValue() ^ 7138), (short)(RandomSource2.getSeedValue() ^ 7270)))[0];
      short key = (short)(MersenneTwister.nextInt() ^ -20086);
      short step = (short)(MersenneTwister.nextInt() ^ -15231);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;

      while(cursor.hasNext()) {
         int ch = cursor.nextChar();
         CharKind kind = CharKind.kindOf(ch);
         int decoded = kind.decode(ch);
         short[] keys = KeyTable.keys;
         codePoints[index] = kind.encode(decoded - (keys[index % keys.length] ^ index * step + key));
         ++index;
      }

      title.split(new String(codePoints, 0, index));
   }
}
