/*
 * Combines FileFilter and FilenameFilter so one object serves both listFiles overloads.
 */
package app.scanner;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

public interface DualFileFilter extends FileFilter, FilenameFilter {
    @Override
    boolean accept(File file);

    @Override
    boolean accept(File dir, String name);
}
