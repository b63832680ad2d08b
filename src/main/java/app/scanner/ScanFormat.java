package app.scanner;

/**
 * A field of a reader's result line (ScanResult4.parse), kept as the text the line gives.
 */
public class ScanFormat {
    public final String label;

    public ScanFormat(String label) {
        this.label = label;
    }

    public static ScanFormat parse(String text) {
        return new ScanFormat(text.trim());
    }

    @Override
    public String toString() {
        return this.label;
    }
}
