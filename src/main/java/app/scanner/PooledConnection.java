package app.scanner;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A connection that uses a shared pool of connection objects.
 * <p>
 * Connections are kept in the pool under a key made of port, bind address and socket type, together with a usage count.
 * When a PooledConnection is created, the connection pool is searched for a matching connection. If a matching
 * connection is available, it is used and its usage count is increased. When a PooledConnection is destroyed,
 * the usage count of the connection it wraps is decreased. If the usage count goes to 0, the connection is
 * removed from the connection pool and destroyed.
 *
 * @see RemoteChannel
 */
public class PooledConnection implements ClientLink
{
	//CHECKSTYLE:OFF

    // Shared connection pool
    public static Hashtable pool;
    public RemoteChannel context = null;

    public int port;
    public String bindAddress;
    public String socketType;

    public static final String label;

    static {
        // decode the label
        final int seed = MersenneTwister.nextInt() ^ 0x7435ef24;
        final short key = (short)(XorShiftRandom.getSeedInt() ^ seed);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            final int c = reader.next();
            final CharTable table = CharTable.forCodePoint(c);
            codes[n] = table.fromIndex(table.toIndex(c) - (key + key + key + n));
            n++;
        }
        label = new String(codes, 0, n);
    }

	//CHECKSTYLE:ON
    /**
     * Create a PooledConnection connection bound to the given address.
     *
     * @param port Port number.
     * @param bindAddress The local address to bind to.
     */
    public PooledConnection(int port, String bindAddress)
    {
        this(port, bindAddress, ApkIntegrityChecker.decodeMixed( "" , (short)(XorShiftRandom.getSeedInt() ^ 0x40a0), (short)(XorShiftRandom.getSeedInt() ^ 0xa8d)));
    }

    /**
     * Create a PooledConnection connection without a bind address.
     *
     * @param port Port number.
     */
    public PooledConnection(int port)
    {
        this(port, null, CryptoUtil.decodeXorStringC( "" , (short)(RandomSource2.getSeedValue() ^ 0x6cb), (short)(RandomSource2.getSeedValue() ^ 0x2f67)));
    }


    /**
     * Create a PooledConnection connection bound to the given address, with the given socket type.
     *
     * @param port Port number.
     * @param bindAddress The local address to bind to.
     * @param socketType The socket type.
     */
    public PooledConnection(int port, String bindAddress, String socketType)
    {
        initPool();
        this.port = port;
        this.bindAddress = bindAddress;
        this.socketType = socketType;
        context = acquire();
    }

    /**
     * Initialize the connection pool
     */
    public static synchronized void initPool()
    {
        if (pool == null) {
            pool = new Hashtable(5);
        }
    }

    /**
     * Get port number
     */
    @Override
    public int getPort()
    {
        return port;
    }

    /**
     * Get bind address
     */
    @Override
    public String getBindAddress()
    {
        return bindAddress;
    }

    /**
     * Get socket type
     */
    @Override
    public String getSocketType()
    {
        return socketType;
    }

    /**
     * Get connection timeout
     */
    @Override
    public int getTimeout()
    {
        return (context != null) ? context.getTimeout() : 1300;
    }

    /**
     * Set connection timeout
     *
     * @param timeout The timeout.
     */
    @Override
    public void setTimeout(final int timeout)
    {
        if (context == null) {
            context = acquire();
        }
        context.setTimeout(timeout);
    }

    /**
     * Close the connection.
     * If the usage count is >  0, decrement it and keep the connection alive.
     * If the usage count goes to 0, remove the Connection from the pool and shut it down.
     */
    @Override
    public void destroy()
    {
        synchronized(pool) {
            if (context != null) {
                final String key = context.buildKey();
                int count = 0;
                // lookup entry
                final ScanRecord4 entry = (ScanRecord4) pool.get(key);
                if (entry != null) {
                    // get usage count
                    count = entry.getFlags();
                    // decrement
                    count--;
                    entry.setFlags(count);
                }
                if (count <= 0) {
                    // remove from cache
                    pool.remove(key);
                    // destroy it!
                    context.destroy();
                }
                // release reference (even if the count != 0 for correct invocation counting!)
                context = null;
            }
        }
    }

    /**
     * Clear the connection pool
     */
    public void clearPool()
    {
        Hashtable temp = null;
        synchronized(pool) {
            // clone hashtable
            synchronized(pool) {
                temp = (Hashtable) pool.clone();
            }
            // destroy the pool
            pool.clear();
        }
        // do destruction outside of sync block!
        context = null;
        // iterate over the connections in the pool and destroy them
        final Enumeration iterator = temp.keys();
        while (iterator.hasMoreElements()) {
            // get keys
            final String key = (String) iterator.nextElement();
            // get value
            final ScanRecord4 entry = (ScanRecord4) temp.get(key);
            if (entry != null) {
                RemoteChannel conn = entry.getPayload();
                // close the connection
                conn.destroy();
            }
        }
        // clear the pool
        temp.clear();
    }

    /**
     * Acquire a pooled connection.
     */
    public RemoteChannel acquire()
    {
        int count = 0;
        RemoteChannel conn = null;
        final String key = buildKey();
        // destroy previous connection
        destroy();
        // check the pool first
        synchronized(pool) {
            final ScanRecord4 entry;
            if (pool.containsKey(key)) {
                // get entry
                entry = (ScanRecord4) pool.get(key);
                // get connection
                conn = entry.getPayload();
                // get count
                count = entry.getFlags();
            } else {
                // create new connection object
                conn = new RemoteChannel(port, bindAddress, socketType);
                // create/add cache entry
                entry = new ScanRecord4(this, conn);
                pool.put(key, entry);
            }
            count += 1;
            entry.setFlags(count);
        }
        return conn;
    }

    /**
     * Dump connection pool
     */
    public void dumpPool(final String msg)
    {
        Hashtable temp = null;
        synchronized(pool) {
            temp = (Hashtable) pool.clone();
        }
        System.out.println(msg + CryptoUtil.decodeXorStringB( "" , (short)(ScrambledRandom.getSeedInt() ^ 0x46bd)) + temp.size());
        final Enumeration iterator = temp.keys();
        int i  = 0;
        while (iterator.hasMoreElements()) {
            // get key
            final String key = (String) iterator.nextElement();
            // get value
            final ScanRecord4 entry = (ScanRecord4) temp.get(key);
            if (entry != null) {
                // get usage count
                final int count = entry.getFlags();
                // get connection
                final RemoteChannel conn = entry.getPayload();
                // log it
                System.out.println(ScannerHelpers.decodeIndexXor( "" , (short)(19573 ^ PcgRandom.getSalt()), (short)(0x1fcc ^ PcgRandom.getSalt())) + key + ScannerHelpers.decodeXorIndex( "" , (short)(20247 ^ ScrambledRandom.getSeedInt())) + count + ApkIntegrityChecker.decodeOffset( "" , (short)(17209 ^ XorShiftRandom.getSeedInt())) + i + ApkIntegrityChecker.decodeRotated( "" , (short)(32238 ^ RandomSource2.getSeedValue())) + conn.toString());
                if (conn == context) {
                    System.out.println(CryptoUtil.decodeXorStringA( "" , (short)(22401 ^ RandomSource2.getSeedValue())));
                }
                i++;
            }
        }
    }


    /**
     * Build a unique key for looking up in the pool.
     */
    public String buildKey()
    {
        final String prefix = port + Mixer.decodeStringOneKey( "" , (short)(XorShiftRandom.getSeedInt() ^ 0x4531)) + bindAddress;
        // decode the separator between bind address and socket type
        final short key = (short)(ScrambledRandom.getSeedInt() ^ 0x37ff);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            final int c = reader.next();
            final CharTable table = CharTable.forCodePoint(c);
            codes[n] = table.fromIndex(table.toIndex(c) - (key + key + n));
            n++;
        }
        return prefix + new String(codes, 0, n) + socketType;
    }

    /**
     * Pass the listener to the pooled connection, if any.
     *
     * @param listener The listener.
     */
    @Override
    public void addPrimaryListener(Listener listener) throws IOException
    {
        if (context != null) {
            context.addPrimaryListener(listener);
        }
    }


    /**
     * Remove the listener from the pooled connection, if any.
     *
     */
    @Override
    public void removePrimaryListener(Listener listener)
    {
        if (context != null) {
            context.removePrimaryListener(listener);
        }
    }

    /**
     * Remove the listener from every connection in the pool.
     *
     */
    public void flushAll(Listener listener)
    {
        if (pool != null) {
            Hashtable temp = null;
            synchronized(pool) {
                temp = (Hashtable) pool.clone();
            }
            final Enumeration iterator = temp.keys();
            while (iterator.hasMoreElements()) {
                // get key
                final String elem = (String) iterator.nextElement();
                // get value
                final ScanRecord4 entry = (ScanRecord4) temp.get(elem);
                if (entry != null) {
                    // get connection
                    final RemoteChannel conn = entry.getPayload();
                    conn.removePrimaryListener(listener);
                }
            }
        }
    }

    /**
     * Pass the listener to the pooled connection, if any.
     */
    @Override
    public void addSecondaryListener(Listener listener) throws IOException
    {
        if (context != null) {
            context.addSecondaryListener(listener);
        }
    }

    @Override
    public void removeSecondaryListener(Listener listener)
    {
        if (context != null) {
            context.removeSecondaryListener(listener);
        }
    }

    @Override
    public String toString()
    {
        return (context != null) ? context.toString() : "";
    }
	//CHECKSTYLE:ON
}
