/*
 * File filter that accepts a File when File.canWrite reports it writable. instance is a shared
 * instance, and sharedFilter wraps it in an InvertedFileFilter.
 */
package app.scanner;

import java.io.File;
import java.io.Serializable;

public class WritableFileFilter extends FileFilterBase implements Serializable {

    public static final DualFileFilter instance = new WritableFileFilter();
    /**
     * Static fields initialise in textual order, so instance is already set when the inverted
     * wrapper is built from it.
     */
    public static final DualFileFilter sharedFilter = new InvertedFileFilter(instance);


    @Override
    public boolean accept(File f) {
        return f.canWrite();
    }

}
