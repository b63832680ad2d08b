/*
 * Provides a pooled connection type over PooledSession. The constructors forward host, port,
 * secret, bind address and socket type, and the shorter forms fill in a decoded socket type or a
 * null bind address. connect returns a CardCommand session kept in the shared PooledSession.pool
 * under poolKey().
 */
package app.scanner;

import java.io.IOException;

public class SharedFile extends PooledSession implements PooledConnectable {
	public static final String DEFAULT_VALUE;

	static {
		short key = (short) (44144 ^ MersenneTwister.nextInt());
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int next = reader.next();
			GlyphMapper mapper = GlyphMapper.of(next);
			codes[count] = mapper.fromValue(key + key + count + mapper.toValue(next));
			count++;
		}
		DEFAULT_VALUE = new String(codes, 0, count);
	}

	public SharedFile(String host, int port) throws IOException {
		super(host, port,
				Mixer.decode("",
						(short) (28870 ^ XorKeyD.getKey())));
	}

	public SharedFile(String host, int port, String socketType) throws IOException {
		super(host, port, socketType);
	}

	public SharedFile(String host, int port, String secret,
			String socketType) throws IOException {
		super(host, port, secret, null, socketType);
	}

	public SharedFile(String host, int port, String secret,
			String bindAddress, String socketType) throws IOException {
		super(host, port, secret, bindAddress, socketType);

	}

	@Override
	public int getVersion() {
		return 1;
	}

	@Override
	public Connection2 connect() throws IOException {
		// The key is taken from the current fields before destroy() runs.
		String key = poolKey();
		destroy();
		CardCommand session;

		// Lookup, creation and the retry update share one lock on the pool, so callers with the
		// same key get one session and every call is counted. The first connect for a key stores
		// 1, and the next stores 2.
		synchronized (PooledSession.pool) {
			int retries = 0;
			ServiceSession1 sr;
			if (PooledSession.pool.containsKey(key)) {
				sr = (ServiceSession1) PooledSession.pool.get(key);
				session = (CardCommand) sr.getSession();
				retries = sr.getRetries();
			} else {
				// A new session has its secret set after construction and is stored wrapped in
				// ServiceSession1, so later calls with the same key reuse it.
				session = new CardCommand(host, port, bindAddress, socketType);
				session.setSecret(secret);
				sr = new ServiceSession1(session);
				PooledSession.pool.put(key, sr);
			}
			retries++;
			sr.setRetries(retries);
		}
		return session;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Throws unconditionally, so no copy can be made through clone().
		throw new CloneNotSupportedException();
	}
}
