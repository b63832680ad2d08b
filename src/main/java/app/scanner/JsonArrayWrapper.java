/*
 * Exposes a list of JSON values as an indexed array with typed getters that cast each element on
 * access; add and set are rejected as in AbstractList. Getters without a default throw on a wrong
 * type or a bad index, while the overloads with an alternative catch any exception and return the
 * fallback. toString serializes the array through a JSON stream writer.
 */
package app.scanner;

import java.io.StringWriter;
import java.util.AbstractList;
import java.util.List;

public final class JsonArrayWrapper extends AbstractList<ValueKind> implements RowCursor {
    public final List<ValueKind> values;

    public JsonArrayWrapper(List<ValueKind> values) {
        // Keeps the given list itself rather than a copy, so later changes to that list show
        // through this wrapper.
        this.values = values;
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public PropertyMap getJsonObject(int fieldIndex) {
        // The cast throws ClassCastException when the element at that index is another kind, for
        // example a number.
        return (PropertyMap) values.get(fieldIndex);
    }

    @Override
    public RowCursor getJsonArray(int fieldIndex) {
        return (RowCursor) values.get(fieldIndex);
    }

    @Override
    public NumericValue getJsonNumber(int fieldIndex) {
        return (NumericValue) values.get(fieldIndex);
    }

    @Override
    public Keyed getJsonString(int index) {
        return (Keyed) values.get(index);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ValueKind> List<T> getValuesAs(Class<T> ofType) {
        // Returns the backing list with an unchecked cast; no element is tested against ofType, so
        // a mismatch only shows up when a caller reads an element as T.
        return (List<T>) (List) values;
    }

    @Override
    public String getString(int fieldIndex) {
        return getJsonString(fieldIndex).getString();
    }

    @Override
    public String getString(int fieldIndex, String alternative) {
        // Catches every exception, including an out-of-range index, so a bad index also yields the
        // alternative.
        try {
            return getString(fieldIndex);
        } catch (Exception e) {
            return alternative;
        }
    }

    @Override
    public int getInt(int fieldIndex) {
        return this.getJsonNumber(fieldIndex).intValue();
    }

    @Override
    public int getInt(int fieldIndex, int alternative) {
        try {
            return this.getInt(fieldIndex);
        } catch (Exception e) {
            return alternative;
        }
    }

    @Override
    public boolean getBoolean(int fieldIndex) {
        ValueKind value = get(fieldIndex);
        // Compares by identity with the TRUE and FALSE constants; any other value, including NULL,
        // throws ClassCastException.
        if (ValueKind.TRUE == value) {
            return true;
        } else if (ValueKind.FALSE == value) {
            return false;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public boolean getBoolean(int i, boolean alternative) {
        try {
            return this.getBoolean(i);
        } catch (Exception e) {
            return alternative;
        }
    }

    @Override
    public boolean isNull(int fieldIndex) {
        // Compares with equals against NULL, so a Java null element would throw
        // NullPointerException here.
        return this.values.get(fieldIndex).equals(ValueKind.NULL);
    }

    @Override
    public AimTypeEnum getKind() {
        return AimTypeEnum.ARRAY;
    }

    @Override
    public ValueKind get(int i) {
        return values.get(i);
    }

    @Override
    public String toString() {
        StringWriter stringWriter = new StringWriter();
        ScanEventSource jsonWriter = new JsonStreamWriter2(stringWriter);
        // Hands this array to the writer and closes it, so the written text is complete before the
        // buffer is read.
        jsonWriter.addStatusListener(this);
        jsonWriter.close();
        return stringWriter.toString();
    }
}
