/*
 * Abstract serializable record with a fixed name, which toString returns, and a property map; each
 * subclass supplies build() to produce a Transport3.
 */
package app.scanner;

import java.io.Serializable;
import java.util.Map;

/**
 * Base record with a name and a property map.
 */
public abstract class BaseRecord implements Serializable {
    public static final long SERIAL_VERSION_ID = 5598511030343358383L;

    public final String name;
    /**
     * The constructor does not set this, so it and getProperties() stay null until assigned.
     */
    public Map<String, String> properties;

    public BaseRecord(String recordName) {
        this.name = recordName;
    }

    public abstract Transport3 build();

    @Override
    public String toString() {
        return name;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
