package app.scanner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RemoteStore extends BaseValueStore {
	public ChannelHolder client;

	public RemoteStore(ChannelHolder client) {
		this.client = client;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public void setValue(String key, String value) throws DeviceException {
		putValue(key, value);
		Map<String,String> vals = new LinkedHashMap<String,String>();
		vals.put(key, value);
		sendMap(vals);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public void setValues(Map<String,String> vals) throws DeviceException {
		for (String key : vals.keySet()) {
			try {
				putValue(key, vals.get(key));
			} catch (DeviceException de) {
			}
		}
		sendMap(vals);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public Map<String,String> getValues(List<String> keys)
			throws DeviceException, ServiceException,
			ReaderException, ConfigException7 {
		keys = filterAccessible(keys);
		return fetchMap(keys);
	}
	
	@Override
	public byte[] readSource() throws Exception {
		return client.getChannel2().sendText(LabelDecoder.decodeOffset("",
                (short) (KeyProvider.getSeedInt() ^ 0x40b7),
                (short) (KeyProvider.getSeedInt() ^ 0x5236)).getBytes(), 10000, 2000,
				StringDecoder.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x488e)));
	}

	private void sendMap(Map<String, String> vals) throws DeviceException {
		byte[] raw = ArchiveBytes.encodeMap(vals);
		try {
			client.getChannel2().sendPacket(raw, 10000, 1000, new ValidatorAdapter());
		} catch (ServiceException | ReaderException ce) {
			throw new DeviceException(ce.getMessage());
		}
	}

	private Map<String,String> fetchMap(List<String> keys) throws ServiceException, ReaderException, ConfigException7 {
		byte[] raw = ArchiveBytes.encodeList(keys);
		byte[] result = client.getChannel2().sendPacket(raw, 10000, 1000, new ValidatorAdapter());
		return ArchiveBytes.decodeMap(result);
	}
}
