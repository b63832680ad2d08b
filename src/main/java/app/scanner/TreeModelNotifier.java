/*
 * Runnable that tells a ModemTree its model changed and then fires a property change, with null
 * old and new values, under a name built from a fixed string.
 */
package app.scanner;

public class TreeModelNotifier implements Runnable {
    public final ModemTree tree;

    public TreeModelNotifier(ModemTree aTree) {
        tree = aTree;
    }

    @Override
    public void run() {
        tree.fireTreeModelChanged();
        String s = "+,  ',";
        short s1 = (short) (SeedSource.getSeedInt() ^ 31428);
        int[] codes = new int[s.length()];
        CharCursor cursor = new CharCursor(s);
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            // Each character's CharKind value is raised by three times the key plus its position.
            // For example, key 2 at index 1 adds 7.
            codes[i] = kind.encode(((s1 + s1 + s1 + i) + kind.decode(c)));
            i = i + 1;
        }
        tree.firePropertyChange(new String(codes, 0, i), null, null);
    }
}
