/*
 * Lowercases text in the English locale, treats null as an empty string, and can also trim.
 */
package app.scanner;

import java.util.Locale;

public final class TextNormalizer {
   /**
    * With keepWhitespace true the text is only lowercased; with false it is also trimmed, so " AbC
    * " becomes "abc".
    */
   public static String normalize(String text, boolean keepWhitespace) {
      String result;
      if (keepWhitespace) {
         result = toLowerCaseSafe(text);
      } else {
         result = trimLowerCase(text);
      }

      return result;
   }

   public static String toLowerCaseSafe(String text) {
      Locale locale = Locale.ENGLISH;
      String result;
      if (text != null) {
         result = text.toLowerCase(locale);
      } else {
         result = "";
      }

      return result;
   }

   public static String trimLowerCase(String text) {
      return toLowerCaseSafe(text).trim();
   }
}
