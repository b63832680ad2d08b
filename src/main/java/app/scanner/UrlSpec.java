/*
 * Message carrying a normalised URL and a base name. The constructor passes the URL through
 * normalize. serialize writes baseName and then url using appendTo. containsUser reports whether
 * an '@' appears in the authority part, before the path.
 */
package app.scanner;

public final class UrlSpec extends BaseMessage {

	public final String url;
	public final String baseName;

	public  UrlSpec(String url, String baseName) {
		super(Token4.TOKEN_4);
		this.url = normalize(url);
		this.baseName = baseName;
	}

	public  String getUrl() {
		return url;
	}

	public  String getBaseName() {
		return baseName;
	}

	public boolean containsUser() {
		return hasUserInfo();
	}

	private boolean hasUserInfo() {
		// Starts just after the first colon; without a colon, indexOf gives -1 and the scan starts
		// at 0.
		int start = url.indexOf(':') + 1;
		int end = url.length();
		while (start < end && url.charAt(start) == '/') {
			start += 1;
		}
		int i = url.indexOf('/', start);
		if (i < 0) {
			i = end;
		}
		return url.indexOf('@', start) >= start && url.indexOf('@', start) < i;
	}

	@Override
	public String serialize() {
		StringBuffer sb = new StringBuffer(30);
		appendTo(baseName, sb);
		appendTo(url, sb);
		return sb.toString();
	}

	public static String normalize(String url) {

		int colon = url.indexOf(':');
		if (colon < 0) {
			// With no colon at all, a decoded prefix is put in front of the unchanged URL.
			return CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0x3d58)) + url;
		}

		// A colon followed only by digits, as in "host:8080/x", marks a port, so the prefix is
		// added instead of treating the text before it as a scheme.
		if (hasDigitPort(url, colon)) {
			return CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ 0xffffdc6b)) + url;
		} else {

			return url.substring(0, colon).toLowerCase() + url.substring(colon);
		}
	}

	/**
	 * Returns true if only digits follow the colon at the given index in url, up to the next slash.
	 */
	public static boolean hasDigitPort(String url, int colon) {
		int end = url.indexOf('/', colon + 1);
		if (end < 0) {
			end = url.length();
		}
		// An empty port, as in "a:/b" or "a:", is not a digit port.
		if (end > colon + 1) {
			for (int i = colon + 1; i < end; i++) {
				if (url.charAt(i) < '0' || url.charAt(i) > '9') {
					return false;
				}
			}
			return true;
		}
		return false;
	}

}
