package app.scanner;

/**
 * A field of a reader's result line (ScanResult4.parse), kept as the text the line gives.
 */
public class ScanType {
    public final String label;

    public ScanType(String label) {
        this.label = label;
    }

    public static ScanType parse(String text) {
        return new ScanType(text.trim());
    }

    @Override
    public String toString() {
        return this.label;
    }
}
