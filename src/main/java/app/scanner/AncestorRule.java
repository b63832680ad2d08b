/*
 * Matches when the delegate comparer accepts the first node paired with some ancestor of the
 * target. It walks parent links upward from the target's parent until the root, stopping at the
 * first hit.
 */
package app.scanner;

public class AncestorRule extends FilterWrapper {

  public AncestorRule(final Comparer delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean matches(ElementNode me, ElementNode target) {
    // A node compared with itself never matches, even when the delegate would accept one of its
    // ancestors.
    if (me != target) {
      ElementNode parent = target.parent();
      while (parent != null) {
        if (delegate.matches(me, parent)) {
          return true;
        }
        parent = parent.parent();
      }
    }
    return false;
  }

  @Override
  public String toString() {
    // The format pattern is rebuilt character by character from the literal and a key, then filled
    // with the delegate as its only argument.
    short key = (short) (PcgRandom.getSalt() ^ 0x7e2a);
    int[] codes = new int["\b=>0@rl:".length()];
    CharCursor cursor = new CharCursor("\b=>0@rl:");
    int count = 0;
    while (cursor.hasNext()) {
      int ch = cursor.next();
      CharCodec codec = CharCodec.forChar(ch);
      codes[count] = codec.fromCode(key + key + key + count + codec.toCode(ch));
      count++;
    }
    return String.format(new String(codes, 0, count), this.delegate);
  }
}
