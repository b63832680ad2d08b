/*
 * DiscoveryClient aimed at every address the given host name resolves to, on port 6000 unless
 * another port is given. Its configure hook does nothing, createPacket returns a packet over the
 * inherited noData buffer, and isFinished reports completion at once.
 */
package app.scanner;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class UdpTransport extends DiscoveryClient
{
    public UdpTransport(String host) throws ConfigException
    {
        this(host, 6000);
    }

    public UdpTransport(String host, int port) throws ConfigException
    {
        super(port);
        try {
            // If the lookup fails, it is rethrown as a ConfigException that carries only the
            // lookup's message.
            broadcastAddresses = InetAddress.getAllByName(host);
        } catch (UnknownHostException e) {
            throw new ConfigException(e.getMessage());
        }
    }

    @Override
    public void configure(DatagramTransport transport) throws ConfigException {}
    @Override
    public DatagramPacket createPacket() {return new DatagramPacket(noData, noData.length);}
    @Override
    public boolean isFinished() {return true;}
}
