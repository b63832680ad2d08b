package app.scanner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The printer search by multicast: the request goes to the search's multicast group and reaches as many
 * router hops as given (the socket's time to live).
 */
public class MulticastSearch extends DiscoveryClient {

    public final int hops;

    public MulticastSearch(int hops) throws ConfigException {
        this(hops, defaultTimeout);
    }

    public MulticastSearch(int hops, int timeout) throws ConfigException {
        super(timeout);
        this.hops = hops;
        try {
            broadcastAddresses = InetAddress.getAllByName(
                    Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 0x3e21)));
        } catch (UnknownHostException e) {
            throw new ConfigException(e.getMessage());
        }
    }

    @Override
    public void configure(DatagramTransport socket) throws ConfigException {
        try {
            // the transport's level is the multicast time to live
            socket.setSocketBufferSize(hops);
        } catch (IOException e) {
            throw new ConfigException(e.getMessage());
        }
    }
}
