package app.scanner;

import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A JSON object that ValueMapBuilder builds: an unmodifiable map of names to values with typed getters,
 * the object counterpart of JsonArrayWrapper.
 */
public final class UnmodifiableValueMap extends AbstractMap<String, ValueKind> implements PropertyMap {
    public final Map<String, ValueKind> values;

    public UnmodifiableValueMap(Map<String, ValueKind> values) {
        this.values = values;
    }

    @Override
    public Set<Map.Entry<String, ValueKind>> entrySet() {
        return values.entrySet();
    }

    @Override
    public ValueKind get(Object key) {
        return values.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return values.containsKey(key);
    }

    @Override
    public RowCursor getJsonArray(String key) {
        return (RowCursor) values.get(key);
    }

    @Override
    public NumericValue getJsonNumber(String key) {
        return (NumericValue) values.get(key);
    }

    @Override
    public boolean getBoolean(String key) {
        ValueKind value = values.get(key);
        if (value == null) {
            throw new NullPointerException();
        } else if (ValueKind.TRUE == value) {
            return true;
        } else if (ValueKind.FALSE == value) {
            return false;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public Keyed getJsonString(String key) {
        return (Keyed) values.get(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        ValueKind value = values.get(key);
        return value instanceof Keyed ? ((Keyed) value).getString() : defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        ValueKind value = values.get(key);
        return value instanceof NumericValue ? ((NumericValue) value).intValueExact() : defaultValue;
    }

    @Override
    public int getInt(String key) {
        return getJsonNumber(key).intValueExact();
    }

    @Override
    public String getString(String key) {
        return getJsonString(key).getString();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        ValueKind value = values.get(key);
        if (ValueKind.TRUE == value) {
            return true;
        } else if (ValueKind.FALSE == value) {
            return false;
        }
        return defaultValue;
    }

    @Override
    public PropertyMap getJsonObject(String key) {
        return (PropertyMap) values.get(key);
    }

    @Override
    public boolean isNull(String key) {
        return ValueKind.NULL.equals(getNonNull(key));
    }

    private ValueKind getNonNull(String key) {
        ValueKind value = values.get(key);
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    @Override
    public AimTypeEnum getKind() {
        return AimTypeEnum.OBJECT;
    }

    @Override
    public String toString() {
        StringWriter stringWriter = new StringWriter();
        ScanEventSource jsonWriter = new JsonStreamWriter2(stringWriter);
        jsonWriter.addStatusListener(this);
        jsonWriter.close();
        return stringWriter.toString();
    }
}
