package app.scanner;

/**
 * Creates {@code Connection}s and detects which provider type a service offers.
 */
public class ConnectionFactory {

	public static ChannelHolder createConnection (Transport3 connectedChannel, ProviderType ProviderType) {
		if (ProviderType == ProviderType.PROFILE) {
			return new ProtocolProfile(connectedChannel);
		} else {
			return new ClientBinding(connectedChannel);
		}
	}

	public static ChannelHolder connect(Transport3 connectedChannel) throws ServiceException, CodecException {
		return ConnectionFactory.connectWithMatches(EscapeCodes.SEQUENCES, connectedChannel);
	}

	public static boolean checkSignature(Transport3 connectedChannel) throws ServiceException {
		String string = readSetting(ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0X7B45)), connectedChannel).toLowerCase().trim();
		short salt = (short) (XorKeyD.getKey() ^ 0X5DB1);
		short seed = (short) (XorKeyD.getKey() ^ 0X3F79);
		int[] content = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int size = 0;
		while (cursor.hasNext()) {
			int current = cursor.nextChar();
			CharKind kind = CharKind.kindOf(current);
			content[size] = kind.encode(salt + size + kind.decode(current) - seed);
			size += 1;
		}
		return string.equals(new String(content, 0, size));
	}

	public static ChannelHolder connectWithMode (ProviderType type, Transport3 baseService) throws ServiceException {
		return createConnection(baseService, type);
	}

	public static String readIdentifier (Transport3 connectedChannel) throws ServiceException {
		int tries = 0;
		String string = "";
		while (string.length() == 0) {
			if (tries++ >= 10) {
				break;
			}
			string = readSetting(CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0X6E3E)), connectedChannel);
		}
		short test = (short) (MersenneTwister.nextInt() ^ 0XFFFF8AFD);
		int[] content = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int size = 0;
		while (cursor.hasNext()) {
			int current = cursor.nextChar();
			CharKind kind = CharKind.kindOf(current);
			content[size] = kind.encode(test + test + size + kind.decode(current));
			size += 1;
		}
		String result = readSetting(new String(content, 0, size), connectedChannel);
		if (result.length() > 0) {
			return result;
		} else {
			return string;
		}
	}

	public static boolean startsWithPrefix (String identifier) {
		identifier = identifier.toUpperCase().trim();
		short salt = (short) (PseudoRandom.getSeed() ^ 0XFFFFE4D3);
		short seed = (short) (PseudoRandom.getSeed() ^ 0XFFFF8950);
		int[] content = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int size = 0;
		while (cursor.hasNext()) {
			int current = cursor.nextChar();
			CharKind kind = CharKind.kindOf(current);
			content[size] = kind.encode(kind.decode(current) - (salt + size) - seed);
			size += 1;
		}
		return identifier.startsWith(new String(content, 0, size));
	}

	/**
	 * Detects the provider type of {@code connectedChannel} with {@link #detectMode} and
	 * creates a matching {@code Connection}.
	 *
	 * @param matches identifiers that select the profile provider type.
	 * @param connectedChannel the service the connection is made on.
	 * @return the created connection.
	 * @throws CodecException if the service reports no identifier.
	 * @throws ServiceException if the service is not connected or cannot be read.
	 */
	public static ChannelHolder connectWithMatches (String[] matches, Transport3 connectedChannel) throws ServiceException, CodecException {
		return connectWithMode(detectMode(connectedChannel, matches), connectedChannel);
	}

	/**
	 * Reads the identifier of the service and selects the provider type it stands for.
	 * @param connectedChannel the service to examine.
	 * @return the profile type if the identifier matches, else the default type.
	 * @throws CodecException if the service reports no identifier.
	 */
	public static ProviderType detectMode (Transport3 connectedChannel, String[] matches) throws CodecException, ServiceException {
		ProviderType type = ProviderType.DEFAULT;
		if (connectedChannel.isConnected()) {
			String identifier = readIdentifier(connectedChannel);
			if (identifier.length() == 0) {
				throw new CodecException("");
			}
			if (StringHelper.startsWithAny(matches, identifier)) {
				type = ProviderType.PROFILE;
			} else if (startsWithPrefix(identifier) && checkSignature(connectedChannel)) {
				type = ProviderType.PROFILE;
			}
		} else {
			throw new ServiceException(Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0XFFFF9534)));
		}
		return type;
	}

	public static Document2 probeTransport (ChannelHolder connection) throws ServiceException {
		TransferSession session = null;
		if (!(connection instanceof ProtocolProfile)) {
			Transport3 channel = connection.getChannel2();
			short salt = (short) (XorShiftRandom.getSeedInt() ^ 0X4EAA);
			int[] content = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int size = 0;
			while (cursor.hasNext()) {
				int current = cursor.nextChar();
				CharKind kind = CharKind.kindOf(current);
				content[size] = kind.encode(salt + salt + salt + size + kind.decode(current));
				size += 1;
			}
			String string = readSetting(new String(content, 0, size), channel);
			short seed = (short) (PseudoRandom.getSeed() ^ 0XFFFFFDE5);
			int[] buf = new int["".length()];
			CharCursor cursor1 = new CharCursor("");
			int length = 0;
			while (cursor1.hasNext()) {
				int current = cursor1.nextChar();
				CharKind kind = CharKind.kindOf(current);
				int codePoint = kind.decode(current);
				short[] challenge = KeyTable.keys;
				int len = challenge.length;
				int self = length % len;
				short mix = challenge[self];
				buf[length] = kind.encode(codePoint - (mix ^ seed + length));
				length += 1;
			}
			byte[] bytes = Base64Codec2.decode(string.split(new String(buf, 0, length))[0]);
			try {
				session = ParsedHeader.isFlagEnabled(ParsedHeader.parse(bytes)) ? new TransferSession(connection) : null;
			} catch (ScannerException e) {
				// unparsable data leaves the result null
			}
		}
		return session;
	}

	// a setting's value as the printer gives it; a failing connection is a ServiceException here
	private static String readSetting (String name, Transport3 connectedChannel) throws ServiceException {
		try {
			return HtmlEncoder.encode(name, connectedChannel);
		} catch (ReaderException e) {
			throw new ServiceException(e.getMessage(), e);
		}
	}
}
