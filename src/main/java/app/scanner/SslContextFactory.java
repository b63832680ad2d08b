/*
 * Creates and initializes an SSLContext for a named protocol from optional key and trust managers,
 * and reports setup failures as IOException. createSslContext wraps each single manager in a
 * one-element array, or passes null so SSLContext.init uses its defaults, then hands off to
 * initSslContext.
 */
package app.scanner;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class SslContextFactory {
	public static SSLContext createSslContext(String protocol, KeyManager keyManager, TrustManager trustManager) throws IOException {
		return initSslContext(protocol, keyManager == null ? null : new KeyManager[]{ keyManager }, trustManager == null ? null : new TrustManager[]{ trustManager });
	}

	public static SSLContext initSslContext(String protocol, KeyManager[] keyManagers, TrustManager[] trustManagers) throws IOException {
		try {
			SSLContext ctx = SSLContext.getInstance(protocol);
			// A null SecureRandom lets the provider choose its default randomness source.
			ctx.init(keyManagers, trustManagers, null);
			return ctx;
		} catch (GeneralSecurityException e) {
			short s1 = (short)(PcgRandom.getSalt() ^ 0x6ee7);
			short s2 = (short)(PcgRandom.getSalt() ^ 0x7b0c);
			int[] val = new int["".length()];
			CharCursor iter = new CharCursor("");
			int off = 0;
			while (iter.hasNext()) {
				int tmp = iter.nextChar();
				CharKind encoding = CharKind.kindOf(tmp);
				val[off] = encoding.encode(s1 + off + encoding.decode(tmp) - s2);
				off++;
			}
			String msg = new String(val, 0, off);
			IOException ioe = new IOException(msg);
			// The security exception is kept as the cause so callers can still inspect the
			// original failure.
			ioe.initCause(e);
			throw ioe;
		}
	}
}
