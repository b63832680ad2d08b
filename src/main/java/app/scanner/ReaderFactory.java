package app.scanner;

/**
 * Factory methods for creating {@link ResourceSource} instances.
 */
public class ReaderFactory {

	/**
	 * Connects using the given match strings and wraps the resulting channel.
	 */
	public static ResourceSource openFiles(String[] matches, Transport transport) throws DecodeException, PayloadException {
		try {
			ChannelHolder channelHolder = ConnectionFactory.connectWithMatches(matches, transport.getDescriptor());
			return new ComponentFactory(channelHolder);
		} catch (ServiceException e) {
			throw new DecodeException(e.getLocalizedMessage());
		} catch (CodecException e) {
			throw new PayloadException(e.getLocalizedMessage());
		}
	}

	/**
	 * Connects with the default settings and wraps the resulting channel.
	 */
	public static ResourceSource openDefault(Transport transport) throws DecodeException, PayloadException {
		try {
			ChannelHolder channelHolder = ConnectionFactory.connect(transport.getDescriptor());
			return new ComponentFactory(channelHolder);
		} catch (ServiceException e) {
			throw new DecodeException(e.getLocalizedMessage());
		} catch (CodecException e) {
			throw new PayloadException(e.getLocalizedMessage());
		}
	}

	/**
	 * Wraps a {@link ProtocolProfile} for {@link ImageSource#PROFILE} and a
	 * {@link ClientBinding} for any other type.
	 */
	public static ResourceSource openByType(ImageSource sourceType, Transport transport) throws DecodeException {
		ComponentFactory component;
		if (sourceType == ImageSource.PROFILE) {
			ProtocolProfile protocolProfile = new ProtocolProfile(transport.getDescriptor());
			component = new ComponentFactory(protocolProfile);
		} else {
			ClientBinding clientBinding = new ClientBinding(transport.getDescriptor());
			component = new ComponentFactory(clientBinding);
		}

		return component;
	}
}
