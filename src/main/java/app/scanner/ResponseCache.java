/*
 * Pairs a byte-array response map and a size counter with one BluetoothSession. clearCache zeroes
 * the size and nulls the map, so any reader must expect null.
 */
package app.scanner;

import java.util.HashMap;

public class ResponseCache {

    public HashMap<String, byte[]> cache;
    public int size;

    public final BluetoothSession owner;

    public ResponseCache(BluetoothSession session) {
        owner = session;
    }

    /*
     * Clear the response cache.
     */
    public void clearCache()
    {
        size = 0;
        cache = null;
    }
}
