/*
 * Matcher that accepts an element whose index equals the stored code, ignoring the root argument.
 * toString renders that code through a format pattern rebuilt at runtime.
 */
package app.scanner;

public final class IndexEvaluator
  extends CodedValue
{
  public IndexEvaluator(int code)
  {
    super(code);
  }
  
  @Override
  public boolean matches(ElementNode root, ElementNode element)
  {
    // Exact comparison: code 2 matches only an element whose getIndex() returns 2.
    return element.getIndex() == this.code;
  }
  
  @Override
  public String toString()
  {
    // the format pattern is stored encoded and decoded at runtime
    short key = (short) (SeedProvider.getSeed() ^ 0x2eec);
    short step = (short) (SeedProvider.getSeed() ^ 0x3e5a);
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int length = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec codec = CharCodec.forChar(codePoint);
      // Each character is shifted down by key plus position and up by step, so the net shift is
      // step - key - i.
      codes[length] = codec.fromCode(codec.toCode(codePoint) - (key + length) + step);
      length++;
    }
    // The rebuilt pattern is applied with the code boxed as its single argument.
    return String.format(new String(codes, 0, length), new Object[] { Integer.valueOf(this.code) });
  }
}
