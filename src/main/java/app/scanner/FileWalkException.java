package app.scanner;

import java.io.File;
import java.io.IOException;

/**
 * Thrown to stop a directory walk: the file and the depth where the walk was stopped.
 */
public class FileWalkException extends IOException {
    public static final long serialVersionUID = 1L;

    public final File file;
    public final int depth;

    public FileWalkException(File file, int depth) {
        super(String.valueOf(file));
        this.file = file;
        this.depth = depth;
    }

    public File getFile() {
        return file;
    }

    public int getDepth() {
        return depth;
    }
}
