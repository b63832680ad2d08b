package app.scanner;

import java.io.IOException;

public class TextElement extends Child {
  
  public TextElement(String data) {
    super(data);
  }
  
  @Override
  public String openTag() {
    return StringUnscrambler.revealWithKeys("", (short) (QuaternarySeed.value() ^ 0x77a1), (short) (QuaternarySeed.value() ^ 0xf64));
  }
  
  @Override
  public String closeTag() {
    return getText();
  }
  
  @Override
  public void writeTo(final Appendable accum, int depth,
      OutputSettings out) throws IOException {
    short seed = (short) (QuaternarySeed.value() ^ 0x6841);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      codes[index] = charKind.encode(charKind.decode(codePoint) - (seed + index));
      index++;
    }
    accum.append(new String(codes, 0, index)).append(getText());
  }
  
  @Override
  public void write(final Appendable accum, int depth,
      OutputSettings out) {
    short seed = (short) (QuinarySeed.value() ^ 0x7dfa);
    short seed1 = (short) (QuinarySeed.value() ^ 0x44a5);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      codes[index] = charKind.encode(seed + index + charKind.decode(codePoint) - seed1);
      index++;
    }
    final String data = new String(codes, 0, index);
    try {
      accum.append(data);
    } catch (IOException e) {
      throw new IoRuntimeException(e);
    }
  }
  
  @Override
  public TextElement clone() {
    return (TextElement) super.clone();
  }
}
