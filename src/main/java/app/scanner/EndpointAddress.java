package app.scanner;

/**
 * TCP endpoint address backed by a {@link TcpConnectionParams}.
 */
public class EndpointAddress extends ForwardingChannel {

	/**
	 * Default TCP port.
	 */
	public static final int PRIMARY_PORT = 9100;

	
	/**
	 * Alternative TCP port.
	 */
	public static final int SECONDARY_PORT = 6101;

	/**
	 * Creates an endpoint address with default connection timeout and retry
	 * interval.
	 */
	public EndpointAddress(String host, int port) {
		super(new TcpConnectionParams(host, port));
	}

	public EndpointAddress(String host, int port, int timeoutMs, int retryIntervalMs) {
		super(new TcpConnectionParams(host, port, timeoutMs, retryIntervalMs));
	}

	public String getPortText() {
		return ((TcpConnectionParams)delegate).getPortText();
	}

	public String getHost() {
		return ((TcpConnectionParams)delegate).getHost();
	}

	@Override
	public String toString() {
		return ScanUtils.decodeOffset(":*8#", (short) (XorKeyD.getKey() ^ 0x2EEA), (short) (XorKeyD.getKey() ^ 0x3E61))
				+ getHost()
				+ KeyedDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0xFFFFAC2B))
				+ getPortText();
	}
}
