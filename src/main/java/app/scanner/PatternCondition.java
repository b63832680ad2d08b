/*
 * Matches an element when it has the attribute named by key and the regex finds a match anywhere
 * in that attribute's value.
 */
package app.scanner;

import java.util.regex.Pattern;

public final class PatternCondition
  extends Comparer
{
  public String key;
  public Pattern pattern;
  
  public PatternCondition(String name, Pattern regex)
  {
    // The name is normalized once here, so every lookup uses the trimmed lower-case form.
    this.key = TextNormalizer.trimLowerCase(name);
    this.pattern = regex;
  }
  
  @Override
  public boolean matches(ElementNode root, ElementNode element)
  {
    // find accepts a match on any part of the value, and the root argument is not consulted.
    return (element.hasAttribute(key)) && (pattern.matcher(element.getAttribute(key)).find());
  }
  
  @Override
  public String toString()
  {
    short mask = (short)(MersenneTwister.nextInt() ^ 0xFFFF9767);
    short shift = (short)(MersenneTwister.nextInt() ^ 0xFFFFEDE2);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext())
    {
      int ch = cursor.nextChar();
      CharKind kind = CharKind.kindOf(ch);
      codes[index] = kind.encode(kind.decode(ch) - (mask + index) + shift);
      index++;
    }
    // The computed format text receives key and the pattern's source as its two arguments.
    return String.format(new String(codes, 0, index), new Object[] { key, pattern.toString() });
  }
}
