package app.scanner;

/**
 * Reads a whole JSON structure (object or array) from a token stream; TokenStreamReader is the reader.
 */
public interface Connection5 {
    ConfigMarker read();

    PropertyMap readObject();

    RowCursor readArray();

    void close();
}
