/*
 * Bundles a label, a location string and an InputStream in one mutable holder; nothing here reads
 * or closes the stream.
 */
package app.scanner;

import java.io.InputStream;

public class LabeledStream {
	public String label;
    public String location;
    public InputStream stream;

    public LabeledStream(String label, String location, InputStream stream) {
        this.label = label;
        this.location = location;
        this.stream = stream;
    }
}
