package app.scanner;

import java.io.File;
import java.util.Comparator;

/**
 * Base of the file comparators (by path, name, size, ...).
 */
public abstract class FileBase implements Comparator<File> {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
