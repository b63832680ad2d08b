package app.scanner;

public class ItemHolder {
    public Descriptor data;

    public void copyFrom(Descriptor descriptor) {
        this.data.target = descriptor.target;
        this.data.label = descriptor.label;
    }

    public String getTitle() {
        return this.data.label;
    }

    public ItemHolder(RfidReader3 rfidReader3) {
    }

    public StatusCode getHeader() {
        return this.data.target;
    }
}
