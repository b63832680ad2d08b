/*
 * Presents a Session that forwards its calls to a shared Connection2, so sessions built with the
 * same host, port, bind address, socket type, secret and version reuse one connection. The static
 * pool maps the string from poolKey to a ServiceSession1 entry that holds that connection and a
 * user count kept through getRetries and setRetries. connect raises the count or creates the
 * entry, and destroy lowers it, removing the entry and destroying the connection once it reaches
 * zero. While delegate is null the forwarding methods do nothing or return a fixed fallback; only
 * addPdu reconnects first.
 */
package app.scanner;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class PooledSession
  implements Session
{

    /**
     * Uses defaultSecret() as the secret and no bind address.
     */
    public PooledSession(String host, int port, String socketType)
        throws IOException
    {
        this(host, port, defaultSecret(), null, socketType);
    }

    public PooledSession(String host, int port, String secret, String socketType)
        throws IOException
    {
        this(host, port, secret, null, socketType);
    }

    /**
     * The secret and the socket type both come from decoded literals, and the bind address is
     * null.
     */
    public PooledSession(String host, int port)
        throws IOException
    {
        this(host, port,
             StringRotator.decode("", (short)(MaskSeed.value() ^ 0x43a0)), null,
             StringShifter.decodeKeyed("", (short)(ShiftSeed.value() ^ 0xffff91a4), (short)(ShiftSeed.value() ^ 0xffffa935)));
    }

    public PooledSession(String host, int port, String secret, String bindAddress, String socketType)
        throws IOException
    {
        // initPool runs first because connect, reached below, calls destroy and then synchronizes
        // on the static pool, which must not be null by then. The fields are set before connect
        // because poolKey and the Connection2 constructor read them.
        initPool();
        this.host = host;
        this.port = port;
        this.secret = secret;
        this.bindAddress = bindAddress;
        this.socketType = socketType;
        delegate = connect();
    }

    // Decoded before delegating, as it is the secret argument of the three-argument constructor.
    private static String defaultSecret()
    {
        // Each code point of the literal is shifted by a KeyTable entry picked by its index,
        // combined with s2 and with the index times s3, then re-encoded. Only the n filled slots
        // form the result.
        short s2 = (short)(ShiftSeed.value() ^ 0xffffb000);
        short s3 = (short)(ShiftSeed.value() ^ 0xffffaafe);
        int ai[] = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int n = 0;
        while(iterator.hasNext())
        {
            int c = iterator.next();
            CharCodec codec = CharCodec.of(c);
            int decoded = codec.decode(c);
            short keys[] = KeyTable.KEYS;
            ai[n] = codec.encode((keys[n % keys.length] ^ s2 + s2 + n * s3) + decoded);
            n++;
        }
        return new String(ai, 0, n);
    }

    /**
     * Synchronized so two threads creating the first sessions cannot each install a separate
     * table. Once the table is set, initPool never replaces it.
     */
    public static synchronized void initPool()
    {
        if(pool == null)
        {
            pool = new Hashtable(5);
        }
    }

    @Override
    public int getVersion()
    {
        // Fixed at 0 and appended as the last part of poolKey, so every key built here ends with
        // the same version.
        return 0;
    }

    @Override
    public String getHost()
    {
        return host;
    }

    @Override
    public int getPort()
    {
        return port;
    }

    @Override
    public String getBindAddress()
    {
        return bindAddress;
    }

    @Override
    public String getSocketType()
    {
        return socketType;
    }

    @Override
    public String getTargetHost()
    {
        // Known only while a connection is held. The result is null after destroy, after closeAll
        // or after a failed reconnect in setSecret.
        return delegate == null ? null : delegate.getTargetHost();
    }

    @Override
    public String getPeerHost()
    {
        return delegate == null ? null : delegate.getPeerHost();
    }

    @Override
    public String getSecret()
    {
        return secret;
    }

    @Override
    public void setSecret(String s)
    {
        // Nothing happens for a null or unchanged secret. Otherwise connect builds the key with
        // the new secret, releases the old connection through destroy and attaches to a pooled
        // one. If that throws, the exception is dropped and delegate stays null, so isDestroyed
        // then reports true.
        if(s != null && !s.equals(secret))
        {
            secret = s;
            try
            {
                delegate = connect();
            }
            catch(IOException e)
            {
            }
        }
    }

    @Override
    public boolean removePdu(int i)
    {
        // Reports false when no connection is held.
        return delegate == null ? false : delegate.removePdu(i);
    }

    @Override
    public byte[] encodePacket(byte code, int i, int j, int k, Enumeration enumeration, Object obj)
        throws IOException, ReceiveException
    {
        // Stays null, and is returned as null, when no connection is held.
        byte result[] = null;
        if(delegate != null)
        {
            result = delegate.encodePacket(code, i, j, k, enumeration, obj);
        }
        return result;
    }

    @Override
    public void sendPacket(byte data[])
    {
        if(delegate != null)
        {
            delegate.sendPacket(data);
        }
    }

    @Override
    public boolean addPdu(AbstractOption option)
        throws IOException, ConfigException5
    {
        // Unlike the other forwarding methods, a missing connection is re-established here before
        // the option is added, which raises the pool count for this key.
        if(delegate == null)
        {
            delegate = connect();
        }
        return delegate.addPdu(option);
    }

    @Override
    public void addTrapListener(EventListener2 eventListener)
        throws IOException
    {
        // Listener calls are forwarded only while a connection is held. Listeners passed while
        // delegate is null are not kept, so a later reconnect in addPdu does not register them.
        if(delegate != null)
        {
            delegate.addTrapListener(eventListener);
        }
    }

    @Override
    public void removeTrapListener(EventListener2 eventListener)
        throws IOException
    {
        if(delegate != null)
        {
            delegate.removeTrapListener(eventListener);
        }
    }

    @Override
    public void addTrapListener(EventListener2 eventListener, int i)
        throws IOException
    {
        if(delegate != null)
        {
            delegate.addTrapListener(eventListener, i);
        }
    }

    @Override
    public void removeTrapListener(EventListener2 eventListener, int i)
        throws IOException
    {
        if(delegate != null)
        {
            delegate.removeTrapListener(eventListener, i);
        }
    }

    @Override
    public void addTrapListener(EventListener2 eventListener, PooledConnection connection)
        throws IOException
    {
        if(delegate != null)
        {
            delegate.addTrapListener(eventListener, connection);
        }
    }

    @Override
    public void removeTrapListener(EventListener2 eventListener, PooledConnection connection)
        throws IOException
    {
        if(delegate != null)
        {
            delegate.removeTrapListener(eventListener, connection);
        }
    }

    @Override
    public void addRequestListener(ChannelListener channelListener)
        throws IOException
    {
        if(delegate != null)
        {
            delegate.addRequestListener(channelListener);
        }
    }

    @Override
    public void removeRequestListener(ChannelListener channelListener)
        throws IOException
    {
        if(delegate != null)
        {
            delegate.removeRequestListener(channelListener);
        }
    }

    @Override
    public void addRequestListener(ChannelListener channelListener, int i)
        throws IOException
    {
        if(delegate != null)
        {
            delegate.addRequestListener(channelListener, i);
        }
    }

    @Override
    public void removeRequestListener(ChannelListener channelListener, int i)
        throws IOException
    {
        if(delegate != null)
        {
            delegate.removeRequestListener(channelListener, i);
        }
    }

    @Override
    public void addRequestListener(ChannelListener channelListener, PooledConnection connection)
        throws IOException
    {
        if(delegate != null)
        {
            delegate.addRequestListener(channelListener, connection);
        }
    }

    @Override
    public void removeRequestListener(ChannelListener channelListener, PooledConnection connection)
        throws IOException
    {
        if(delegate != null)
        {
            delegate.removeRequestListener(channelListener, connection);
        }
    }

    @Override
    public void destroy()
    {
        // Locks the pool so the count change and the removal happen as one step relative to
        // connect. For example, two sessions share a key with count 2: the first destroy leaves 1
        // and keeps the connection, and the second reaches 0, removes the entry and destroys the
        // connection.
        synchronized(pool)
        {
            if(delegate != null)
            {
                String s = delegate.poolKey();
                int i = 0;
                ServiceSession1 entry = (ServiceSession1)pool.get(s);
                if(entry != null)
                {
                    // If no entry exists for the key, i stays 0, so the connection is still
                    // destroyed.
                    i = entry.getRetries() - 1;
                    entry.setRetries(i);
                }
                if(i <= 0)
                {
                    pool.remove(s);
                    delegate.destroy();
                }
                // This session drops its reference in every case, even when other sessions keep
                // the connection open.
                delegate = null;
            }
        }
    }

    public void closeAll()
    {
        Enumeration enumeration;
        Hashtable snapshot;
        synchronized(pool)
        {
            synchronized(pool)
            {
                // The copy lets the connections be destroyed after the lock is released, while the
                // live pool is emptied at once.
                snapshot = (Hashtable)pool.clone();
            }
            pool.clear();
        }
        // Only this session's reference is cleared; other sessions that shared these connections
        // still hold theirs.
        delegate = null;
        enumeration = snapshot.keys();
        do
        {
            if(!enumeration.hasMoreElements())
            {
                break;
            }
            String s = (String)enumeration.nextElement();
            ServiceSession1 entry = (ServiceSession1)snapshot.get(s);
            if(entry != null)
            {
                Source2 session = entry.getSession();
                // Every pooled connection is destroyed regardless of its count.
                session.destroy();
            }
        } while(true);
        snapshot.clear();
    }

    @Override
    public boolean isDestroyed()
    {
        // Having no connection counts as destroyed.
        return delegate == null ? true : delegate.isDestroyed();
    }

    // Shares one connection per pool key and counts its users.
    public Connection2 connect()
        throws IOException
    {
        // The key is taken before destroy, which clears delegate but none of the fields poolKey
        // reads, so it reflects the current settings, such as a secret just set by setSecret.
        String s = poolKey();
        // Releases this session's current connection, if any, so reconnecting does not leave an
        // extra count on the old key.
        destroy();
        Connection2 connection;
        synchronized(pool)
        {
            int i = 0;
            ServiceSession1 entry;
            if(pool.containsKey(s))
            {
                entry = (ServiceSession1)pool.get(s);
                connection = (Connection2)entry.getSession();
                i = entry.getRetries();
            } else
            {
                // A new connection is configured with this session's secret and stored under the
                // key, and its count is set by the increment below.
                connection = new Connection2(host, port, bindAddress, socketType);
                connection.setSecret(secret);
                entry = new ServiceSession1(connection);
                pool.put(s, entry);
            }
            // For example, the first session on a key stores count 1, and a second session with
            // identical settings finds the entry and stores 2.
            entry.setRetries(i + 1);
        }
        return connection;
    }

    @Override
    public AbstractOption decode(byte data[])
        throws ScanError, IOException
    {
        return delegate == null ? null : delegate.decode(data);
    }

    @Override
    public String poolKey()
    {
        // The key joins host, port, bindAddress, socketType, secret and getVersion() with decoded
        // separators between them. Two sessions therefore share a connection only when all six
        // match, and a null bindAddress or secret is appended as the text null.
        StringBuffer buffer = (new StringBuffer()).append(host)
               .append(StringMasker.unmask(" ", (short)(KeySeed.value() ^ 0x4bec), (short)(KeySeed.value() ^ 0x5021)))
               .append(port);
        // Each separator comes from its own loop over a literal. The loop shifts each code point
        // by seed-derived values and the index, and for some separators also by a KeyTable entry.
        short s = (short)(ShiftSeed.value() ^ 0xffffd035);
        short s1 = (short)(ShiftSeed.value() ^ 0xffffac04);
        int ai[] = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int n = 0;
        while(iterator.hasNext())
        {
            int c = iterator.next();
            CharCodec codec = CharCodec.of(c);
            int decoded = codec.decode(c);
            short keys[] = KeyTable.KEYS;
            ai[n] = codec.encode(decoded - (keys[n % keys.length] ^ n * s1 + s));
            n++;
        }
        StringBuffer buffer1 = buffer.append(new String(ai, 0, n)).append(bindAddress);
        short s2 = (short)(MaskSeed.value() ^ 0x3657);
        int ai1[] = new int["".length()];
        CodePointIterator iterator1 = new CodePointIterator("");
        int n1 = 0;
        while(iterator1.hasNext())
        {
            int c = iterator1.next();
            CharCodec codec = CharCodec.of(c);
            int decoded = codec.decode(c);
            short keys[] = KeyTable.KEYS;
            ai1[n1] = codec.encode((keys[n1 % keys.length] ^ s2 + s2 + n1) + decoded);
            n1++;
        }
        StringBuffer buffer2 = buffer1.append(new String(ai1, 0, n1)).append(socketType);
        short s3 = (short)(XorSeed.value() ^ 0x4de);
        short s4 = (short)(XorSeed.value() ^ 0x588a);
        int ai2[] = new int["".length()];
        CodePointIterator iterator2 = new CodePointIterator("");
        int n2 = 0;
        while(iterator2.hasNext())
        {
            int c = iterator2.next();
            CharCodec codec = CharCodec.of(c);
            ai2[n2] = codec.encode(codec.decode(c) - (n2 * s4 ^ s3));
            n2++;
        }
        StringBuffer buffer3 = buffer2.append(new String(ai2, 0, n2)).append(secret);
        short s5 = (short)(ShiftSeed.value() ^ 0xffff9627);
        short s6 = (short)(ShiftSeed.value() ^ 0xffffc2a5);
        int ai3[] = new int["".length()];
        CodePointIterator iterator3 = new CodePointIterator("");
        int n3 = 0;
        while(iterator3.hasNext())
        {
            int c = iterator3.next();
            CharCodec codec = CharCodec.of(c);
            ai3[n3] = codec.encode(codec.decode(c) - (s5 + n3) + s6);
            n3++;
        }
        return buffer3.append(new String(ai3, 0, n3)).append(getVersion()).toString();
    }

    public void dumpPool(String s)
    {
        PrintStream out = System.out;
        StringBuffer buffer = (new StringBuffer()).append(s);
        // The header line holds the caller's prefix, a decoded label, the pool size and a decoded
        // suffix.
        short s2 = (short)(SaltSeed.value() ^ 0x247b);
        short s3 = (short)(SaltSeed.value() ^ 0x1773);
        int ai[] = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int n = 0;
        while(iterator.hasNext())
        {
            int c = iterator.next();
            CharCodec codec = CharCodec.of(c);
            ai[n] = codec.encode((n * s3 ^ s2) + codec.decode(c));
            n++;
        }
        StringBuffer buffer1 = buffer.append(new String(ai, 0, n)).append(pool.size());
        short s4 = (short)(XorSeed.value() ^ 0x3672);
        int ai1[] = new int["".length()];
        CodePointIterator iterator1 = new CodePointIterator("");
        int n1 = 0;
        while(iterator1.hasNext())
        {
            int c = iterator1.next();
            CharCodec codec = CharCodec.of(c);
            ai1[n1] = codec.encode(codec.decode(c) - (s4 ^ n1));
            n1++;
        }
        out.println(buffer1.append(new String(ai1, 0, n1)).toString());
        Enumeration enumeration = pool.keys();
        // i numbers the printed entries from 0 and counts only keys whose entry is non-null.
        int i = 0;
        do
        {
            if(!enumeration.hasMoreElements())
            {
                break;
            }
            String s1 = (String)enumeration.nextElement();
            ServiceSession1 entry = (ServiceSession1)pool.get(s1);
            if(entry != null)
            {
                int j = entry.getRetries();
                Connection2 connection = (Connection2)entry.getSession();
                // An extra marker line is printed before the entry that holds this session's own
                // connection.
                if(connection == delegate)
                {
                    short s5 = (short)(SaltSeed.value() ^ 21062);
                    int ai2[] = new int["".length()];
                    CodePointIterator iterator2 = new CodePointIterator("");
                    int n2 = 0;
                    while(iterator2.hasNext())
                    {
                        int c = iterator2.next();
                        CharCodec codec = CharCodec.of(c);
                        int decoded = codec.decode(c);
                        ai2[n2] = codec.encode(s5 + s5 + s5 + n2 + decoded);
                        n2++;
                    }
                    System.out.println(new String(ai2, 0, n2));
                }
                StringBuffer buffer2 = new StringBuffer();
                short s6 = (short)(ShiftSeed.value() ^ -17173);
                int ai3[] = new int["".length()];
                CodePointIterator iterator3 = new CodePointIterator("");
                int n3 = 0;
                while(iterator3.hasNext())
                {
                    int c = iterator3.next();
                    CharCodec codec = CharCodec.of(c);
                    int decoded = codec.decode(c);
                    short keys[] = KeyTable.KEYS;
                    int key = keys[n3 % keys.length];
                    key ^= s6 + n3;
                    ai3[n3] = codec.encode(decoded - key);
                    n3++;
                }
                // Each entry line carries, in order, its index i, its key, its count j, the
                // connection's toString and its getDescription, separated by decoded literals.
                StringBuffer buffer3 = buffer2.append(new String(ai3, 0, n3)).append(i);
                short s7 = (short)(MaskSeed.value() ^ 19787);
                int ai4[] = new int["".length()];
                CodePointIterator iterator4 = new CodePointIterator("");
                int n4 = 0;
                while(iterator4.hasNext())
                {
                    int c = iterator4.next();
                    CharCodec codec = CharCodec.of(c);
                    int decoded = codec.decode(c);
                    ai4[n4] = codec.encode(s7 + n4 + decoded);
                    n4++;
                }
                StringBuffer buffer4 = buffer3.append(new String(ai4, 0, n4)).append(s1);
                short s8 = (short)(KeySeed.value() ^ 574);
                int ai5[] = new int["".length()];
                CodePointIterator iterator5 = new CodePointIterator("");
                int n5 = 0;
                while(iterator5.hasNext())
                {
                    int c = iterator5.next();
                    CharCodec codec = CharCodec.of(c);
                    int decoded = codec.decode(c);
                    ai5[n5] = codec.encode(s8 + s8 + n5 + decoded);
                    n5++;
                }
                StringBuffer buffer5 = buffer4.append(new String(ai5, 0, n5)).append(j);
                short s9 = (short)(XorSeed.value() ^ 29382);
                int ai6[] = new int["".length()];
                CodePointIterator iterator6 = new CodePointIterator("");
                int n6 = 0;
                while(iterator6.hasNext())
                {
                    int c = iterator6.next();
                    CharCodec codec = CharCodec.of(c);
                    int decoded = codec.decode(c);
                    decoded -= s9 + s9 + n6;
                    ai6[n6] = codec.encode(decoded);
                    n6++;
                }
                StringBuffer buffer6 = buffer5.append(new String(ai6, 0, n6)).append(connection.toString());
                short s10 = (short)(OffsetSeed.value() ^ 0xffff9979);
                short s11 = (short)(OffsetSeed.value() ^ -16878);
                int ai7[] = new int["".length()];
                CodePointIterator iterator7 = new CodePointIterator("");
                int n7 = 0;
                while(iterator7.hasNext())
                {
                    int c = iterator7.next();
                    CharCodec codec = CharCodec.of(c);
                    int decoded = codec.decode(c);
                    decoded = decoded - (s10 + n7) - s11;
                    ai7[n7] = codec.encode(decoded);
                    n7++;
                }
                StringBuffer buffer7 = buffer6.append(new String(ai7, 0, n7));
                short s12 = (short)(XorSeed.value() ^ 21160);
                int ai8[] = new int["".length()];
                CodePointIterator iterator8 = new CodePointIterator("");
                int n8 = 0;
                while(iterator8.hasNext())
                {
                    int c = iterator8.next();
                    CharCodec codec = CharCodec.of(c);
                    int decoded = codec.decode(c);
                    decoded -= s12 + n8;
                    ai8[n8] = codec.encode(decoded);
                    n8++;
                }
                System.out.println(buffer7.append(new String(ai8, 0, n8)).append(connection.getDescription()).toString());
                i++;
            }
        } while(true);
    }

    @Override
    public String toString()
    {
        // Falls back to a fixed literal when no connection is held.
        return delegate == null ? "" : delegate.toString();
    }

    @Override
    public Object clone()
        throws CloneNotSupportedException
    {
        // Cloning is refused: a copy would share delegate without raising the pool count, so
        // destroying both would lower the count twice.
        throw new CloneNotSupportedException();
    }

    /**
     * Shared by all instances and created by initPool. Its keys come from poolKey and its values
     * are ServiceSession1 entries.
     */
    public static Hashtable pool;
    public static final String blank;
    static 
    {
        // Computed once when the class loads, from a literal and two keys derived from KeySeed.
        blank = StringMixer.decode("",
                (short)(KeySeed.value() ^ (0x1eb5d82b ^ 0x6d76bbbd ^ 0x73c3247b)),
                (short)(KeySeed.value() ^ (0x3bc0d81f ^ 0x488a8c5f ^ 0x734a4638)));
    }

    public int port;
    /**
     * The connection currently held. It is null before the first connect, after destroy or
     * closeAll, and after a failed reconnect in setSecret.
     */
    public Connection2 delegate = null;
    public String socketType;
    public String host;
    public String bindAddress;
    /**
     * This initializer runs before the five-argument constructor body, which every constructor
     * reaches and which then replaces the value with the secret argument.
     */
    public String secret = StringShifter.decode("", (short)(BaseSeed.value() ^ 0x7f05));
}
