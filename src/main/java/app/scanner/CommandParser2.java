/*
 * A TitledItem whose title is rebuilt from a keyed decoding loop on every getTitle call and
 * returned in lower case. A PREFIX string is decoded once when the class loads. getHandler always
 * reports the default kind.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class CommandParser2 extends TitledItem {
   public static final String PREFIX;


   static {
      // The seed value is combined with a fixed constant to form the key passed to the decoder.
      int key = XorShiftRandom.getSeedInt() ^ (0x254fc40 ^ 0xaa91c041);
      PREFIX = CryptoUtil.decodeXorStringB("", (short)(RandomSource2.getSeedValue() ^ key));
   }

   public CommandParser2() {
      new HashMap<>();
   }

   @Override
   public String getTitle() {
      StringBuilder builder = new StringBuilder();
      // Lowercasing with a fixed English locale keeps the result independent of the device's
      // default locale, where rules such as Turkish dotted i would change letters.
      Locale locale = Locale.ENGLISH;
      short key = (short)(XorKeyD.getKey() ^ 31901);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;

      // decode the obfuscated title
      while(cursor.hasNext()) {
         int code = cursor.nextChar();
         CharKind kind = CharKind.kindOf(code);
         // Each character is shifted by three times the key plus its position, so identical input
         // characters at different positions decode differently.
         decoded[index] = kind.encode(key + key + key + index + kind.decode(code));
         index++;
      }

      return builder.append(new String(decoded, 0, index).toLowerCase(locale)).toString();
   }

   @Override
   public Kind2 getHandler() {
      return Kind2.DEFAULT_KIND;
   }

   @Override
   public void setTitle(String text) {
      short key = (short)(MersenneTwister.nextInt() ^ -29924);
      short factor = (short)(MersenneTwister.nextInt() ^ -25569);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;

      // decode the obfuscated separator
      while(cursor.hasNext()) {
         int code = cursor.nextChar();
         CharKind kind = CharKind.kindOf(code);
         // Here the shift for position i is (i * factor) XOR key; multiplication binds tighter
         // than XOR, so the product is formed first.
         decoded[index] = kind.encode((index * factor ^ key) + kind.decode(code));
         index++;
      }

      text.split(new String(decoded, 0, index))[0].split(ScannerHelpers.decodeXorIndex("", (short)(MersenneTwister.nextInt() ^ -19944)));
   }
}
