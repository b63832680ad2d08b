/*
 * Scanner binding whose helper objects all wrap the same Transport3 channel. setChannel rebuilds
 * each of them so that none keeps the old channel.
 */
package app.scanner;

public class ClientBinding extends ForwardingScanner {

	@Override
	public ProcessorBase getReader() throws ReaderException {
		return new ConfigDecoder(transport);
	}

	public ClientBinding(Transport3 channel) {
		super(channel);
		stringSettings = new XmlResponseParser(channel);
		fileStore = new Codec(channel);
		symbolDecoder = new PrinterCommandSender(channel);
		controlPort = new JsonTokenWriter(channel);
	}

	@Override
	public ProviderType getStatus() {
		return ProviderType.DEFAULT;
	}

	@Override
	public void setChannel(Transport3 channel) {
		this.transport = channel;
		stringSettings = new XmlResponseParser(channel);
		fileStore = new Codec(channel);
		symbolDecoder = new PrinterCommandSender(channel);
		controlPort = new JsonTokenWriter(channel);
	}

}
