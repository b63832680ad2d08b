package app.scanner;

/**
 * A printer that takes setting and file transfers, and the connection it is reached over.
 */
public interface Document2 {

    Transport3 getService();
}
