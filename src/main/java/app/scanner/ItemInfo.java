package app.scanner;

/**
 * A value the reader reports for a policy query; its label is the reported number as text.
 */
public class ItemInfo {
    public String label;

    public String getLabel() {
        return label;
    }
}
