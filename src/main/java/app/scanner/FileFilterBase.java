package app.scanner;

import java.io.File;

/**
 * Base of the file filters: each answers both forms of accept, one through the other.
 */
public abstract class FileFilterBase implements DualFileFilter {

    @Override
    public boolean accept(File file) {
        return accept(file.getParentFile(), file.getName());
    }

    @Override
    public boolean accept(File dir, String name) {
        return accept(new File(dir, name));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
