/*
 * Describes a TCP connection to a reader as a SocketConnectionFactory plus a connect timeout and a
 * more-data timeout held in the ReaderConnection base. Constructors either take host and port
 * directly, defaulting to 5000 and 500, or parse a connection name by splitting it with one
 * pattern and falling back to a second. The host and port accessors cast the factory to
 * SocketConnectionFactory, so they throw ClassCastException when another SessionFactory2 was
 * passed to the last constructor.
 */
package app.scanner;

import java.util.List;

/**
 * A connection descriptor that specifies how to open a TCP socket connection to a physical device.
 *
 */
public class TcpConnectionParams extends ReaderConnection implements NetworkEndpoint {
	/**
	 * Default TCP port.
	 */
	public static final int DEFAULT_PORT = 9100;

	/**
	 * Alternative TCP port.
	 */
	public static final int ALT_PORT = 6101;

	/**
	 * <p>
	 * Creates a connection description for the specified address and port.
	 * The default connection timeout (5000) and retry interval (500) are used.
	 * </p>
	 * 
	 * @param address
	 * @param port
	 */
	public TcpConnectionParams(String address, int port) {
		this(address, port, 5000, 500);
	}

	/**
	 * <p>
	 * Generalized TCP constructor.
	 * </p>
	 * 
	 * @param address
	 * @param port
	 * @param timeout
	 * @param moreDataTimeout
	 */
	public TcpConnectionParams(String address, int port, int timeout, int moreDataTimeout) {
		this(new SocketConnectionFactory(address, port), timeout, moreDataTimeout);
	}

	public TcpConnectionParams(NamedCounter connectionInfo) throws ConnectionException2 {
		String connectionString = connectionInfo.getName();
		List<String> split = RegexSplitter.split(CryptoUtil.decodeXorStringA(
				"", 
				(short)(RandomSource2.getSeedValue()^0x5368)
		), connectionString);
		// The name must split into exactly five fields; otherwise the second pattern is tried, and
		// the constructor throws, with the name appended to the message, only if that split also
		// misses.
		if (split.size() != 5) {
			split = RegexSplitter.split(Mixer.decodeStringSum(
					"", 
					(short)(MersenneTwister.nextInt()^0xFFFFB19F)
			), connectionString);
			// When the fallback split gives five fields but field 1 is null or empty, the counter
			// is set to 1 before parsing goes on.
			if (split.size() != 5)
				throw new ConnectionException2(Mixer.decodeStringKey(
						"", 
						(short)(RandomSource2.getSeedValue()^0x75CD)
				) + connectionString);
			else if (split.get(1) == null || split.get(1).length() == 0)
				connectionInfo.setCount(1);
		}

		// Field 2 is the host and field 4 the port; for fields like [a, b, host, c, 6101] the port
		// becomes 6101.
		String ip = split.get(2);
		int port = DEFAULT_PORT;
		// Any parse failure, including a null or non-numeric field, keeps DEFAULT_PORT 9100
		// instead of failing the constructor.
		try {
			port = Integer.parseInt(split.get(4));
		} catch (Exception e) {
		}
		connectionFactory = new SocketConnectionFactory(ip, port);
		// This path always uses 5000 and 500, the same defaults as the two-argument constructor.
		super.timeout = 5000;
		super.moreDataTimeout = 500;
	};

	public TcpConnectionParams(SessionFactory2 spec, int timeout,
			int moreDataTimeout) {
		connectionFactory = spec;
		super.timeout = timeout;
		super.moreDataTimeout = moreDataTimeout;
	}

	@Override
	public String getPortText() { return String.valueOf(((SocketConnectionFactory)
			  connectionFactory).getPort()); }

	@Override
	public String getHost() {
		return ((SocketConnectionFactory) connectionFactory).getHost();
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		short seed1 = (short)(
			MersenneTwister.nextInt()^0xFFFFD3F6
		);
		short diff1 = (short)(MersenneTwister.nextInt()^0xFFFFD8BE);
		int count1 = 0;
		int[] codes1 = new int["".length()];
		CharCursor cur1 = new CharCursor("");
		while (cur1.hasNext()) {
			int codePoint = cur1.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			// Text placed before the host: each code point is shifted down by seed1 plus its
			// index, then by diff1.
			codes1[count1] = kind.encode(kind.decode(codePoint) - (seed1 + count1) - diff1);
			count1++;
		}
		StringBuilder head = b
			//
			.append(new String(codes1, 0, count1))
			//
			.append(getHost());
		short seed2 = (short)(
			ScrambledRandom.getSeedInt()^0x22B6
		);
		int count2 = 0;
		int[] codes2 = new int["".length()];
		CharCursor cur2 = new CharCursor("");
		while (cur2.hasNext()) {
			int codePoint = cur2.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			// Text placed between host and port: each code point is shifted down by seed2 plus its
			// index.
			codes2[count2] = kind.encode(kind.decode(codePoint) - (seed2 + count2));
			count2++;
		}
		return head
			//
			.append(new String(codes2, 0, count2))
			//
			.append(getPortText()).toString();
	}
}
