package app.scanner;

import java.io.File;

/**
 * The file deleter that deletes nothing: every file counts as deleted.
 */
public class NoOpFileDeleter extends FileDeleter {

    public NoOpFileDeleter() {
        super("");
    }

    @Override
    public boolean deleteFile(File file) {
        return true;
    }
}
