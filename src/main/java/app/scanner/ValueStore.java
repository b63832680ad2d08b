package app.scanner;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A table of named settings (BaseValueStore: read from a file or from a device), each with a value,
 * a description and its access rules.
 */
public interface ValueStore {
    Map<String, String> getValues(List<String> names) throws DeviceException, ReaderException, ConfigException7;

    void setValue(String name, String value) throws DeviceException;

    void setValues(Map<String, String> values) throws DeviceException;

    boolean isLocked(String name) throws DeviceException;

    Set<String> getKeys();

    boolean isAccepted(String name, String value) throws DeviceException;

    boolean isSecret(String name) throws DeviceException;

    String getValue(String name) throws DeviceException, ReaderException, ConfigException7;

    boolean isRestricted(String name) throws DeviceException;

    boolean isReserved(String name) throws DeviceException;

    String getDescription(String name) throws DeviceException;

    Map<String, String> getAllValues() throws DeviceException;
}
