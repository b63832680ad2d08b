package app.scanner;

/**
 * Reads a whole JSON structure (object or array) from a token stream; TokenStreamReader is the reader.
 */
public interface Connection5 {
    ConfigMarker getOutput();

    PropertyMap getStatus();

    RowCursor getInput();

    void close();
}
