/*
 * Models an element that gathers child elements and turns them into a request: toSection works out
 * a target address and an HTTP method from this element's attributes, then sends the sources built
 * by collectItems. children is kept apart from the node tree, so only nodes added through addChild
 * are ever considered, and removeChild keeps the two in step. collectItems walks those children in
 * insertion order and, depending on each child's tag, attributes and text, yields zero, one or
 * several sources that pair a child's attribute value with a text.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.List;
import org.jsoup.Connection;

public class TreeNode6 extends ElementNode {
  /**
   * Filled only through addChild and separate from the node tree; removeChild keeps the two in
   * step.
   */
  public final ElementList children = new ElementList();

  public TreeNode6(ElementTag tag, String baseUri, ScanRecord2 attributes) {
    super(tag, baseUri, attributes);
  }

  public ElementList getChildren() {
    return children;
  }

  /**
   * Returns this so additions can be chained.
   */
  public TreeNode6 addChild(ElementNode child) {
    children.add(child);
    return this;
  }

  @Override
  public void removeChild(Node3 out) {
    // Removing from both places matters: a node left in children would still be sent by
    // collectItems after it has left the tree.
    super.removeChild(out);
    children.remove(out);
  }

  public UrlConnector toSection() {
    final String text;
    // When the first attribute is present, the address is resolved to absolute form from a second
    // attribute name built below; otherwise the element's base URI is used.
    if (hasAttr(NavImpl.encode("", (short) (XorShiftRandom.getSeedInt() ^ 0x6042)))) {
      // decode the attribute name that holds the url
      short urlKey = (short) (PcgRandom.getSalt() ^ 0x6564);
      int[] urlChars = new int["".length()];
      CodePointReader urlReader = new CodePointReader("");
      int urlLength = 0;
      while (urlReader.hasNext()) {
        int codePoint = urlReader.nextCodePoint();
        CharCodec codec = CharCodec.of(codePoint);
        // Each value is shifted by twice the key plus its position.
        urlChars[urlLength] = codec.fromValue(urlKey + urlKey + urlLength + codec.toValue(codePoint));
        urlLength++;
      }
      text = absUrl(new String(urlChars, 0, urlLength));
    } else {
      text = baseUri();
    }
    // The message for the address check has its own key: each value has twice the key plus its
    // position subtracted.
    short messageKey = (short) (ScrambledRandom.getSeedInt() ^ 0x45e6);
    int[] messageChars = new int["".length()];
    CodePointReader messageReader = new CodePointReader("");
    int messageLength = 0;
    while (messageReader.hasNext()) {
      int codePoint = messageReader.nextCodePoint();
      CharCodec codec = CharCodec.of(codePoint);
      messageChars[messageLength] = codec.fromValue(codec.toValue(codePoint) - (messageKey + messageKey + messageLength));
      messageLength++;
    }
    Preconditions2.checkNotEmptyWithMessage(text, new String(messageChars, 0, messageLength));
    final Connection.Method method;

    // The attribute value is upper-cased before the comparison, so its case does not matter; any
    // value other than the one built below selects GET.
    String type = attr(AppContext.getR("", (short) (XorShiftRandom.getSeedInt() ^ 0x5785),
            (short) (XorShiftRandom.getSeedInt() ^ 0x25))).toUpperCase();
    short typeKey = (short) (PcgRandom.getSalt() ^ 0x6c5c);
    int[] typeChars = new int["".length()];
    CodePointReader typeReader = new CodePointReader("");
    int typeLength = 0;
    while (typeReader.hasNext()) {
      int codePoint = typeReader.nextCodePoint();
      CharCodec codec = CharCodec.of(codePoint);
      typeChars[typeLength] = codec.fromValue(codec.toValue(codePoint) - (typeKey + typeLength));
      typeLength++;
    }
    if (type.equals(new String(typeChars, 0, typeLength))) {
      method = Connection.Method.POST;
    } else {
      method = Connection.Method.GET;
    }

    // The sources come from collectItems at the moment of the call, so the request reflects
    // children added or removed before it.
    return DocumentHelper.openConnection(text)
        .withSources(collectItems())
        .execute(method);

  }

  /**
   * Only block-level children without the excluding attribute are considered, and each must carry
   * a non-empty value in the attribute read into url.
   */
  public List<Source> collectItems() {
    final List<Source> sections = new ArrayList<Source>();

    for (ElementNode child : children) {
      if (child.tag().isBlock() && !child.hasAttr(
          NumberHelper.crc16("", (short) (PcgRandom.getSalt() ^ 0x6f55)))
      ) {
        // Because * binds tighter than ^, the per-position offset for this name is (position ×
        // step) XOR key.
        short urlKey = (short) (RandomSource2.getSeedValue() ^ 0x6d38);
        short urlStep = (short) (RandomSource2.getSeedValue() ^ 0x53e7);
        int[] urlChars = new int["".length()];
        CodePointReader urlReader = new CodePointReader("");
        int urlLength = 0;
        while (urlReader.hasNext()) {
          int codePoint = urlReader.nextCodePoint();
          CharCodec codec = CharCodec.of(codePoint);
          urlChars[urlLength] = codec.fromValue(codec.toValue(codePoint) - (urlLength * urlStep ^ urlKey));
          urlLength++;
        }
        final String url = child.attr(new String(urlChars, 0, urlLength));
        // A child whose url attribute is empty contributes nothing.
        if (url.length() != 0) {
          short alignKey = (short) (RandomSource2.getSeedValue() ^ 0x35f8);
          short alignShift = (short) (RandomSource2.getSeedValue() ^ 0x282f);
          int[] alignChars = new int["".length()];
          CodePointReader alignReader = new CodePointReader("");
          int alignLength = 0;
          while (alignReader.hasNext()) {
            int codePoint = alignReader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            alignChars[alignLength] = codec.fromValue(codec.toValue(codePoint) - (alignKey + alignLength) + alignShift);
            alignLength++;
          }
          // align is compared without regard to case against several built strings below; matching
          // the first one skips the child entirely.
          String align = child.attr(new String(alignChars, 0, alignLength));

          short skipKey = (short) (RandomSource2.getSeedValue() ^ 0x22b7);
          int[] skipChars = new int["".length()];
          CodePointReader skipReader = new CodePointReader("");
          int skipLength = 0;
          while (skipReader.hasNext()) {
            int codePoint = skipReader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            skipChars[skipLength] = codec.fromValue(codec.toValue(codePoint) - (skipKey + skipKey + skipKey + skipLength));
            skipLength++;
          }
          if (!align.equalsIgnoreCase(new String(skipChars, 0, skipLength))) {

            short portKey = (short) (XorShiftRandom.getSeedInt() ^ 0x28ac);
            short portShift = (short) (XorShiftRandom.getSeedInt() ^ 0x17d5);
            int[] portChars = new int["".length()];
            CodePointReader portReader = new CodePointReader("");
            int portLength = 0;
            while (portReader.hasNext()) {
              int codePoint = portReader.nextCodePoint();
              CharCodec codec = CharCodec.of(codePoint);
              portChars[portLength] = codec.fromValue(portKey + portLength + codec.toValue(codePoint) + portShift);
              portLength++;
            }
            String port = new String(portChars, 0, portLength);
            // The tag name test is case-sensitive, unlike the align tests.
            if (port.equals(child.tagName())) {
              short selectKey = (short) (ScrambledRandom.getSeedInt() ^ 0x3cbb);
              short selectStep = (short) (ScrambledRandom.getSeedInt() ^ 0x3441);
              int[] selectChars = new int["".length()];
              CodePointReader selectReader = new CodePointReader("");
              int selectLength = 0;
              while (selectReader.hasNext()) {
                int codePoint = selectReader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                selectChars[selectLength] = codec.fromValue((keys[selectLength % keys.length] ^ selectKey + selectKey + selectLength * selectStep) + value);
                selectLength++;
              }
              // Every element the query matches adds one source, so one child can yield several
              // entries that share the same url value.
              ElementList select2 = child.selectElements(new String(selectChars, 0, selectLength));
              boolean found = false;
              for (ElementNode source : select2) {
                sections.add(SessionSettings.create(url, source.text()));
                found = true;
              }
              // A second query is tried only when the first matches nothing, and only its first
              // match is used; if that also finds nothing, the child adds nothing.
              if (!found) {
                ElementNode first = child.selectElements(NavImpl.toS("", (short) (XorShiftRandom.getSeedInt() ^ 0x2b6f))).first();
                if (first != null) {
                  sections.add(SessionSettings.create(url, first.text()));
                }
              }
            } else {

              // Either of two built values for align, compared without regard to case, sends the
              // child to the conditional branch.
              if (WebDy.paramsToString("", (short) (MersenneTwister.nextInt() ^ 0xffffe403),
                      (short) (MersenneTwister.nextInt() ^ 0xffff8030)).equalsIgnoreCase(align)
                  || WebDy.getSub("", (short) (PcgRandom.getSalt() ^ 0x7882)).equalsIgnoreCase(align)) {
                // In that branch, a child without this attribute is left out; a child with it adds
                // its own text, or a built default when its text is empty.
                if (child.hasAttr(EventHandler3.highlightReverse("", (short) (XorKeyD.getSeedInt() ^ 0x4a8b)))) {
                  String text;
                  if (child.text().length() > 0) {
                    text = child.text();
                  } else {
                    short textKey = (short) (ScrambledRandom.getSeedInt() ^ 0x694c);
                    int[] textChars = new int["".length()];
                    CodePointReader textReader = new CodePointReader("");
                    int textLength = 0;
                    while (textReader.hasNext()) {
                      int codePoint = textReader.nextCodePoint();
                      CharCodec codec = CharCodec.of(codePoint);
                      int value = codec.toValue(codePoint);
                      short[] keys = KeyTable.KEYS;
                      // Because + binds tighter than ^, each value has keys[position] ^ (key +
                      // position) subtracted.
                      textChars[textLength] = codec.fromValue(value - (keys[textLength % keys.length] ^ textKey + textLength));
                      textLength++;
                    }
                    text = new String(textChars, 0, textLength);
                  }
                  sections.add(SessionSettings.create(url, text));
                }
              } else {
                // Any other align value adds the child's text as it is, even when it is empty.
                sections.add(SessionSettings.create(url, child.text()));
              }
            }
          }
        }
      }
    }
    // Entries follow the order of children and, within one child, the order of the query matches.
    return sections;
  }

  /**
   * Narrows the return type to TreeNode6 by casting the result of ElementNode's clone.
   */
  @Override
  public TreeNode6 clone() {
    return (TreeNode6) super.clone();
  }
}
