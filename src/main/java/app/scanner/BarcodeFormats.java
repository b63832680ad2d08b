package app.scanner;

/**
 * One barcode format; the shared instances are the constants of NamedConstant.
 */
public final class BarcodeFormats implements NamedConstant {
    public final String name;

    BarcodeFormats(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
