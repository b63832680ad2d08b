/*
 * Wraps a Descriptor's name and option. The constructor ignores its argument and leaves data null,
 * so data must be assigned before calling any method.
 */
package app.scanner;

public class ItemHolder {
    public Descriptor data;

    public void copyFrom(Descriptor descriptor) {
        this.data.option = descriptor.option;
        this.data.name = descriptor.name;
    }

    public String getTitle() {
        return this.data.name;
    }

    public ItemHolder(RfidReader3 rfidReader3) {
    }

    public StatusCode getHeader() {
        return this.data.option;
    }
}
