package app.scanner;

import java.io.InputStream;

/**
 * A stream to upload, with the directory (label) and the file name (location) it goes to.
 */
public class NamedStream2 {
    public String label;
    public final String location;
    public final InputStream stream;

    public NamedStream2(String label, String location, InputStream stream) {
        this.label = label;
        this.location = location;
        this.stream = stream;
    }
}
