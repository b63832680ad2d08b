package app.scanner;

public class CipherWrapper {

	public static String cipherRange(String s, Transport ptu, int firstByteTimeout, int moreDataTimeout) throws ConfigException3 {
		try {
			return HtmlEncoder.encodeWithRange(s, ptu.getDescriptor(), firstByteTimeout, moreDataTimeout);
		} catch (ReaderException e) {
			throw new ConfigException3(e.getLocalizedMessage());
		}
	}
	
	public static String cipher(String s, Transport ptu) throws ConfigException3 {
		try {
			return HtmlEncoder.encode(s, ptu.getDescriptor());
		} catch (ReaderException e) {
			throw new ConfigException3(e.getLocalizedMessage());
		}
	}
	
	public static String cipherBetween(String s, String toCipher, Transport ptu, int firstByteTimeout, int moreDataTimeout) throws ConfigException3 {
		try {
			return HtmlEncoder.encodePair(s, toCipher, ptu.getDescriptor(), firstByteTimeout, moreDataTimeout);
		} catch (ReaderException e) {
			throw new ConfigException3(e.getLocalizedMessage());
		}
	}
	
	public static String cipherPair(String s, String toCipher, Transport ptu) throws ConfigException3 {
		try {
			return HtmlEncoder.encodePairDefault(s, toCipher, ptu.getDescriptor());
		} catch (ReaderException e) {
			throw new ConfigException3(e.getLocalizedMessage());
		}
	}
	
	public static void cipherAt(String s, int atIndex, Transport ptu) throws ConfigException3 {
		try {
			HtmlEncoder.writeInt(s, atIndex, ptu.getDescriptor());
		} catch (ReaderException e) {
			throw new ConfigException3(e.getLocalizedMessage());
		}
		
	}
	
	public static void cipherInto(String s, String toCipher, Transport ptu) throws ConfigException3 {
		try {
			HtmlEncoder.writeString(s, toCipher, ptu.getDescriptor());
		} catch (ReaderException e) {
			throw new ConfigException3(e.getLocalizedMessage());
		}
		
	}

}
