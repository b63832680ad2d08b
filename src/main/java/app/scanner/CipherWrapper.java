/*
 * Static adapters that pass a string, and optionally a second string, an index or a pair of
 * timeouts, to the matching HtmlEncoder call. Each call also gets the descriptor taken from the
 * given Transport. Every method catches ReaderException and rethrows it as ConfigException3
 * carrying only the localized message, so callers see one checked exception type but lose the
 * original cause and stack trace.
 */
package app.scanner;

public class CipherWrapper {

	/**
	 * Both timeouts are forwarded unchanged; no range or sign check happens here.
	 */
	public static String cipherRange(String s, Transport transport, int firstByteTimeout, int moreDataTimeout) throws ConfigException3 {
		try {
			return HtmlEncoder.encodeWithRange(s, transport.getDescriptor(), firstByteTimeout, moreDataTimeout);
		} catch (ReaderException e) {
			throw new ConfigException3(e.getLocalizedMessage());
		}
	}
	
	public static String cipher(String s, Transport transport) throws ConfigException3 {
		try {
			return HtmlEncoder.encode(s, transport.getDescriptor());
		} catch (ReaderException e) {
			throw new ConfigException3(e.getLocalizedMessage());
		}
	}
	
	/**
	 * Same as cipherRange but hands both strings to HtmlEncoder.encodePair in the order given.
	 */
	public static String cipherBetween(String s, String toCipher, Transport transport, int firstByteTimeout, int moreDataTimeout) throws ConfigException3 {
		try {
			return HtmlEncoder.encodePair(s, toCipher, transport.getDescriptor(), firstByteTimeout, moreDataTimeout);
		} catch (ReaderException e) {
			throw new ConfigException3(e.getLocalizedMessage());
		}
	}
	
	public static String cipherPair(String s, String toCipher, Transport transport) throws ConfigException3 {
		try {
			return HtmlEncoder.encodePairDefault(s, toCipher, transport.getDescriptor());
		} catch (ReaderException e) {
			throw new ConfigException3(e.getLocalizedMessage());
		}
	}
	
	/**
	 * This method and cipherInto return nothing; a failure reaches the caller only as
	 * ConfigException3.
	 */
	public static void cipherAt(String s, int atIndex, Transport transport) throws ConfigException3 {
		try {
			HtmlEncoder.writeInt(s, atIndex, transport.getDescriptor());
		} catch (ReaderException e) {
			throw new ConfigException3(e.getLocalizedMessage());
		}
		
	}
	
	public static void cipherInto(String s, String toCipher, Transport transport) throws ConfigException3 {
		try {
			HtmlEncoder.writeString(s, toCipher, transport.getDescriptor());
		} catch (ReaderException e) {
			throw new ConfigException3(e.getLocalizedMessage());
		}
		
	}

}
