/*
 * Holds the settings of an SNMP session (host, port, bind address, community name and socket type)
 * and opens a Connection2 with them in isHostPortReachable. The no-argument constructor fills in
 * defaults, including port 161. The other constructors chain to it and then apply their arguments
 * through the setters, so each setter guard compares against those defaults. isHostPortReachable
 * replaces any existing session, stores a status text in message and returns a boolean, while
 * subclasses supply the real work in action. Property-change listeners sit in a Vector guarded by
 * the object's monitor.
 */
package app.scanner;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.Vector;

public abstract class AbstractSnmpSession {
    /**
     * Built once in the static initializer: each code point of a source string is shifted by
     * seed-derived keys plus its index.
     */
    public static final String STATIC_TEXT;
    /**
     * Stays null until isHostPortReachable creates a session; setCommunityName pushes its value
     * into the session only when one exists.
     */
    public Connection2 session = null;
    public String host;
    public String bindAddress;
    public int port;
    public String communityName;
    public String socketType;
    public String message;

    /**
     * Raw Vector; add and remove lock on this, and firePropertyChange copies it under the same
     * lock.
     */
    public Vector listeners;

    static {
        int mask = KeySeed.seed() ^ (0x681a4332 ^ 0x4ae214eb);
        short base = (short) (MaskSeed.seed() ^ mask);
        short offset = (short) (MaskSeed.seed() ^ (0x397d77fe ^ 0x24ff6522 ^ 0x1d821336));
        // The array is sized by char length, which is at least the number of code points, so count
        // marks the filled slots and only 0..count become the string.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code goes through its own CharMapper as code + base + index - offset; with base
            // 5, offset 3 and index 2, code 100 becomes 104.
            codes[count] = mapper.fromCode(base + count + mapper.toCode(codePoint) - offset);
            count++;
        }
        STATIC_TEXT = new String(codes, 0, count);
    }

    public AbstractSnmpSession() {
        short hostKey = (short) (ShiftSeed.seed() ^ 0x2a2);
        short hostStep = (short) (ShiftSeed.seed() ^ 0x2e54);
        int[] hostCodes = new int["".length()];
        CodePointReader hostReader = new CodePointReader("");
        int hostCount = 0;
        while (hostReader.hasNext()) {
            int codePoint = hostReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int code = mapper.toCode(codePoint);
            short[] table = KeyTable.VALUES;
            // Java evaluates * and + before ^, so this subtracts table[i % length] ^ (i * hostStep
            // + hostKey) from the code; the table index wraps for inputs longer than the table.
            hostCodes[hostCount] = mapper.fromCode(code - (table[hostCount % table.length] ^ hostCount * hostStep + hostKey));
            hostCount++;
        }
        host = new String(hostCodes, 0, hostCount);
        bindAddress = null;
        // SNMP's standard agent port, used unless a constructor or setPort replaces it.
        port = 161;
        short communityKey = (short) (KeySeed.seed() ^ 0x6c89);
        int[] communityCodes = new int["".length()];
        CodePointReader communityReader = new CodePointReader("");
        int communityCount = 0;
        while (communityReader.hasNext()) {
            int codePoint = communityReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int code = mapper.toCode(codePoint);
            short[] table = KeyTable.VALUES;
            // By precedence the added term is table[i % length] ^ (2 * communityKey + i).
            communityCodes[communityCount] = mapper.fromCode((table[communityCount % table.length] ^ communityKey + communityKey + communityCount) + code);
            communityCount++;
        }
        communityName = new String(communityCodes, 0, communityCount);
        socketType = CharDecoder.decode("", (short) (ShiftSeed.seed() ^ 0x7f33), (short) (ShiftSeed.seed() ^ 0x2f9e));
        message = "";
        listeners = new Vector();
    }

    public AbstractSnmpSession(String host, int port) {
        // Passes a null bind address and the socket type returned by defaultSocketType.
        this(host, port, null, defaultSocketType());
    }

    // Decodes the socket type passed on by the two-argument constructor.
    private static String defaultSocketType() {
        short key = (short) (MaskSeed.seed() ^ 0x3ac8);
        short shift = (short) (MaskSeed.seed() ^ 0x6edd);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code point is lowered by key plus its index and then raised by shift.
            codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + count) + shift);
            count++;
        }
        return new String(codes, 0, count);
    }

    public AbstractSnmpSession(String host, int port, String bindAddress, String socketType) {
        // Calling this() first leaves host and communityName non-null, which the equals checks in
        // setHost and setCommunityName rely on.
        this();
        setHost(host);
        setPort(port);
        setBindAddress(bindAddress);
        setSocketType(socketType);
    }

    public String getHost() {
        return host;
    }

    public void setHost(String newHost) {
        // Null, empty or unchanged values are ignored, so the previous host is kept.
        if (newHost != null && newHost.length() > 0 && !host.equals(newHost)) {
            host = newHost;
        }
    }

    public int getPort() {
        return port;
    }

    public void setPort(int newPort) {
        // Zero and negative ports are rejected; there is no upper bound check.
        if (newPort > 0 && port != newPort) {
            port = newPort;
        }
    }

    public void setPort(String newPort) {
        try {
            // Surrounding spaces are trimmed, and non-numeric text leaves the port unchanged; a
            // null argument throws NullPointerException, which is not caught here.
            setPort(Integer.valueOf(newPort.trim()).intValue());
        }
        catch (NumberFormatException e) {
        }
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String newCommunityName) {
        // The non-short-circuit & evaluates both sides, but equals(null) is false, so a null name
        // is simply ignored.
        if ((newCommunityName != null) & (!communityName.equals(newCommunityName))) {
            communityName = newCommunityName;
            if (session != null) {
                session.setCommunity(communityName);
            }
        }
    }

    public String getBindAddress() {
        return bindAddress;
    }

    public void setBindAddress(String newBindAddress) {
        bindAddress = newBindAddress;
    }

    public String getSocketType() {
        return socketType;
    }

    public void setSocketType(String socketType) {
        this.socketType = socketType;
    }

    public abstract void action() throws SessionActionException, IOException;

    public boolean isHostPortReachable() {
        boolean reachable = true;
        // A missing host or a non-positive port returns false at once, without touching the
        // session or the message.
        if (host != null && host.length() > 0 && port > 0) {
            try {
                if (session != null) {
                    // The old session is destroyed and cleared first, so if the constructor below
                    // throws, session stays null instead of keeping the stale one.
                    session.destroy();
                    session = null;
                }
                session = new Connection2(host, port, bindAddress, socketType);
                session.setCommunity(communityName);
                // On success the message is a decoded prefix, then the host, then a decoded
                // suffix.
                StringBuffer sbuf = new StringBuffer();
                sbuf.append(StringDecoder.decode("",
                        (short) (KeySeed.seed() ^ 0x3619)));
                sbuf.append(host);
                sbuf.append(TextDecoder.decodeTwoKeys("",
                        (short) (OffsetSeed.seed() ^ 0x3cf9),
                        (short) (OffsetSeed.seed() ^ 0xe26)));
                setMessage(sbuf.toString());
            }
            catch (IOException e) {
                // On an I/O failure the message is a decoded prefix followed by the exception's
                // message.
                reachable = false;
                StringBuffer sbuff = new StringBuffer();
                short key = (short) (SaltSeed.seed() ^ 0xffffed73);
                short step = (short) (SaltSeed.seed() ^ 0xffffd4a4);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int code = mapper.toCode(codePoint);
                    short[] table = KeyTable.VALUES;
                    // By precedence the added term is table[i % length] ^ (2 * key + i * step).
                    codes[count] = mapper.fromCode((table[count % table.length] ^ key + key + count * step) + code);
                    count++;
                }
                sbuff.append(new String(codes, 0, count));
                sbuff.append(e.getMessage());
                setMessage(sbuff.toString());
            }
            catch (RuntimeException e) {
                reachable = false;
                // Runtime failures are also reported as unreachable, using a different decoded
                // prefix.
                setMessage(TextDecoder.decode("",
                        (short) (SaltSeed.seed() ^ 0xffffcab8)) + e.getMessage());
            }
        }
        else {
            reachable = false;
        }
        return reachable;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String newMessage) {
        message = newMessage;
    }

    public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
        listeners.addElement(l);
    }

    public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
        listeners.removeElement(l);
    }

    /**
     * Listeners are snapshotted under the lock, so callbacks run outside it and can add or remove
     * listeners; an exception thrown by one listener skips the rest.
     */
    public void firePropertyChange(String name, Object oldValue, Object newValue) {
        Vector targets;
        synchronized (this) {
            targets = (Vector) listeners.clone();
        }

        PropertyChangeEvent evt = new PropertyChangeEvent(this, name, oldValue, newValue);

        for (int i = 0, size = targets.size(); i < size; i++) {
            PropertyChangeListener target = (PropertyChangeListener) targets.elementAt(i);
            target.propertyChange(evt);
        }
    }
}
