package app.scanner;

import java.nio.charset.StandardCharsets;

/**
 * One entry of a RecordSet, kept as the text its part of the title gives.
 */
public class RecordEntry {
    public String text;

    public void parse(String text) {
        this.text = text;
    }

    public String toText() {
        return this.text;
    }

    public byte[] getPayload() {
        return this.text == null ? null : this.text.getBytes(StandardCharsets.UTF_8);
    }
}
