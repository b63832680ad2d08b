/*
 * Accepts a File only when it is a regular file, so directories and missing paths are rejected.
 */
package app.scanner;

import java.io.File;
import java.io.Serializable;

/**
 * 文件接收器
 * 只接收文件
 */
public class DirectoryFilter extends FileFilterBase implements Serializable {
    public static final DualFileFilter INSTANCE = new DirectoryFilter();

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
