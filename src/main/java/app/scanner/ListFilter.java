package app.scanner;

import java.util.List;

/**
 * A filter over a list of text lines, configured from the scanner parameters.
 */
public abstract class ListFilter {
    public ScannerParams params;

    public void configure(ScannerParams params) {
        this.params = params;
    }

    public abstract List<String> filter(List<String> source);

    public abstract boolean isEnabled();
}
