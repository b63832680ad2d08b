package app.scanner;

import java.util.Map;

public interface PropertyMap extends ConfigMarker, Map<String, ValueKind>
{
  RowCursor getNode(String key);

  NumericValue getDescriptor(String key);

  boolean hasKey(String key);

  Keyed getList(String key);

  String getStringOr(String key, String defaultValue);

  int getIntOr(String key, int defaultValue);

  int getInt(String key);

  String getString(String key);

  boolean getBooleanOr(String key, boolean defaultValue);

  PropertyMap getSection(String key);
  
  boolean isBlank(String key);
}
