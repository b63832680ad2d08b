package app.scanner;

import java.util.Map;

/**
 * A printer that answered a network discovery: its address (the record's name), its port and the properties
 * of its answer; it builds the TCP connection to it.
 */
public class SessionRecord extends BaseRecord {

    public final int port;

    public SessionRecord(String address, int port, Map<String, String> properties) {
        super(address);
        this.port = port;
        this.properties = properties;
    }

    @Override
    public Transport3 build() {
        return new TcpConnectionParams(name, port);
    }
}
