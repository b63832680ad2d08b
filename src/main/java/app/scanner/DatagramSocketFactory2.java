/*
 * Abstracts how DatagramSocket instances are made: bound to a local port and address, on a given
 * port, or unbound.
 */
package app.scanner;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public interface DatagramSocketFactory2 {
   DatagramSocket newBoundSocket(int localPort, InetAddress address) throws SocketException;

   DatagramSocket newSocket(int port) throws SocketException;

   DatagramSocket newUnboundSocket() throws SocketException;
}
