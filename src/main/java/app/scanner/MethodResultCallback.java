package app.scanner;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.util.Utils;

import java.util.Hashtable;
import java.util.Map;

public class MethodResultCallback implements ResultListener
{
	/**
	 * the callback object
	 */
	public IMethodResult result = null;
	
	/**
	 * constructor
	 * @param result the callback
	 */
	public MethodResultCallback(IMethodResult result) {
		super();
		this.result = result;
	}
	
	/**
	 * get the callback
	 * @return the callback
	 */
	public IMethodResult getResult() {
		return result;
	}
	
	/**
	 * send single value
	 * @param key the key
	 * @param value the value
	 */
	public void returnEntry(String key, Object value)
	{
		returnTwoEntries(key, value, null, null);
	}
	
	/**
	 * 	send value pair
	 * @param key1 first key
	 * @param value1 first value
	 * @param key2 second key
	 * @param value2 second value
	 */
	public void returnTwoEntries(String key1, Object value1,
								String key2, Object value2)
	{
		returnThreeEntries(key1, value1, key2, value2, null, null);
	}
	


	/**
	 * send three values
	 * @param key1 first key
	 * @param value1 first value
	 * @param key2 second key
	 * @param value2 second value
	 * @param key3 third key
	 * @param value3 third value
	 */
	@SuppressWarnings("unchecked")
	public void returnThreeEntries(	String key1, Object value1,
									String key2, Object value2,
									String key3, Object value3)
	{
		Map result = new Hashtable();
		if ((key1 != null) && (value1 != null))
			result.put(key1, value1);
		if ((key2 != null) && (value2 != null))
			result.put(key2, value2);
		if ((key3 != null) && (value3 != null))
			result.put(key3, value3);
		getResult().set(result);
	}

	/**
	 * called when an error occurs
	 * @param message the error message
	 */
	@Override
	public void onError(String message)
	{
		Thread.dumpStack();
		String tag = Mixer.decodeStringOneKey("", (short) (MersenneTwister.nextInt() ^ 0xffff8372));
		StringBuilder builder = new StringBuilder();
		// the log prefix is decoded code point by code point
		short key1 = (short) (SeedSource.getSeedInt() ^ 0x6de9);
		short key2 = (short) (SeedSource.getSeedInt() ^ 0x21b5);
		int[] codes = new int["".length()];
		CodePointIterator chars = new CodePointIterator("");
		int count = 0;
		while (chars.hasNext()) {
			int codePoint = chars.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (count * key2 ^ key1));
			count++;
		}
		Utils.platformLog(tag, builder.append(new String(codes, 0, count)).append(message).toString());
		getResult().set(ScanUtils.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffb6b3), (short) (PseudoRandom.getSeed() ^ 0xffffff06)));
	}

	/**
	 * called on completion
	 * @param scanData the delivered data, may be null
	 */
	@Override
	public void onComplete(String scanData)
	{
		Thread.dumpStack();
		Map data = new Hashtable();
		data.put(ApkIntegrityChecker.decodeCipher("", (short) (PseudoRandom.getSeed() ^ 0xffffcc47)), CryptoUtil.decodeXorStringC("", (short) (PcgRandom.getSalt() ^ 19513), (short) (PcgRandom.getSalt() ^ 610)));
		if (scanData != null) {
			data.put(ApkIntegrityChecker.decodeMixed("", (short) (XorKeyD.getKey() ^ 0x7338), (short) (XorKeyD.getKey() ^ 0x3039)), scanData);
			Utils.platformLog(CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 22382)), ScannerHelpers.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ 4793), (short) (PcgRandom.getSalt() ^ 8935)) + scanData);
		}
		getResult().set(data);
	}

	/**
	 * called on start
	 */
	@Override
	public void onStart()
	{
		getResult().set(ScannerHelpers.decodeXorIndex("", (short) (RandomSource2.getSeedValue() ^ 9936)));
	}

	/**
	 * deliver data
	 * @param data the map of data
	 */
	@Override
	public void onData(Map<String, Object> data)
	{
		getResult().set(data);

	}

	/**
	 * deliver a single string result
	 * @param partialResult
	 */
	@Override
	public void onPartial(String partialResult)
	{
        getResult().set(partialResult);
	}
	
}
