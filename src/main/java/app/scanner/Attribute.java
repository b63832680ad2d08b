package app.scanner;

/**
 * The settings of an SNMP bean client: the community (name), the timeout in seconds (type), the
 * retry count (size), and a value.
 */
public class Attribute {
    public String name;
    public String value;
    public int type = 5;
    public int size = 1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getSize() {
        return size;
    }
}
