/*
 * Holds one scanner device's name, description, rank and owning Host, and exposes them through the
 * ScannerDevice accessors: getTypeName returns the description and getConfig returns the parent
 * Host. Equality and hashing depend on rank alone.
 */
package app.scanner;

final public class DeviceInfo3 implements ScannerDevice {

    /**
     * ScannerDevice name.
     */
    public String name;

    public String description;

    public int rank;

    public Host parent;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getTypeName() {
        return description;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DeviceInfo3)) return false;

        final DeviceInfo3 d = (DeviceInfo3)obj;
        // Both ints widen to double, so the result is 0 exactly when the ranks are equal. Two
        // devices with rank 3 but different names compare equal.
        return Double.compare(rank, d.rank) == 0;
    }

    @Override
    public int hashCode() {
        return rank;
    }

    public void setParent(Host parent) {
        this.parent = parent;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Host getConfig() {
        return parent;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public int getRank() {
        return rank;
    }
}
