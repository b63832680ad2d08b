/*
 * Returns the character at index 14 of a TextBuffer's backing array.
 */
package app.scanner;

public class CharExtractor {
   public static char extractChar(TextBuffer buffer) {
      return buffer.getBuffer()[14];
   }
}
