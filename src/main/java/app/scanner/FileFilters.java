package app.scanner;

import java.io.File;

/**
 * Shared file filters of FileTreeWalker2: ACCEPT_ALL takes every file, DIRECTORIES only existing directories.
 */
public final class FileFilters {

    public static final DualFileFilter ACCEPT_ALL = new FileFilterBase() {
        @Override
        public boolean accept(File file) {
            return true;
        }

        @Override
        public boolean accept(File dir, String name) {
            return true;
        }
    };

    public static final DualFileFilter DIRECTORIES = new FileFilterBase() {
        @Override
        public boolean accept(File file) {
            return file.isDirectory();
        }
    };
}
