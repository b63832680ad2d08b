package app.scanner;

import java.io.File;
import java.util.Comparator;

/**
 * File comparators by name: case-sensitive, case-insensitive, or as the file system compares.
 */
public final class Comparators {
    public static final Comparator<File> SENSITIVE = byName(FilterMode.DEFAULT);
    public static final Comparator<File> INSENSITIVE = byName(FilterMode.INSENSITIVE);
    public static final Comparator<File> SYSTEM = byName(FilterMode.SYSTEM);

    public static Comparator<File> byName(final FilterMode mode) {
        return new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                return mode.compare(file1.getName(), file2.getName());
            }
        };
    }
}
