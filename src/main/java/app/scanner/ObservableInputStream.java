package app.scanner;

/**
 * SKELETON
 */
public class ObservableInputStream {
}
