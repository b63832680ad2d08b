package app.scanner;

/**
 * Chooses the entries of an FTP listing to keep.
 */
public interface ItemFilter {
    boolean accept(FileInfo entry);
}
