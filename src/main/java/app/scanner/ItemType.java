package app.scanner;

/**
 * The type of an item, known by its label: the destination of a printer alert, or a file's attributes.
 */
public final class ItemType {
    public static final ItemType ATTRIBUTES = new ItemType("ATTRIBUTES");

    public final String label;

    public ItemType(String label) {
        this.label = label;
    }

    public static ItemType fromLabel(String label) {
        return new ItemType(label);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ItemType && label.equals(((ItemType) obj).label);
    }

    @Override
    public int hashCode() {
        return label.hashCode();
    }

    @Override
    public String toString() {
        return label;
    }
}
