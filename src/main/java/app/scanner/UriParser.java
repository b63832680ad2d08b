/*
 * Turns a Payload's name into Credentials. If the text starts with either of two accepted
 * prefixes, it is split into a user name plus values read from its query. If instead it passes
 * MailtoParser.isValidAddress, the whole text becomes the user, and the last argument is a derived
 * prefix followed by it. A null name, or text that matches neither case, gives null.
 */
package app.scanner;

import java.util.Hashtable;

public final class UriParser extends HttpUtils {
	public static Credentials parse(final Payload userPwd) {
		Credentials cred = null;
		String text = userPwd.getName();

		if (text != null) {
			// decode the first accepted prefix
			final short shift = (short) (MersenneTwister.nextInt() ^ 0xffffe322);
			final int[] codes = new int["".length()];
			final CharCursor cursor = new CharCursor("");
			int n = 0;
			while (cursor.hasNext()) {
				final int c = cursor.nextChar();
				final CharKind kind = CharKind.kindOf(c);
				codes[n] = kind.encode((shift ^ n) + kind.decode(c));
				n++;
			}
			final String prefix = new String(codes, 0, n);

			if (text.startsWith(prefix)
					|| text.startsWith(ScannerHelpers.decodeIndexXor("",
							(short) (PseudoRandom.getSeed() ^ 0xffffdb36),
							(short) (PseudoRandom.getSeed() ^ 0xffff895b)))) {
				String uname;
				String pwd = null;
				String mailto = null;

				// The user name starts after the first seven characters, whichever prefix matched.
				// For example, "abcdefgjoe?x=1" gives "joe" once it is cut at '?'.
				uname = text.substring(7);
				int i = uname.indexOf('?');

				if (i >= 0) {
					uname = uname.substring(0, i);
				}

				// parseQuery gets the whole text. When it returns null, pwd and mailto stay null
				// and the user name is kept as cut.
				final Hashtable query = parseQuery(text);

				if (query != null) {
					// An empty name, as when '?' directly follows the prefix, is replaced by a
					// query value, which can itself be null.
					if (uname.length() == 0) {
						uname = (String) query.get(ScannerHelpers.decodeShifted("",
								(short) (RandomSource2.getSeedValue() ^ 0x13e3)));
					}
					// decode the query key of the second value
					final short step = (short) (MersenneTwister.nextInt() ^ 0xffff8169);
					final int[] keyCodes = new int["".length()];
					final CharCursor keyCursor = new CharCursor("");
					int k = 0;
					while (keyCursor.hasNext()) {
						final int c = keyCursor.nextChar();
						final CharKind kind = CharKind.kindOf(c);
						keyCodes[k] = kind.encode(step + step + step + k + kind.decode(c));
						k++;
					}
					pwd = (String) query.get(new String(keyCodes, 0, k));
					mailto = (String) query.get(ApkIntegrityChecker
							.decodeRotated("", (short) (XorKeyD.getKey() ^ 0x7f87)));
				}
				// The full input text is passed as the fourth argument.
				cred = new Credentials(uname, pwd, mailto, text);
			} else if (MailtoParser.isValidAddress(text)) {
				final String email = text;
				cred = new Credentials(email, null, null, CryptoUtil.decodeXorStringA("",
						(short) (SeedSource.getSeedInt() ^ 0x7ec)) + email);
			}
		}
		return cred;
	}
}
