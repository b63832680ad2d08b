package app.scanner;

/**
 * A field of a reader's result line (ScanResult4.parse), kept as the text the line gives.
 */
public class ResultKind {
    public final String label;

    public ResultKind(String label) {
        this.label = label;
    }

    public static ResultKind parse(String text) {
        return new ResultKind(text.trim());
    }

    @Override
    public String toString() {
        return this.label;
    }
}
