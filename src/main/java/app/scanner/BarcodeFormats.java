package app.scanner;

/**
 * One barcode format; the shared instances are the constants of NamedConstant.
 */
public final class BarcodeFormats implements NamedConstant {
    public final String name;

    BarcodeFormats(String name) {
        this.name = name;
    }

    /** The format of that name, null for none. */
    public static BarcodeFormats forName(String name) {
        for (BarcodeFormats format : ALL) {
            if (format.name.equals(name)) {
                return format;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
