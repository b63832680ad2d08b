/*
 * Handler subclass that adds a static label string, built once at class load, and two constructors
 * that pass a Connection2 or PooledSession straight to ManagedHandler.
 */
package app.scanner;

public class SessionView extends ManagedHandler {
  public static final String label;
  
  static {
    int seedMask = PivotSeed.value() ^ 0xa8c559f0;
    short key = (short) (MaskSeed.value() ^ seedMask);
    int[] chars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasMore()) {
      int codePoint = reader.nextCodePoint();
      CharMapper mapper = CharMapper.of(codePoint);
      int index = mapper.toIndex(codePoint);
      short[] masks = KeyTable.MASKS;
      // Each output code point is the mapper index plus a KeyTable mask entry, chosen cyclically
      // by position and XORed with twice the seed-derived key plus the position.
      chars[length] = mapper.fromIndex((masks[length % masks.length] ^ key + key + length) + index);
      length++;
    }
    label = new String(chars, 0, length);
  }
  
  public SessionView(Connection2 connection) {
    super(connection);
  }
  
  public SessionView(PooledSession session) {
    super(session);
  }
  
}
