package app.scanner;

import java.io.File;

/**
 * Joins the two filters of FileTreeWalker2: the first one applies to directories only, the second to files
 * only, and an entry is walked when either accepts it.
 */
public final class FilterCombiner {

    public static DualFileFilter directoriesOnly(DualFileFilter filter) {
        return new FileFilterList(FileFilters.DIRECTORIES, filter);
    }

    public static DualFileFilter filesOnly(DualFileFilter filter) {
        return new FileFilterList(DirectoryFilter.INSTANCE, filter);
    }

    public static DualFileFilter combine(final DualFileFilter first, final DualFileFilter second) {
        return new FileFilterBase() {
            @Override
            public boolean accept(File file) {
                return first.accept(file) || second.accept(file);
            }

            @Override
            public boolean accept(File dir, String name) {
                return first.accept(dir, name) || second.accept(dir, name);
            }
        };
    }
}
