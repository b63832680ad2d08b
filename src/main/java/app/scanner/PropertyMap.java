/*
 * A string-keyed map of ValueKind entries with typed getters for nested arrays, objects, numbers,
 * strings and booleans, where some overloads also take a default value, plus an isNull check for
 * one key.
 */
package app.scanner;

import java.util.Map;

public interface PropertyMap extends ConfigMarker, Map<String, ValueKind>
{
  RowCursor getJsonArray(String key);

  NumericValue getJsonNumber(String key);

  boolean getBoolean(String key);

  Keyed getJsonString(String key);

  String getString(String key, String defaultValue);

  int getInt(String key, int defaultValue);

  int getInt(String key);

  String getString(String key);

  boolean getBoolean(String key, boolean defaultValue);

  PropertyMap getJsonObject(String key);
  
  boolean isNull(String key);
}
