package app.scanner;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the file watchers and writers: deleting, making directories, sizes and times.
 */
public final class FileArrays {
    public static final File[] EMPTY = new File[0];

    /** Deletes a file or a whole directory; true when it is gone. */
    public static boolean deleteQuietly(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteQuietly(child);
                }
            }
        }
        return file.delete() || !file.exists();
    }

    public static boolean deleteFile(File file) {
        return deleteQuietly(file);
    }

    /** Makes the directory and its parents; fails when a file stands in the way or it cannot be made. */
    public static void ensureDirectory(File dir) throws IOException {
        if (dir.exists()) {
            if (!dir.isDirectory()) {
                throw new IOException(dir.getPath());
            }
        } else if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException(dir.getPath());
        }
    }

    public static boolean isModifiedSince(File file, long time) {
        return file.exists() && file.lastModified() > time;
    }

    public static long sizeOfDirectory(File dir) {
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += child.isDirectory() ? sizeOfDirectory(child) : child.length();
            }
        }
        return size;
    }
}
