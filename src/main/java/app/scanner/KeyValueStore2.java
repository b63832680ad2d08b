/*
 * Declares a store of string keys and values with single and bulk reads and writes, key listing,
 * membership, delete and replace; every method may throw DeviceException, and fetch and getAll
 * also declare ReaderException and ConfigException7.
 */
package app.scanner;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface KeyValueStore2 {
  public boolean delete(String key) throws DeviceException;

  public Set<String> keys() throws DeviceException;

  public String fetch(String key) throws DeviceException, ReaderException, ConfigException7;

  public Map<String, String> getAll(List<String> keys) throws DeviceException, ReaderException, ConfigException7;

  public String get(String key) throws DeviceException;

  public void put(String key, String value) throws DeviceException;

  public boolean replace(String key, String original_value) throws DeviceException;

  public void putAll(Map<String, String> propertyMap) throws DeviceException;

  public Map<String, String> entries() throws DeviceException;

  public boolean contains(String key) throws DeviceException;
}
