package app.scanner;

import java.io.File;

/**
 * How file names and paths are compared: case-sensitive (DEFAULT), case-insensitive, or as the
 * file system does (SYSTEM: insensitive where the separator is '\'). PATH and NAME are the modes
 * of FileComparator's PATH and NAME comparators (insensitive, system).
 */
public enum FilterMode {
    DEFAULT(true),
    NAME(File.separatorChar != '\\'),
    PATH(false),
    INSENSITIVE(false),
    SYSTEM(File.separatorChar != '\\');

    public final boolean sensitive;

    FilterMode(boolean sensitive) {
        this.sensitive = sensitive;
    }

    public boolean isCaseSensitive() {
        return sensitive;
    }

    public int compare(String a, String b) {
        return sensitive ? a.compareTo(b) : a.compareToIgnoreCase(b);
    }

    /** True when the two names are equal in this mode. */
    public boolean matches(String a, String b) {
        return sensitive ? a.equals(b) : a.equalsIgnoreCase(b);
    }
}
