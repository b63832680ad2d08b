package app.scanner;

import java.io.File;

/**
 * The last seen state of a file or directory that FileTreeWalker watches: whether it exists, is a
 * directory, its time and length, and the nodes of its children.
 */
public class FileNode {
    public static final FileNode[] EMPTY = new FileNode[0];

    public final FileNode parent;
    public final File file;
    public FileNode[] children;
    public boolean exists;
    public boolean directory;
    public long lastModified;
    public long length;

    public FileNode(File file) {
        this(null, file);
    }

    public FileNode(FileNode parent, File file) {
        if (file == null) {
            throw new IllegalArgumentException();
        }
        this.file = file;
        this.parent = parent;
    }

    /** Takes the file's current state; true when it differs from the state seen before. */
    public boolean refresh(File file) {
        boolean origExists = exists;
        long origLastModified = lastModified;
        boolean origDirectory = directory;
        long origLength = length;

        exists = file.exists();
        directory = exists && file.isDirectory();
        lastModified = exists ? file.lastModified() : 0;
        length = exists && !directory ? file.length() : 0;

        return exists != origExists || lastModified != origLastModified
                || directory != origDirectory || length != origLength;
    }

    public FileNode newChild(File file) {
        return new FileNode(this, file);
    }

    public FileNode getParent() {
        return parent;
    }

    public FileNode[] getChildren() {
        return children != null ? children : EMPTY;
    }

    public void setChildren(FileNode[] children) {
        this.children = children;
    }

    public File getFile() {
        return file;
    }

    public boolean exists() {
        return exists;
    }

    public boolean isDirectory() {
        return directory;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getLength() {
        return length;
    }
}
