package app.scanner;

/**
 * The condition of a printer alert, known by the name the printer gives it.
 */
public final class Category4 {
    public final String name;

    public Category4(String name) {
        this.name = name;
    }

    public static Category4 fromName(String name) {
        return new Category4(name);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Category4 && name.equals(((Category4) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
