/*
 * Declares a key-based store that saves string arrays and integer-keyed string maps, with or
 * without a named charset, and reads back raw bytes or listed entries for a key.
 */
package app.scanner;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public interface DataStore {
    void putArrayEncoded(String key, String[] values, String charset) throws StoreException, UnsupportedEncodingException;

    void putMapEncoded(String key, Map<Integer, String> values, String charset) throws StoreException, UnsupportedEncodingException;

    void putArray(String key, String[] values) throws StoreException;

    StoreEntry[] listEntries(String key);

    byte[] readBytes(String key) throws StoreException;

    void putMap(String key, Map<Integer, String> values) throws StoreException;
}
