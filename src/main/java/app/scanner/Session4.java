package app.scanner;

/**
 * A printer that DefaultService's searches found: its id, key, address and name, the connection
 * to it and, once connected, the printer driver over that connection.
 */
public class Session4 implements DeviceHandle {
    public final String id;
    public final String key;
    public final String address;
    public final String name;
    public Transport3 connection;
    public ChannelHolder reader;

    public Session4(String id, Transport3 connection, String key, String address, String name) {
        this.id = id;
        this.connection = connection;
        this.key = key;
        this.address = address;
        this.name = name;
    }

    public static Transport3 getConnection(Session4 session) {
        return session.connection;
    }

    public static Transport3 setConnection(Session4 session, Transport3 connection) {
        session.connection = connection;
        return connection;
    }

    public static ChannelHolder getReader(Session4 session) {
        return session.reader;
    }

    public static ChannelHolder setReader(Session4 session, ChannelHolder reader) {
        session.reader = reader;
        return reader;
    }

    /** True while the printer driver is set and its connection is open. */
    public boolean isConnected() {
        return reader != null && connection != null && connection.isConnected();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getAddress() {
        return address;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
