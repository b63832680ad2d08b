/*
 * Represents a node that holds a string value, a bracketed flag and attributes. It renders its
 * markup as a head string, an opening, the value, the attributes, a closing and a tail, all
 * written from outerHtmlHead. The opening and closing depend on bracketed. Every fixed text is
 * built at run time, either by a helper call or by a loop that walks a source string with
 * CharCursor and moves each character code through CharCodec by a key that combines a mask value
 * with the character's position. formatText renders only the attributes, using the same helper as
 * outerHtmlHead.
 */
package app.scanner;

import java.io.IOException;

public class KeyValueItem extends LazyValueNode {

  /**
   * Chooses which opening and closing texts outerHtmlHead writes around the value and attributes.
   */
  public final boolean bracketed;

  public KeyValueItem(String value, boolean bracketed) {
    // The value is checked before it is stored.
    Preconditions2.checkNotNull(value);
    this.value = value;
    this.bracketed = bracketed;
  }

  @Override
  public String nodeName() {
    // The key is TextMask.value() XOR a constant, cut to a short. Each character code is then
    // lowered by twice the key plus its index; for index 2 the shift is key + key + 2.
    short key = (short) (TextMask.value() ^ 0x4879);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int length = 0;
    while (cursor.hasNext()) {
      int ch = cursor.next();
      CharCodec codec = CharCodec.of(ch);
      codes[length] = codec.fromCode(codec.toCode(ch) - (key + key + length));
      length++;
    }
    return new String(codes, 0, length);
  }

  public String getValue2() {
    return getValue();
  }

  /**
   * The IOException is wrapped in an unchecked exception so that callers need no throws clause.
   * trim removes the leading space that appendItems writes before the first attribute.
   */
  public String formatText() {
    StringBuilder accum = StringUtil.borrowBuilder();
    try {
      appendItems(accum, new OutputSettings());
    } catch (IOException e) {
      throw new ReaderRuntimeException(e);
    }

    return StringUtil.releaseBuilder(accum).trim();
  }

  private void appendItems(Appendable accum, OutputSettings out) throws IOException {
    for (Attribute2 attribute : attributes()) {
      // The attribute whose key equals nodeName() is left out of the output. nodeName() is rebuilt
      // on each pass of the loop.
      if (!attribute.getKey().equals(nodeName())) {
        accum.append(' ');
        attribute.appendHtml(accum, out);
      }
    }
  }

  @Override
  public void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
    short headBase = (short) (BaseMask.value() ^ 0x4ff8);
    short headOffset = (short) (BaseMask.value() ^ 0x2078);
    int[] headCodes = new int["".length()];
    CharCursor headCursor = new CharCursor("");
    int headLength = 0;
    while (headCursor.hasNext()) {
      int ch = headCursor.next();
      CharCodec codec = CharCodec.of(ch);
      // Each head character is lowered by (headBase + index) and then by headOffset.
      headCodes[headLength] = codec.fromCode(codec.toCode(ch) - (headBase + headLength) - headOffset);
      headLength++;
    }

    String opening;
    if (bracketed) {
      opening = StringShifter.shift("", (short) (TextMask.value() ^ 0x3f55));
    } else {
      short openingKey = (short) (EntryMask.value() ^ 0xfffff841);
      int[] openingCodes = new int["".length()];
      CharCursor openingCursor = new CharCursor("");
      int openingLength = 0;
      while (openingCursor.hasNext()) {
        int ch = openingCursor.next();
        CharCodec codec = CharCodec.of(ch);
        openingCodes[openingLength] = codec.fromCode(
            (KeyTable.KEYS[openingLength % KeyTable.KEYS.length] ^ openingKey + openingKey + openingLength) + codec.toCode(ch));
        openingLength++;
      }
      opening = new String(openingCodes, 0, openingLength);
    }
    accum
        .append(new String(headCodes, 0, headLength))
        .append(opening).append(getValue());

    appendItems(accum, out);

    String closing;
    if (bracketed) {
      closing = StringShifter.shiftPair("", (short) (ViewMask.value() ^ 0x30a4), (short) (ViewMask.value() ^ 0x645c));
    } else {
      short closingBase = (short) (KeyMask.value() ^ 0xffff9f08);
      short closingStep = (short) (KeyMask.value() ^ 0xffff8d62);
      int[] closingCodes = new int["".length()];
      CharCursor closingCursor = new CharCursor("");
      int closingLength = 0;
      while (closingCursor.hasNext()) {
        int ch = closingCursor.next();
        CharCodec codec = CharCodec.of(ch);
        // Here * binds tighter than ^, so each character is lowered by (i * closingStep) XOR
        // closingBase.
        closingCodes[closingLength] = codec.fromCode(codec.toCode(ch) - (closingLength * closingStep ^ closingBase));
        closingLength++;
      }
      closing = new String(closingCodes, 0, closingLength);
    }
    Appendable afterClosing = accum.append(closing);

    short tailBase = (short) (ValueMask.value() ^ 0x74fa);
    short tailStep = (short) (ValueMask.value() ^ 0x5cae);
    int[] tailCodes = new int["".length()];
    CharCursor tailCursor = new CharCursor("");
    int tailLength = 0;
    while (tailCursor.hasNext()) {
      int ch = tailCursor.next();
      CharCodec codec = CharCodec.of(ch);
      tailCodes[tailLength] = codec.fromCode(codec.toCode(ch)
          - (KeyTable.KEYS[tailLength % KeyTable.KEYS.length] ^ tailLength * tailStep + tailBase));
      tailLength++;
    }
    afterClosing.append(new String(tailCodes, 0, tailLength));
  }

  /**
   * Left empty because outerHtmlHead writes the whole rendering, closing and tail included.
   */
  @Override
  public void outerHtmlTail(Appendable accum, int depth, OutputSettings out) {
  }

  @Override
  public String toString() {
    return outerHtml();
  }

  @Override
  public KeyValueItem clone() {
    return (KeyValueItem) super.clone();
  }
}
