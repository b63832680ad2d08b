/*
 * SocketFactory that creates plain java.net sockets, plus three helpers for ServerSockets. Every
 * method passes its arguments straight to the matching constructor, so each client socket is
 * connected and each server socket bound as it is created.
 */
package app.scanner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.SocketFactory;

public class PlainSocketFactory extends SocketFactory {   
	@Override
	public Socket createSocket(String host, int port) throws UnknownHostException, IOException {
		return new Socket(host, port);
	}
	
	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return new Socket(host, port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws UnknownHostException, IOException  {
		return new Socket(host, port, localHost, localPort);
	}
	

	@Override
	public Socket createSocket(InetAddress address, int s, InetAddress serverAddress, int u) throws IOException  {
		return new Socket(address, s, serverAddress, u);
	}
	
	public ServerSocket createServerSocket(int port) throws IOException {
		return new ServerSocket(port);
	}
	
	/**
	 * s is the port and u the backlog, which is the maximum queue of pending connections.
	 */
	public ServerSocket createBacklogServerSocket(int s, int u) throws IOException  {
		return new ServerSocket(s, u);
	}
	
	/**
	 * p is the port, t the backlog and address the local interface; a null address binds all local
	 * interfaces.
	 */
	public ServerSocket createBoundServerSocket(int p, int t, InetAddress address) throws IOException {
		return new ServerSocket(p, t, address);
	}  

}
