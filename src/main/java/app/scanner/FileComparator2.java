/*
 * Orders File objects by File.compareTo, which compares abstract pathnames in a platform-dependent
 * way. It exposes one shared NATURAL instance and a REVERSED instance that wraps NATURAL in a
 * ReverseFileComparator.
 */
package app.scanner;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class FileComparator2 extends FileBase implements Serializable {

    public static final Comparator<File> NATURAL = new FileComparator2();
    public static final Comparator<File> REVERSED = new ReverseFileComparator(NATURAL);

    public FileComparator2() {
    }

    @Override
    public int compare( final File o1, final File o2 )
    {
        return o1.compareTo( o2 );
    }
}
