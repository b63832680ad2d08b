/*
 * Orders files by size, smallest first, and shares reversed and recursive variants as comparator
 * constants. File.length gives a plain file's size. A directory counts as zero unless the
 * comparator is recursive and the directory exists, in which case FileArrays.sizeOfDirectory gives
 * its total.
 */
package app.scanner;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class FileSizeComparator extends FileBase implements Serializable {

    public static final Comparator<File> SIZE = new FileSizeComparator();
    public static final Comparator<File> SIZE_REVERSED = new ReverseFileComparator(FileSizeComparator.SIZE);
    public static final Comparator<File> RECURSIVE_SIZE = new FileSizeComparator(true);
    public static final Comparator<File> RECURSIVE_SIZE_REVERSED = new ReverseFileComparator(FileSizeComparator.RECURSIVE_SIZE);
    /**
     * Set once at construction, and the no-argument form is non-recursive.
     */
    public final boolean recursive;

    public FileSizeComparator() {
        this.recursive = false;
    }

    public FileSizeComparator(final boolean recursive) {
        this.recursive = recursive;
    }

    @Override
    public int compare(final File o1, final File o2) {
        final long size1 = o1.isDirectory() ? this.recursive && o1.exists() ? FileArrays.sizeOfDirectory(o1) : 0L : o1.length();
        final long size2 = o2.isDirectory() ? this.recursive && o2.exists() ? FileArrays.sizeOfDirectory(o2) : 0L : o2.length();
        // Only the sign of the long difference is returned, so large sizes never get cut to int: 5
        // 000 000 000 against 1 yields 1.
        final long result = size1 - size2;
        if (result < 0L) {
            return -1;
        }
        if (result > 0L) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        // The superclass text is followed by a rebuilt, key-shifted string and then by the
        // recursive flag.
        final String base = super.toString();
        final short key = (short) (XorShiftRandom.getSeedInt() ^ 0x2EE9);
        int idx = 0;
        int[] r = new int["".length()];
        CharCursor c = new CharCursor("");
        while (c.hasNext()) {
            int code_point = c.nextChar();
            CharKind k = CharKind.kindOf(code_point);
            int v = k.decode(code_point);
            r[idx] = k.encode(key + key + key + idx + v);
            idx++;
        }
        String _key = new String(r, 0, idx);
        return base + _key + this.recursive + ApkIntegrityChecker.decodeRotated("",
                (short)(XorKeyD.getSeedInt() ^ 0x7712));
    }

}
