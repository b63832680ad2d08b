/*
 * Mutable holder for a scan's text, value array and validity flag; setValues keeps the caller's
 * array itself, so later changes to that array show through getValues.
 */
package app.scanner;

public class ScanResult5 {
    public String text;
    public String[] values;
    public boolean valid;

    public void setValues(final String[] values) {
        this.values = values;
    }

    public boolean isValid() {
        return valid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String[] getValues() {
        return values;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
