package app.scanner;

/**
 * One reader configuration parameter (RfidReader4.setConfigParam / setStatus): its id, name and value
 * as text, and its index, handed through ReaderFacade.setAntenna to the reader.
 */
public class Item {
    public int id;
    public String name;
    public String value;
    public int index;

    public Item(int id, String name, String value, int index) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.index = index;
    }
}
