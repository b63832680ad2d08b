/*
 * Turns text into a boolean: a null input gives true, and any text other than "true" in any letter
 * case gives false.
 */
package app.scanner;

public class BooleanParser
  extends BooleanParser3
{
  public static boolean parseBoolOrDefault(String text)
  {
    boolean bool = true;
    if (text != null) {
      bool = Boolean.valueOf(text).booleanValue();
    }
    return bool;
  }
}
