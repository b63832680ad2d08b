package app.scanner;

import java.util.Map;

public interface PropertyMap extends ConfigMarker, Map<String, ValueKind>
{
  RowCursor getJsonArray(String key);

  NumericValue getJsonNumber(String key);

  boolean getBoolean(String key);

  Keyed getJsonString(String key);

  String getStringOr(String key, String defaultValue);

  int getIntOr(String key, int defaultValue);

  int getInt(String key);

  String getString(String key);

  boolean getBooleanOr(String key, boolean defaultValue);

  PropertyMap getSection(String key);
  
  boolean isNull(String key);
}
