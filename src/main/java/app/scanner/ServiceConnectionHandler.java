/*
 * Reacts to a bound Android service connecting and disconnecting by updating the EkbConnector that
 * owns this handler and reporting each step through Logger. On connect, the binder's interface is
 * stored on the connector and the connector is marked bound. Then enable or disable is called
 * according to the connector's flags, and any pending method result is completed with a one-entry
 * map. On disconnect, the stored service is cleared, the connector is marked unbound and the same
 * kind of result is completed. Log text, map key and map value are rebuilt at run time from
 * encoded literals and keys taken from seed providers, either inline or through decoder helpers.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rhomobile.rhodes.Logger;

import java.util.HashMap;

// Log texts are stored encoded; each loop below rebuilds one of them character by character.
public class ServiceConnectionHandler implements ServiceConnection{

	/**
	 * Connector whose stored service, bound flag and pending method result both callbacks read and
	 * write through EkbConnector's static accessors; it is final, so every callback acts on the
	 * connector given at construction.
	 */
	public final EkbConnector handle;
	
	public ServiceConnectionHandler(EkbConnector handler) {
		this.handle = handler;
	}
	
    /**
     * Runs when the connection to the bound service is lost. The state changes come first: the
     * stored service becomes null and the bound flag false, and only then is any pending method
     * result completed. Only the result handling sits inside try, so an exception from the earlier
     * steps propagates out of this callback.
     */
    @Override
    public void onServiceDisconnected(ComponentName className) {
		
		String unbindTag = StringDecoderB2.decodeStringTwoKeys("", (short) (KeySeedA.getSeedInt() ^ 0x28c6),
				(short) (KeySeedA.getSeedInt() ^ 0x1204));
		// The cast to short keeps only the low 16 bits of the XOR, so the seed's high bits play no
		// part, and the key can be negative once widened back to int in the arithmetic below.
		short unbindOffset = (short) (XorKeyD.getSeedInt() ^ 0x3d29);
		short unbindShift = (short) (XorKeyD.getSeedInt() ^ 0x4ac3);
		int[] unbindCodes = new int["".length()];
		CharIterator unbindChars = new CharIterator("");
		int unbindLength = 0;
		while (unbindChars.hasNext()) {
			int ch = unbindChars.next();
			CharCodec codec = CharCodec.forCodePoint(ch);
			// Each character's value is shifted by its position as value - (offset + index) +
			// shift; with offset 10 and shift 3, a value of 100 at index 2 becomes 100 - 12 + 3 =
			// 91.
			unbindCodes[unbindLength] = codec.fromValue(codec.toValue(ch) - (unbindOffset + unbindLength) + unbindShift);
			unbindLength++;
		}
    	// Only the first unbindLength entries of the code array form the String, so any slot the
    	// loop did not fill is ignored.
    	Logger.T(unbindTag, new String(unbindCodes, 0, unbindLength));
    	// Clearing the stored service before the bound flag and result handling means later reads
    	// after a disconnect see null rather than the lost connection's interface.
    	EkbConnector.setEkbService(handle, null);
    	Logger.T(StringDecoderJ.decodeCipher("", (short) (XorKeyD.getSeedInt() ^ 0x87d)),
					TextDecoder.decodeTwoKeys("", (short) (KeySeedA.getSeedInt() ^ 0x75db), (short) (KeySeedA.getSeedInt() ^ 0x348b)));
    	EkbConnector.setBound(handle, false);
		short stateBase = (short) (BundleKeyProvider.getSeed() ^ 0xffffd8b5);
		short stateStep = (short) (BundleKeyProvider.getSeed() ^ 0xfffff9fa);
		int[] stateCodes = new int["".length()];
		CharIterator stateChars = new CharIterator("");
		int stateLength = 0;
		while (stateChars.hasNext()) {
			int ch = stateChars.next();
			CharCodec codec = CharCodec.forCodePoint(ch);
			int value = codec.toValue(ch);
			short[] keys = CipherKeys.TABLE;
			// Because + binds tighter than ^, the key is keys[index % keys.length] XOR (2 * base +
			// index * step), and it is added to the value; the modulo cycles the table, so with 4
			// entries index 5 uses entry 1.
			stateCodes[stateLength] = codec.fromValue((keys[stateLength % keys.length] ^ stateBase + stateBase + stateLength * stateStep) + value);
			stateLength++;
		}
    	Logger.T(new String(stateCodes, 0, stateLength),
					TextDecoder.decodeWithTable("", (short) (BundleKeyProvider.getSeed() ^ 0xffffe12d)));
    	try {
			// A result is completed only when one is pending; otherwise the else branch just logs
			// and nothing else changes.
			if (EkbConnector.getMethodResult(handle) != null){
					short resultTagBase = (short) (SeedKeyC.getSeedValue() ^ 0xffffc16e);
					short resultTagStep = (short) (SeedKeyC.getSeedValue() ^ 0xffffa6fb);
					int[] resultTagCodes = new int["".length()];
					CharIterator resultTagChars = new CharIterator("");
					int resultTagLength = 0;
					while (resultTagChars.hasNext()) {
						int ch = resultTagChars.next();
						CharCodec codec = CharCodec.forCodePoint(ch);
						// Here index * step is XORed with base before the value is added, so at
						// index 0 the added key is just base.
						resultTagCodes[resultTagLength] = codec.fromValue((resultTagLength * resultTagStep ^ resultTagBase) + codec.toValue(ch));
						resultTagLength++;
					}
					short resultMessageKey = (short) (SeedKeyC.getSeedValue() ^ 0xffffa0b9);
					int[] resultMessageCodes = new int["".length()];
					CharIterator resultMessageChars = new CharIterator("");
					int resultMessageLength = 0;
					while (resultMessageChars.hasNext()) {
						int ch = resultMessageChars.next();
						CharCodec codec = CharCodec.forCodePoint(ch);
						// Subtracts key XOR index: key 6 at index 3 removes 6 ^ 3 = 5 from the
						// value.
						resultMessageCodes[resultMessageLength] = codec.fromValue(codec.toValue(ch) - (resultMessageKey ^ resultMessageLength));
						resultMessageLength++;
					}
					Logger.T(new String(resultTagCodes, 0, resultTagLength), new String(resultMessageCodes, 0, resultMessageLength));
			            // The reply is a fresh map per callback holding a single entry whose key
			            // and value are both rebuilt from encoded text.
			            HashMap<String, Object> retMap = new HashMap<String, Object>();
					String resultKey = StringDecoderJ.decodeShifted("", (short) (ScrambledRandom.getSeedInt() ^ 0x279c));
					short resultValueKey = (short) (SeedKeyC.getSeedValue() ^ 0xffffccba);
					int[] resultValueCodes = new int["".length()];
					CharIterator resultValueChars = new CharIterator("");
					int resultValueLength = 0;
					while (resultValueChars.hasNext()) {
						int ch = resultValueChars.next();
						CharCodec codec = CharCodec.forCodePoint(ch);
						int value = codec.toValue(ch);
						short[] keys = CipherKeys.TABLE;
						// Subtracts keys[index % keys.length] ^ (key + index), since + binds
						// before ^; onServiceConnected builds its map value with the same formula.
						resultValueCodes[resultValueLength] = codec.fromValue(value - (keys[resultValueLength % keys.length] ^ resultValueKey + resultValueLength));
						resultValueLength++;
					}
						retMap.put(resultKey, new String(resultValueCodes, 0, resultValueLength));
						Logger.T(TextDecoder.decodeShifted("", (short) (SeedKeyC.getSeedValue() ^ 0xffffabd9)),
								StringDecoderB2.decodeWithKey("", (short) (SeedSource.getSeedInt() ^ 0x7128)));
			            // getMethodResult is read again rather than reused from the check above,
			            // and set receives the map just filled.
			            EkbConnector.getMethodResult(handle).set(retMap);
					short doneTagKey = (short) (PcgRandom.getSalt() ^ 0x1375);
					int[] doneTagCodes = new int["".length()];
					CharIterator doneTagChars = new CharIterator("");
					int doneTagLength = 0;
					while (doneTagChars.hasNext()) {
						int ch = doneTagChars.next();
						CharCodec codec = CharCodec.forCodePoint(ch);
						// Subtracts 2 * key + index: key 4 at index 1 removes 9.
						doneTagCodes[doneTagLength] = codec.fromValue(codec.toValue(ch) - (doneTagKey + doneTagKey + doneTagLength));
						doneTagLength++;
					}
					short doneMessageOffset = (short) (KeySeedA.getSeedInt() ^ 0x770a);
					short doneMessageShift = (short) (KeySeedA.getSeedInt() ^ 0x389e);
					int[] doneMessageCodes = new int["".length()];
					CharIterator doneMessageChars = new CharIterator("");
					int doneMessageLength = 0;
					while (doneMessageChars.hasNext()) {
						int ch = doneMessageChars.next();
						CharCodec codec = CharCodec.forCodePoint(ch);
						// Computes value - (offset + index) - shift; unlike the first loop of this
						// method, the shift is subtracted rather than added.
						doneMessageCodes[doneMessageLength] = codec.fromValue(codec.toValue(ch) - (doneMessageOffset + doneMessageLength) - doneMessageShift);
						doneMessageLength++;
					}
					Logger.T(new String(doneTagCodes, 0, doneTagLength), new String(doneMessageCodes, 0, doneMessageLength));
			} else {
					short missingTagKey = (short) (SeedSource.getSeedInt() ^ 0x5f02);
					int[] missingTagCodes = new int["".length()];
					CharIterator missingTagChars = new CharIterator("");
					int missingTagLength = 0;
					while (missingTagChars.hasNext()) {
						int ch = missingTagChars.next();
						CharCodec codec = CharCodec.forCodePoint(ch);
						// Subtracts key + index: key 7 removes 7 at index 0 and 8 at index 1.
						missingTagCodes[missingTagLength] = codec.fromValue(codec.toValue(ch) - (missingTagKey + missingTagLength));
						missingTagLength++;
					}
					Logger.T(new String(missingTagCodes, 0, missingTagLength),
							StringUnmasker.unmaskTwoKeys("", (short) (SeedKeyC.getSeedValue() ^ 0xffffdf29), (short) (SeedKeyC.getSeedValue() ^ 0xffffe717)));
			}
		} catch (Exception e) {
			// Any exception from reading or completing the method result ends up here and is
			// reported through Logger.E, so the callback still returns normally.
			short errorTagBase = (short) (RandomSource2.getSeedValue() ^ 0x6e05);
			short errorTagStep = (short) (RandomSource2.getSeedValue() ^ 0x523f);
			int[] errorTagCodes = new int["".length()];
			CharIterator errorTagChars = new CharIterator("");
			int errorTagLength = 0;
			while (errorTagChars.hasNext()) {
				int ch = errorTagChars.next();
				CharCodec codec = CharCodec.forCodePoint(ch);
				int value = codec.toValue(ch);
				short[] keys = CipherKeys.TABLE;
				// The key is keys[index % keys.length] ^ (index * step + base), subtracted from
				// the value; the first loop of onServiceConnected uses the same formula.
				errorTagCodes[errorTagLength] = codec.fromValue(value - (keys[errorTagLength % keys.length] ^ errorTagLength * errorTagStep + errorTagBase));
				errorTagLength++;
			}
			String errorTag = new String(errorTagCodes, 0, errorTagLength);
			StringBuilder builder = new StringBuilder();
			short errorPrefixKey = (short) (XorKeyD.getSeedInt() ^ 0x4275);
			int[] errorPrefixCodes = new int["".length()];
			CharIterator errorPrefixChars = new CharIterator("");
			int errorPrefixLength = 0;
			while (errorPrefixChars.hasNext()) {
				int ch = errorPrefixChars.next();
				CharCodec codec = CharCodec.forCodePoint(ch);
				int value = codec.toValue(ch);
				short[] keys = CipherKeys.TABLE;
				// The key is keys[index % keys.length] ^ (2 * key + index), and here it is added
				// to the value rather than subtracted.
				errorPrefixCodes[errorPrefixLength] = codec.fromValue((keys[errorPrefixLength % keys.length] ^ errorPrefixKey + errorPrefixKey + errorPrefixLength) + value);
				errorPrefixLength++;
			}
			// The message is the decoded prefix followed directly by the exception's toString.
			Logger.E(errorTag, builder.append(new String(errorPrefixCodes, 0, errorPrefixLength)).append(e.toString()).toString());
		}
    }

    /**
     * Runs when the bind succeeds. The binder is wrapped by EkbServiceStub.asInterface and stored,
     * and the bound flag is set, before enable or disable is called, so those calls see the
     * connector already connected. The enable and disable calls sit outside try, so their
     * exceptions are not caught here; only the method-result handling is.
     */
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
	
		short bindBase = (short) (BundleKeyProvider.getSeed() ^ 0xfffface2);
		short bindStep = (short) (BundleKeyProvider.getSeed() ^ 0xffffbd5b);
		int[] bindCodes = new int["".length()];
		CharIterator bindChars = new CharIterator("");
		int bindLength = 0;
		while (bindChars.hasNext()) {
			int ch = bindChars.next();
			CharCodec codec = CharCodec.forCodePoint(ch);
			int value = codec.toValue(ch);
			short[] keys = CipherKeys.TABLE;
			bindCodes[bindLength] = codec.fromValue(value - (keys[bindLength % keys.length] ^ bindLength * bindStep + bindBase));
			bindLength++;
		}
    	Logger.T(new String(bindCodes, 0, bindLength),
				StringDecoderB2.decodeWithTable("", (short) (RandomSource2.getSeedValue() ^ 0x73f6)));
    	EkbConnector.setEkbService(handle, EkbServiceStub.asInterface(service));
		String serviceTag = StringDecoderB2.decodeStringTwoKeys("", (short) (PcgRandom.getSalt() ^ 0x2004), (short) (PcgRandom.getSalt() ^ 0x4772));
		short serviceOffset = (short) (SeedSource.getSeedInt() ^ 0x6e50);
		short serviceShift = (short) (SeedSource.getSeedInt() ^ 0x33eb);
		int[] serviceCodes = new int["".length()];
		CharIterator serviceChars = new CharIterator("");
		int serviceLength = 0;
		while (serviceChars.hasNext()) {
			int ch = serviceChars.next();
			CharCodec codec = CharCodec.forCodePoint(ch);
			// Same formula as the first loop of onServiceDisconnected: value - (offset + index) +
			// shift.
			serviceCodes[serviceLength] = codec.fromValue(codec.toValue(ch) - (serviceOffset + serviceLength) + serviceShift);
			serviceLength++;
		}
    	Logger.T(serviceTag, new String(serviceCodes, 0, serviceLength));
		String enabledTag = StringDecoderJ.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 0x2028));
		StringBuilder builder = new StringBuilder();
		short enabledBase = (short) (XorKeyD.getSeedInt() ^ 0x3ade);
		short enabledShift = (short) (XorKeyD.getSeedInt() ^ 0x363d);
		int[] enabledCodes = new int["".length()];
		CharIterator enabledChars = new CharIterator("");
		int enabledLength = 0;
		while (enabledChars.hasNext()) {
			int ch = enabledChars.next();
			CharCodec codec = CharCodec.forCodePoint(ch);
			// Every term is added, as base + index + value + shift: with base 2 and shift 1, a
			// value of 70 at index 3 becomes 76.
			enabledCodes[enabledLength] = codec.fromValue(enabledBase + enabledLength + codec.toValue(ch) + enabledShift);
			enabledLength++;
		}
    	// The line ends with the enabled flag, read before setBound(true) below.
    	Logger.T(enabledTag, builder.append(new String(enabledCodes, 0, enabledLength)).append(EkbConnector.isEkbEnabled(handle)).toString());
		EkbConnector.setBound(handle, true);
		Logger.T(StringDecoderJ.decodeTwoKeys("", (short) (SeedSource.getSeedInt() ^ 0x3c98), (short) (SeedSource.getSeedInt() ^ 0x509f)),
				TextDecoder.decodeWithTable("", (short) (BundleKeyProvider.getSeed() ^ 0xffffcdef)) + 
						EkbConnector.isEkbDisabled(handle));
		// The two checks are separate ifs rather than if/else, so when both flags are true enable
		// runs and then disable; each is called with null.
		if(true == EkbConnector.isEkbEnabled(handle)) {
			handle.enable(null);
		}
		if(true == EkbConnector.isEkbDisabled(handle)) {
			handle.disable(null);
		}
        // Mirrors the result handling of onServiceDisconnected: a pending result receives a
        // one-entry map, and otherwise only a log line is written.
        try {
			if (EkbConnector.getMethodResult(handle) != null){
					String resultTag = StringUnmasker.unmaskPaired("", (short) (SeedSource.getSeedInt() ^ 0x4622),
							(short) (SeedSource.getSeedInt() ^ 0x5038));
					short resultMessageKey = (short) (RandomSource2.getSeedValue() ^ 0xa64);
					int[] resultMessageCodes = new int["".length()];
					CharIterator resultMessageChars = new CharIterator("");
					int resultMessageLength = 0;
					while (resultMessageChars.hasNext()) {
						int ch = resultMessageChars.next();
						CharCodec codec = CharCodec.forCodePoint(ch);
						resultMessageCodes[resultMessageLength] = codec.fromValue(codec.toValue(ch) - (resultMessageKey ^ resultMessageLength));
						resultMessageLength++;
					}
					Logger.T(resultTag, new String(resultMessageCodes, 0, resultMessageLength));
					HashMap<String, Object> retMap = new HashMap<String, Object>();
					short resultKeyShift = (short) (BundleKeyProvider.getSeed() ^ 0xffffb857);
					int[] resultKeyCodes = new int["".length()];
					CharIterator resultKeyChars = new CharIterator("");
					int resultKeyLength = 0;
					while (resultKeyChars.hasNext()) {
						int ch = resultKeyChars.next();
						CharCodec codec = CharCodec.forCodePoint(ch);
						// Adds 3 * shift + index to the value: shift 2 at index 1 adds 7.
						resultKeyCodes[resultKeyLength] = codec.fromValue(resultKeyShift + resultKeyShift + resultKeyShift + resultKeyLength + codec.toValue(ch));
						resultKeyLength++;
					}
					String resultKey = new String(resultKeyCodes, 0, resultKeyLength);
					short resultValueKey = (short) (SeedKeyC.getSeedValue() ^ 0xffffbfbb);
					int[] resultValueCodes = new int["".length()];
					CharIterator resultValueChars = new CharIterator("");
					int resultValueLength = 0;
					while (resultValueChars.hasNext()) {
						int ch = resultValueChars.next();
						CharCodec codec = CharCodec.forCodePoint(ch);
						int value = codec.toValue(ch);
						short[] keys = CipherKeys.TABLE;
						// The index is taken modulo the table length, so text longer than
						// CipherKeys.TABLE reuses its entries from the start.
						resultValueCodes[resultValueLength] = codec.fromValue(value - (keys[resultValueLength % keys.length] ^ resultValueKey + resultValueLength));
						resultValueLength++;
					}
					retMap.put(resultKey, new String(resultValueCodes, 0, resultValueLength));
					short setTagShift = (short) (ScrambledRandom.getSeedInt() ^ 0x7837);
					int[] setTagCodes = new int["".length()];
					CharIterator setTagChars = new CharIterator("");
					int setTagLength = 0;
					while (setTagChars.hasNext()) {
						int ch = setTagChars.next();
						CharCodec codec = CharCodec.forCodePoint(ch);
						setTagCodes[setTagLength] = codec.fromValue(setTagShift + setTagLength + codec.toValue(ch));
						setTagLength++;
					}
					Logger.T(new String(setTagCodes, 0, setTagLength),
							StringDecoderB2.decodeWithKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x2988)));
					// As on disconnect, the result is fetched again and handed the map before the
					// closing log line.
					EkbConnector.getMethodResult(handle).set(retMap);
					Logger.T(StringDecoderB2.decodeWithOffset("", (short) (BundleKeyProvider.getSeed() ^ 0xffffc171)),
							StringDescrambler.descrambleShifted("", (short) (SeedSource.getSeedInt() ^ 0x151a), (short) (SeedSource.getSeedInt() ^ 0x204a)));
			} else {
					// No pending result, so the connection is only reported.
					Logger.T(StringUnmasker.unmask("", (short) (XorKeyD.getSeedInt() ^ 0x5c98)),
							StringUnmasker.unmaskTwoKeys("", (short) (SeedSource.getSeedInt() ^ 0x1ab1), (short) (SeedSource.getSeedInt() ^ 0x67c2)));
			}
		} catch (Exception e) {
			// Reports the failure through Logger.E with a decoded prefix joined to e.toString().
			Logger.E(StringDescrambler.descrambleXored("", (short) (RandomSource2.getSeedValue() ^ 0x2f7), (short) (RandomSource2.getSeedValue() ^ 0x501f)), 
					StringDecoderB2.decodeWithTable("", (short) (KeySeedA.getSeedInt() ^ 0x418a)) + e.toString());
		}
    }
}
