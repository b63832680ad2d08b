/*
 * Device node holding a Host, a name, a type name and an integer priority, exposed through the
 * ScannerDevice getters and plain setters. Equality looks only at priority, so two nodes with
 * different names or hosts are equal when their priorities match.
 */
package app.scanner;

/**
 * <p/>
 * This class is a node representation of the device information.
 */
public final class NamedNode implements ScannerDevice {
    public Host config;
    public String name;
    public String typeName;
    public int priority;

    public void setPriority(int val) {
        priority = val;
    }

    @Override
    public Host getConfig() {
        return config;
    }

    public int getPriority() {
        return priority;
    }

    public void setOwner(Host info) {
        config = info;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    public void setName(String val) {
        name = val;
    }

    /**
     * setLabel stores into typeName, the value that getTypeName returns.
     */
    public void setLabel(String typename) {
        typeName = typename;
    }

    //**************************************************************************
    // equals
    // Two nodes are equal when their priorities are equal.
    //**************************************************************************
    @Override
    public boolean equals(Object obj) {
        boolean ret_val = false;
        if (obj == this)
            ret_val = true;
        else if (!(obj instanceof NamedNode))
            ret_val = false;
        else {
            NamedNode scannerObj = (NamedNode) obj;
            // Both int priorities are widened to double for Double.compare, which returns 0 only
            // when they are equal; for example, 3 and 3 match, while 3 and 4 do not.
            if (Double.compare(priority, scannerObj.priority) == 0)
                ret_val = true;
        }
        return ret_val;
    }
}
