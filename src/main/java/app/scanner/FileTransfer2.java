package app.scanner;

/**
 * SKELETON
 */
public class FileTransfer2 {
}
