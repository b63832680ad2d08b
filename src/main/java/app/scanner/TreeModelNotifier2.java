/*
 * A Runnable that tells a HostMonitor5 its tree model changed and then fires a property change
 * with null old and new values, whose name is built at run time; the tree notification always
 * comes first.
 */
package app.scanner;

/**
   * A task that fires a tree model change notification, followed by a property change.
   */
  public class TreeModelNotifier2 implements Runnable {

    public TreeModelNotifier2(HostMonitor5 pTreeModel) {
      model = pTreeModel;
    }

    @Override
    public void run() {
      model.fireTreeModelChanged();
      short key = (short) (SeedSource.next() ^ 0x2007);
      short step = (short) (SeedSource.next() ^ 0x4925);
      int[] codes = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        // Each code point at position n is lowered by (n * step) xor key, with both values taken
        // from SeedSource.
        codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (count * step ^ key));
        count++;
      }
      model.firePropertyChange(new String(codes, 0, count), null, null);
    }

    public final HostMonitor5 model;
  }
