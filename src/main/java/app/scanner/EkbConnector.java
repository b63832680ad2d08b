/*
 * Connects a Rhodes application to an EKB service through Android service binding and forwards
 * enable, disable, layout and release requests to the bound IEkbService, passing the app's package
 * name each time. connect starts the bind through bindEkb, which builds an explicit Intent and
 * binds with serviceConnection; the public fields ekbService and bound are written through the
 * static setters, and the operation methods then read ekbService. The fields context,
 * methodResult, ekbService, bound and the two flag fields are shared by every method, and
 * disconnect, release and onDestroy take the binding down through unbindEkb. Every method builds
 * the strings it hands to Logger.T and Logger.E with the same pattern: a loop over code points
 * that applies a keyed, index-dependent shift, or a helper call that takes 16-bit keys.
 */
package app.scanner;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.velmelia.ekb.EkbFactory;
import com.velmelia.ekb.IEkbSingleton;
import com.rhomobile.rhodes.IRhodesEkbInterface;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.RhodesService;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.ekb.IEkbService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements three interfaces: the EKB singleton contract (connect, disconnect, enable, disable,
 * layout, default id), the Rhodes extension listener callbacks (most left empty, onDestroy tears
 * the binding down), and the Rhodes EKB interface (enableEkb, disableEkb). One instance carries
 * all of the state, so a second instance would open its own binding.
 */
public class EkbConnector implements IEkbSingleton, IRhoListener,
		IRhodesEkbInterface {

	// Application context for binding with EKB service.
	public Context context = null;
	/**
	 * Written only by connect, and only when connect gets a non-null result, so connect(null)
	 * keeps whatever result was stored before. bindEkb's failure path and connect's already-bound
	 * path both call set on this stored object.
	 */
	public IMethodResult methodResult = null;

	// EKB service interface.
	public IEkbService ekbService = null;

	/**
	 * Built once per instance. Each (short) cast keeps only the low 16 bits of the XOR, so the
	 * high 0xffff half of the constant drops out and the key is a signed 16-bit value. For
	 * example, low bits 0x1234 XOR 0xe13d give 0xf309, which is negative as a short.
	 */
	public final String defaultId = ScanUtils.decodeShifted("",
			(short) (PseudoRandom.getSeed() ^ 0xffffe13d),
			(short) (PseudoRandom.getSeed() ^ 0xffff9903));

	/**
	 * unbindEkb reads this flag to decide whether to call unbindService, then resets it to false.
	 * Besides that reset, only setBound writes it here, so it stays false unless setBound is
	 * called.
	 */
	public boolean bound = false;
	/**
	 * This class only ever sets this flag and ekbEnabled to true. Neither setter clears the other
	 * flag, so after disableEkb and then enableEkb both flags read true.
	 */
	public boolean ekbDisabled = false;
	public boolean ekbEnabled = false;

	// Custom service connection object for handling EKB service connect and
	// disconnect events.
	public ServiceConnection serviceConnection = new ServiceConnectionHandler(this);

	// Static accessors for the connector's state.
	public static IEkbService setEkbService(final EkbConnector connector,
			final IEkbService service) {
		connector.ekbService = service;
		return service;
	}

	public static IMethodResult getMethodResult(final EkbConnector connector) {
		return connector.methodResult;
	}

	public static boolean setBound(final EkbConnector connector,
			final boolean bound) {
		connector.bound = bound;
		return bound;
	}

	public static boolean isEkbEnabled(final EkbConnector connector) {
		return connector.ekbEnabled;
	}

	public static boolean isEkbDisabled(final EkbConnector connector) {
		return connector.ekbDisabled;
	}

	/**
	 * The first Logger.T call runs outside the try block, so only the registration and the logging
	 * after it are guarded. The ekbFactory argument is not kept in any field.
	 */
	public EkbConnector(EkbFactory ekbFactory) {
		// Worked example of the (short) cast: a seed of 0x12345 XOR 0xf0a gives 0x12c4f, and the
		// cast keeps 0x2c4f, which is 11343. The key is then promoted back to int in the
		// arithmetic below.
		final short key = (short) (KeySeedA.getSeedInt() ^ 0xf0a);
		// The array is as long as the source string has chars. A code point takes one or two
		// chars, so the count of code points never exceeds the array length and n stays in bounds.
		final int[] chars = new int["".length()];
		final CodePointReader reader = new CodePointReader("");
		int n = 0;
		// Reads one code point at a time, asks CharCodec.of for the codec that matches it, and
		// stores encode(decode(cp) - (key + n)). With key 100, the value at index 2 is lowered by
		// 102.
		while (reader.hasNext()) {
			final int codePoint = reader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			chars[n] = codec.encode(codec.decode(codePoint) - (key + n));
			n++;
		}
		// The String(int[], offset, count) constructor uses only the first n entries. It throws
		// IllegalArgumentException if any entry is not a valid Unicode code point, and that throw
		// would leave the constructor, because this call sits outside the try.
		Logger.T(new String(chars, 0, n),
				ScannerHelpers
						.decodeAddDifference("",
								(short) (ScrambledRandom.getSeedInt() ^ 0x57c9),
								(short) (ScrambledRandom.getSeedInt() ^ 0x2e16)));

		// Everything from here to the catch is guarded, including the RhoExtManager registration.
		// A failure is handed to Logger.E, and the object is still created.
		try {
			final String tag1 = ScanUtils.decodeKeyed("",
					(short) (ScrambledRandom.getSeedInt() ^ 0x3434),
					(short) (ScrambledRandom.getSeedInt() ^ 0xa31));
			final short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0x1775);
			final int[] chars1 = new int["".length()];
			final CodePointReader reader1 = new CodePointReader("");
			int n1 = 0;
			while (reader1.hasNext()) {
				final int codePoint = reader1.next();
				final CharCodec codec = CharCodec.of(codePoint);
				final int value = codec.decode(codePoint);
				final short[] keys = KeyTable.keys;
				// In Java, + binds tighter than ^, so the added offset is keys[n1 % length] ^
				// (2*key1 + n1). With key1 = 3 at index 2, that is keys[2 % length] ^ 8. The
				// modulo makes the table repeat for strings longer than the table.
				chars1[n1] = codec.encode((keys[n1 % keys.length] ^ key1 + key1 + n1) + value);
				n1++;
			}
			Logger.T(tag1, new String(chars1, 0, n1));
			// If addRhoListener throws, the catch below receives the exception, and the instance
			// is simply not registered for the lifecycle callbacks further down, such as
			// onDestroy.
			RhoExtManager.getImplementationInstance().addRhoListener(this); // Set this object as rhoelements extension listener

			final short key2 = (short) (XorKeyD.getSeedInt() ^ 0x2d78);
			final short key3 = (short) (XorKeyD.getSeedInt() ^ 0x5da2);
			final int[] chars2 = new int["".length()];
			final CodePointReader reader2 = new CodePointReader("");
			int n2 = 0;
			while (reader2.hasNext()) {
				final int codePoint = reader2.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Parsed as value - ((n2 * key3) ^ key2). With key3 = 4 and key2 = 1 at index 3,
				// that is 12 ^ 1 = 13 subtracted.
				chars2[n2] = codec.encode(codec.decode(codePoint) - (n2 * key3 ^ key2));
				n2++;
			}
			final short key4 = (short) (PseudoRandom.getSeed() ^ 0xffffa8cf);
			final short key5 = (short) (PseudoRandom.getSeed() ^ 0xffffc079);
			final int[] chars3 = new int["".length()];
			final CodePointReader reader3 = new CodePointReader("");
			int n3 = 0;
			while (reader3.hasNext()) {
				final int codePoint = reader3.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Subtracts key4 + n3 and adds key5. With key4 = 10, key5 = 4 and index 1, the net
				// change is -7.
				chars3[n3] = codec.encode(codec.decode(codePoint) - (key4 + n3) + key5);
				n3++;
			}
			Logger.T(new String(chars2, 0, n2), new String(chars3, 0, n3));
		} catch (final Exception e) {
			final short key6 = (short) (SeedSource.getSeedInt() ^ 0x5b6f);
			final int[] chars4 = new int["".length()];
			final CodePointReader reader4 = new CodePointReader("");
			int n4 = 0;
			while (reader4.hasNext()) {
				final int codePoint = reader4.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Subtracts three times key6 plus the index. With key6 = 2 at index 5, that is 11
				// subtracted.
				chars4[n4] = codec.encode(codec.decode(codePoint) - (key6 + key6 + key6 + n4));
				n4++;
			}
			Logger.E(new String(chars4, 0, n4),
					DualXorEngine.decodeXorStrC("",
							(short) (RandomSource2.getSeedValue() ^ 0x182d),
							(short) (RandomSource2.getSeedValue() ^ 0x5f39))
							+ e.toString());
		}
	}

	/**
	 * Returns a new LinkedList on every call, holding two strings that are each built from one
	 * 16-bit key, so callers may change the list without affecting later calls.
	 */
	public List<Object> getSupportedIds() {
		final List<Object> list = new LinkedList<Object>();

		list.add(ApkIntegrityChecker.decodeOffset("",
				(short) (SeedSource.getSeedInt() ^ 0x3788)));

		list.add(ApkIntegrityChecker.decodeRotated("",
				(short) (SeedSource.getSeedInt() ^ 0x26a0)));

		return list;
	}

	/**
	 * Stores a non-null result for later replies, then, under the instance lock, either starts a
	 * bind when no service is set yet or, if the service is already set and a result was given,
	 * answers that result at once with a one-entry map. Any exception ends in Logger.E, and
	 * nothing is rethrown.
	 */
	@Override
	public void connect(final IMethodResult result) {
		try {
			Logger.T(ApkIntegrityChecker.decodeMixed("",
					(short) (XorKeyD.getSeedInt() ^ 0x736e),
					(short) (XorKeyD.getSeedInt() ^ 0x6709)),
					DualXorEngine.decodeXorStrB("",
							(short) (KeySeedA.getSeedInt() ^ 0x2f12)));

			// disableEkb and enableEkb call this with null, which skips storing and keepAlive. The
			// branch further down then only binds and never sets a result.
			if (result != null) {
				methodResult = result;
				final short key = (short) (XorKeyD.getSeedInt() ^ 0x5111);
				final short key1 = (short) (XorKeyD.getSeedInt() ^ 0x1992);
				final int[] chars = new int["".length()];
				final CodePointReader reader = new CodePointReader("");
				int n = 0;
				while (reader.hasNext()) {
					final int codePoint = reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Adds (n * key1) ^ key to each value, with the multiply done first. With key1
					// = 2 and key = 5 at index 3, that is 6 ^ 5 = 3.
					chars[n] = codec.encode((n * key1 ^ key) + codec.decode(codePoint));
					n++;
				}
				Logger.T(new String(chars, 0, n),
						ScannerHelpers.decodeXorIndex("",
								(short) (KeySeedA.getSeedInt() ^ 0x6044)));
				// Called once for each non-null result passed in, right after it is stored and
				// before any set call made on it.
				methodResult.keepAlive();
				Logger.T(ApkIntegrityChecker.decodeOffset("",
						(short) (RandomSource2.getSeedValue() ^ 0x4d59)),
						ApkIntegrityChecker.decodeRotated("",
								(short) (PseudoRandom.getSeed() ^ 0xffffe154)));
			}

			// Only the null check and the branch it picks run under this object's monitor.
			// disconnect, disable, enable and release read ekbService without taking the lock.
			synchronized (this) {
				if (ekbService == null) // If EKB service isn't bound yet.
				{
					final short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x7510);
					final int[] chars2 = new int["".length()];
					final CodePointReader reader2 = new CodePointReader("");
					int n2 = 0;
					while (reader2.hasNext()) {
						final int codePoint = reader2.next();
						final CharCodec codec = CharCodec.of(codePoint);
						// Adds key2 + n2, so each later code point is shifted by one more than the
						// one before it.
						chars2[n2] = codec.encode(key2 + n2 + codec.decode(codePoint));
						n2++;
					}
					final short key3 = (short) (RandomSource2.getSeedValue() ^ 0x938);
					final int[] chars3 = new int["".length()];
					final CodePointReader reader3 = new CodePointReader("");
					int n3 = 0;
					while (reader3.hasNext()) {
						final int codePoint = reader3.next();
						final CharCodec codec = CharCodec.of(codePoint);
						// Adds 2*key3 + n3. With key3 = 7 at index 0, that is 14.
						chars3[n3] = codec.encode(key3 + key3 + n3 + codec.decode(codePoint));
						n3++;
					}
					Logger.T(new String(chars2, 0, n2), new String(chars3, 0, n3));
					// bindEkb returns once bindService has been requested. ekbService is still
					// null afterwards until setEkbService or a direct write sets it, so a second
					// connect before that point binds again.
					bindEkb(); // Bind EKB service.
					final short key4 = (short) (KeySeedA.getSeedInt() ^ 0x3793);
					final int[] chars4 = new int["".length()];
					final CodePointReader reader4 = new CodePointReader("");
					int n4 = 0;
					while (reader4.hasNext()) {
						final int codePoint = reader4.next();
						final CharCodec codec = CharCodec.of(codePoint);
						// Subtracts 2*key4 + n4, which undoes an addition of the same shape.
						chars4[n4] = codec.encode(codec.decode(codePoint) - (key4 + key4 + n4));
						n4++;
					}
					Logger.T(new String(chars4, 0, n4),
							ScanUtils.decodeShifted("",
									(short) (KeySeedA.getSeedInt() ^ 0x635b),
									(short) (KeySeedA.getSeedInt() ^ 0x21)));
				} else if (result != null) // Service is bound and a result is expected.
				{
					// Reached only when the service is already set and a non-null result came in,
					// so methodResult is that same result.
					final short key2 = (short) (RandomSource2.getSeedValue() ^ 0x2af1);
					final int[] chars2 = new int["".length()];
					final CodePointReader reader2 = new CodePointReader("");
					int n2 = 0;
					while (reader2.hasNext()) {
						final int codePoint = reader2.next();
						final CharCodec codec = CharCodec.of(codePoint);
						// Subtracts key2 + n2. With key2 = 1, index 0 loses 1 and index 4 loses 5.
						chars2[n2] = codec.encode(codec.decode(codePoint) - (key2 + n2));
						n2++;
					}
					final short key3 = (short) (KeySeedA.getSeedInt() ^ 0x6f4d);
					final short key4 = (short) (KeySeedA.getSeedInt() ^ 0x4e50);
					final int[] chars3 = new int["".length()];
					final CodePointReader reader3 = new CodePointReader("");
					int n3 = 0;
					while (reader3.hasNext()) {
						final int codePoint = reader3.next();
						final CharCodec codec = CharCodec.of(codePoint);
						// Parsed left to right as key3 + n3 + value - key4, so the net shift is
						// key3 - key4 + n3.
						chars3[n3] = codec.encode(key3 + n3 + codec.decode(codePoint) - key4);
						n3++;
					}
					Logger.T(new String(chars2, 0, n2), new String(chars3, 0, n3));

					// A one-entry map. Its key and its value each come from a helper that takes
					// 16-bit keys. It is sent through methodResult.set below.
					final HashMap<String, Object> map = new HashMap<String, Object>();
					map.put(ScanUtils.decodeKeyed("",
							(short) (RandomSource2.getSeedValue() ^ 0x4175),
							(short) (RandomSource2.getSeedValue() ^ 0x4f91)),
							SpurMasker.decodeStringTable("",
									(short) (MersenneTwister.nextInt() ^ 0xffff8449)));

					final short key5 = (short) (ScrambledRandom.getSeedInt() ^ 0x4bba);
					final short key6 = (short) (ScrambledRandom.getSeedInt() ^ 0x1f4c);
					final int[] chars4 = new int["".length()];
					final CodePointReader reader4 = new CodePointReader("");
					int n4 = 0;
					while (reader4.hasNext()) {
						final int codePoint = reader4.next();
						final CharCodec codec = CharCodec.of(codePoint);
						// Subtracts (n4 * key6) ^ key5. At index 0 the offset is just key5,
						// because 0 * key6 is 0.
						chars4[n4] = codec.encode(codec.decode(codePoint) - (n4 * key6 ^ key5));
						n4++;
					}
					Logger.T(new String(chars4, 0, n4),
							ScanUtils.decodeOffset("",
									(short) (ScrambledRandom.getSeedInt() ^ 0x443b),
									(short) (ScrambledRandom.getSeedInt() ^ 0x64a)));

					// Sends the map to the result stored a few lines above. The result and
					// keepAlive calls for this same object came earlier in the method.
					methodResult.set(map);

					Logger.T(ApkIntegrityChecker.decodeCipher("",
							(short) (SeedSource.getSeedInt() ^ 0x5584)),
							DualXorEngine.decodeXorStrC("",
									(short) (MersenneTwister.nextInt() ^ 0xffff8c86),
									(short) (MersenneTwister.nextInt() ^ 0xffffd389)));
				}
			}
		} catch (final Exception e) {
			// Catches failures from anywhere in connect, including from bindEkb's callers and from
			// set, and passes e.toString() on to Logger.E.
			final short key7 = (short) (MersenneTwister.nextInt() ^ 0xffffc42c);
			final short key8 = (short) (MersenneTwister.nextInt() ^ 0xffffbc23);
			final int[] chars5 = new int["".length()];
			final CodePointReader reader5 = new CodePointReader("");
			int n5 = 0;
			while (reader5.hasNext()) {
				final int codePoint = reader5.next();
				final CharCodec codec = CharCodec.of(codePoint);
				final int value = codec.decode(codePoint);
				final short[] keys = KeyTable.keys;
				// The offset is keys[i] ^ (2*key7 + n5*key8), because + and * bind tighter than ^.
				// With key7 = 1 and key8 = 2 at index 3, the table entry is XORed with 8.
				chars5[n5] = codec.encode((keys[n5 % keys.length] ^ key7 + key7 + n5 * key8) + value);
				n5++;
			}
			final short key9 = (short) (ScrambledRandom.getSeedInt() ^ 0x3f91);
			final int[] chars6 = new int["".length()];
			final CodePointReader reader6 = new CodePointReader("");
			int n6 = 0;
			while (reader6.hasNext()) {
				final int codePoint = reader6.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Adds key9 ^ n6, which flips the low bits of the key with the index. With key9 =
				// 8 at index 3, that is 11.
				chars6[n6] = codec.encode((key9 ^ n6) + codec.decode(codePoint));
				n6++;
			}
			Logger.E(new String(chars5, 0, n5), new String(chars6, 0, n6)
					+ e.toString());
		}
	}

	/**
	 * The result argument is not read. Whether anything happens depends only on ekbService being
	 * non-null, and the unbind itself depends on bound.
	 */
	@Override
	public void disconnect(final IMethodResult result) {
		final short key = (short) (KeySeedA.getSeedInt() ^ 0x6596);
		final short key1 = (short) (KeySeedA.getSeedInt() ^ 0x5065);
		final int[] chars = new int["".length()];
		final CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext()) {
			final int codePoint = reader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Adds key + key1 + n, which is one constant plus the index.
			chars[n] = codec.encode(key + n + codec.decode(codePoint) + key1);
			n++;
		}
		Logger.T(new String(chars, 0, n),
				ApkIntegrityChecker.decodeMixed("",
						(short) (XorKeyD.getSeedInt() ^ 0x1ac5),
						(short) (XorKeyD.getSeedInt() ^ 0x50ed)));

		try {
			// Existing comment aside: if bound is false at this point, unbindEkb only hands its
			// strings to Logger.T.
			if (ekbService != null) // EKB service is bound.
			{
				final String tag1 = DualXorEngine.decodeXorStrB("",
						(short) (RandomSource2.getSeedValue() ^ 0xe));
				final short key2 = (short) (PcgRandom.getSalt() ^ 0xf1f);
				final short key3 = (short) (PcgRandom.getSalt() ^ 0x4ebd);
				final int[] chars1 = new int["".length()];
				final CodePointReader reader1 = new CodePointReader("");
				int n1 = 0;
				while (reader1.hasNext()) {
					final int codePoint = reader1.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Adds (n1 * key3) ^ key2, with the multiply done before the XOR.
					chars1[n1] = codec.encode((n1 * key3 ^ key2) + codec.decode(codePoint));
					n1++;
				}
				Logger.T(tag1, new String(chars1, 0, n1));
				// unbindEkb resets only bound. ekbService keeps its reference after this call.
				unbindEkb(); // Unbind EKB service.
				final short key4 = (short) (ScrambledRandom.getSeedInt() ^ 0x5a26);
				final int[] chars2 = new int["".length()];
				final CodePointReader reader2 = new CodePointReader("");
				int n2 = 0;
				while (reader2.hasNext()) {
					final int codePoint = reader2.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Subtracts key4 ^ n2. With key4 = 12 at index 5, that is 12 ^ 5 = 9.
					chars2[n2] = codec.encode(codec.decode(codePoint) - (key4 ^ n2));
					n2++;
				}
				Logger.T(new String(chars2, 0, n2),
						ApkIntegrityChecker.decodeOffset("",
								(short) (XorKeyD.getSeedInt() ^ 0x31ee)));
			} else // EKB service is unbound.
			{
				// Service not set: nothing is unbound, and only Logger.T is called.
				final short key2 = (short) (SeedSource.getSeedInt() ^ 0x5533);
				final int[] chars1 = new int["".length()];
				final CodePointReader reader1 = new CodePointReader("");
				int n1 = 0;
				while (reader1.hasNext()) {
					final int codePoint = reader1.next();
					final CharCodec codec = CharCodec.of(codePoint);
					final int value = codec.decode(codePoint);
					final short[] keys = KeyTable.keys;
					// Subtracts keys[i] ^ (key2 + n1), with the addition done before the XOR.
					chars1[n1] = codec.encode(value - (keys[n1 % keys.length] ^ key2 + n1));
					n1++;
				}
				final short key3 = (short) (PcgRandom.getSalt() ^ 0x5e5);
				final int[] chars2 = new int["".length()];
				final CodePointReader reader2 = new CodePointReader("");
				int n2 = 0;
				while (reader2.hasNext()) {
					final int codePoint = reader2.next();
					final CharCodec codec = CharCodec.of(codePoint);
					chars2[n2] = codec.encode(key3 + n2 + codec.decode(codePoint));
					n2++;
				}
				Logger.T(new String(chars1, 0, n1), new String(chars2, 0, n2));
			}
		} catch (final Exception e) {
			// Catches any failure from unbindEkb or the string building, and appends e.toString()
			// to the message for Logger.E.
			final short key5 = (short) (ScrambledRandom.getSeedInt() ^ 0xf15);
			final int[] chars3 = new int["".length()];
			final CodePointReader reader3 = new CodePointReader("");
			int n3 = 0;
			while (reader3.hasNext()) {
				final int codePoint = reader3.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Adds 2*key5 + n3 to each value.
				chars3[n3] = codec.encode(key5 + key5 + n3 + codec.decode(codePoint));
				n3++;
			}
			Logger.E(new String(chars3, 0, n3),
					SpurMasker.decodeDualA("",
							(short) (PseudoRandom.getSeed() ^ 0xffffc465))
							+ e.toString());
		}

	}

	/**
	 * Forwards a disable request to the service with this app's package name when ekbService is
	 * set. Otherwise it only calls Logger.T. The result argument is never set here.
	 */
	@Override
	public void disable(final IMethodResult result) {
		final String tag = ScannerHelpers.decodeIndexXor("",
				(short) (PcgRandom.getSalt() ^ 0x29e4),
				(short) (PcgRandom.getSalt() ^ 0x7a9e));
		final short key = (short) (ScrambledRandom.getSeedInt() ^ 0xccc);
		final int[] chars = new int["".length()];
		final CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext()) {
			final int codePoint = reader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Subtracts key ^ n, so each index gets its own XOR-varied offset.
			chars[n] = codec.encode(codec.decode(codePoint) - (key ^ n));
			n++;
		}
		Logger.T(tag, new String(chars, 0, n));

		// Only this branch touches the service. A null ekbService never reaches rxX, unlike
		// enable, which has no such test.
		if (ekbService != null) {
			Logger.T(ApkIntegrityChecker.decodeOffset("",
					(short) (KeySeedA.getSeedInt() ^ 0xf3e)),
					ApkIntegrityChecker.decodeRotated("",
							(short) (MersenneTwister.nextInt() ^ 0xffffc262)));
			final short key1 = (short) (SeedSource.getSeedInt() ^ 0x1e1e);
			final int[] chars1 = new int["".length()];
			final CodePointReader reader1 = new CodePointReader("");
			int n1 = 0;
			while (reader1.hasNext()) {
				final int codePoint = reader1.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Adds key1 + n1.
				chars1[n1] = codec.encode(key1 + n1 + codec.decode(codePoint));
				n1++;
			}
			final short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x7ab9);
			final int[] chars2 = new int["".length()];
			final CodePointReader reader2 = new CodePointReader("");
			int n2 = 0;
			while (reader2.hasNext()) {
				final int codePoint = reader2.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Adds 2*key2 + n2.
				chars2[n2] = codec.encode(key2 + key2 + n2 + codec.decode(codePoint));
				n2++;
			}

			// Covers the Logger.T call, the rxX call and the logging after it. Any exception,
			// including one from a service call made across processes, goes to Logger.E with its
			// toString appended.
			try {
				Logger.T(new String(chars1, 0, n1), new String(chars2, 0, n2));
				// Calls rxX with the package name from getAppPackage, which throws
				// NullPointerException if context is null.
				ekbService.rxX(getAppPackage(context));
				final short key3 = (short) (PseudoRandom.getSeed() ^ 0xffffb092);
				final int[] chars3 = new int["".length()];
				final CodePointReader reader3 = new CodePointReader("");
				int n3 = 0;
				while (reader3.hasNext()) {
					final int codePoint = reader3.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Subtracts 2*key3 + n3.
					chars3[n3] = codec.encode(codec.decode(codePoint) - (key3 + key3 + n3));
					n3++;
				}
				final short key4 = (short) (KeySeedA.getSeedInt() ^ 0x1cbf);
				final short key5 = (short) (KeySeedA.getSeedInt() ^ 0x3579);
				final int[] chars4 = new int["".length()];
				final CodePointReader reader4 = new CodePointReader("");
				int n4 = 0;
				while (reader4.hasNext()) {
					final int codePoint = reader4.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Subtracts key4 + n4 and then key5, a total of key4 + key5 + n4.
					chars4[n4] = codec.encode(codec.decode(codePoint) - (key4 + n4) - key5);
					n4++;
				}
				Logger.T(new String(chars3, 0, n3), new String(chars4, 0, n4));
			} catch (final Exception e) {
				Logger.E(ScannerHelpers.decodeSubtract("",
						(short) (MersenneTwister.nextInt() ^ 0xffffbe22)),
						ScannerHelpers
								.decodeAddDifference("",
										(short) (SeedSource.getSeedInt() ^ 0x7199),
										(short) (SeedSource.getSeedInt() ^ 0x3c2f))
								+ e.toString());
			}
		} else {
			// No service set, so no call is made.
			final short key1 = (short) (RandomSource2.getSeedValue() ^ 0x4c78);
			final short key2 = (short) (RandomSource2.getSeedValue() ^ 0x78f0);
			final int[] chars1 = new int["".length()];
			final CodePointReader reader1 = new CodePointReader("");
			int n1 = 0;
			while (reader1.hasNext()) {
				final int codePoint = reader1.next();
				final CharCodec codec = CharCodec.of(codePoint);
				final int value = codec.decode(codePoint);
				final short[] keys = KeyTable.keys;
				// Subtracts keys[i] ^ (n1*key2 + key1). With key2 = 3 and key1 = 1 at index 2, the
				// table entry is XORed with 7.
				chars1[n1] = codec.encode(value - (keys[n1 % keys.length] ^ n1 * key2 + key1));
				n1++;
			}
			Logger.T(new String(chars1, 0, n1),
					SpurMasker.decodeStringTable("",
							(short) (PcgRandom.getSalt() ^ 0x2361)));
		}
	}

	/**
	 * Records the disable request, then either starts a bind with connect(null) or, if the service
	 * is already set, calls disable(null) straight away.
	 */
	@Override
	public void disableEkb() {
		// Set before the message is built, so the logged ekbDisabled value is always true, while
		// ekbEnabled shows whatever enableEkb left.
		ekbDisabled = true;

		final short key = (short) (KeySeedA.getSeedInt() ^ 0x5271);
		final short key1 = (short) (KeySeedA.getSeedInt() ^ 0x7a77);
		final int[] chars = new int["".length()];
		final CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext()) {
			final int codePoint = reader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Subtracts (n * key1) ^ key.
			chars[n] = codec.encode(codec.decode(codePoint) - (n * key1 ^ key));
			n++;
		}
		final String tag = new String(chars, 0, n);
		final String message = ScanUtils.decodeOffset("",
				(short) (SeedSource.getSeedInt() ^ 0x195c),
				(short) (SeedSource.getSeedInt() ^ 0x27fc))
				+ ekbDisabled;
		final short key2 = (short) (PseudoRandom.getSeed() ^ 0xffffc33a);
		final int[] chars1 = new int["".length()];
		final CodePointReader reader1 = new CodePointReader("");
		int n1 = 0;
		while (reader1.hasNext()) {
			final int codePoint = reader1.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Subtracts 3*key2 + n1.
			chars1[n1] = codec.encode(codec.decode(codePoint) - (key2 + key2 + key2 + n1));
			n1++;
		}
		Logger.T(tag, message + new String(chars1, 0, n1) + ekbEnabled);

		// connect(null) stores no result and only binds. The disable itself is not issued in this
		// method on that path.
		if (ekbService == null) {
			connect(null);
		} else {
			disable(null);
		}

	}

	/**
	 * Mirror of disableEkb: sets ekbEnabled, then either binds through connect(null) or calls
	 * enable(null) when the service is already set.
	 */
	@Override
	public void enableEkb() {
		// Set before the message, so the logged ekbEnabled is always true. ekbDisabled is not
		// cleared.
		ekbEnabled = true;

		final String tag = DualXorEngine.decodeXorStrC("",
				(short) (PseudoRandom.getSeed() ^ 0xfffff552),
				(short) (PseudoRandom.getSeed() ^ 0xffff9c26));
		final String message = ApkIntegrityChecker.decodeMixed("",
				(short) (XorKeyD.getSeedInt() ^ 0x49b2),
				(short) (XorKeyD.getSeedInt() ^ 0x4120))
				+ ekbEnabled;
		final short key = (short) (XorKeyD.getSeedInt() ^ 0x5bea);
		final int[] chars = new int["".length()];
		final CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext()) {
			final int codePoint = reader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Adds key ^ n.
			chars[n] = codec.encode((key ^ n) + codec.decode(codePoint));
			n++;
		}
		Logger.T(tag, message + new String(chars, 0, n) + ekbDisabled);

		// With no service, the bind is started, but vxX is not called on this path.
		if (ekbService == null) {
			connect(null);
		} else {
			enable(null);
		}
	}

	/**
	 * Calls vxX on ekbService with the package name. There is no null test, so a null ekbService
	 * or context throws NullPointerException inside the try, and the catch hands it to Logger.E.
	 * The result argument is not read.
	 */
	@Override
	public void enable(final IMethodResult result) {
		final String tag = ScanUtils.decodeShifted("",
				(short) (PcgRandom.getSalt() ^ 0x2eed),
				(short) (PcgRandom.getSalt() ^ 0x536b));
		final short key = (short) (ScrambledRandom.getSeedInt() ^ 0x2cbc);
		final int[] chars = new int["".length()];
		final CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext()) {
			final int codePoint = reader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Subtracts key + n.
			chars[n] = codec.encode(codec.decode(codePoint) - (key + n));
			n++;
		}
		Logger.T(tag, new String(chars, 0, n));

		final short key1 = (short) (SeedSource.getSeedInt() ^ 0x396d);
		final short key2 = (short) (SeedSource.getSeedInt() ^ 0x23f4);
		final int[] chars1 = new int["".length()];
		final CodePointReader reader1 = new CodePointReader("");
		int n1 = 0;
		while (reader1.hasNext()) {
			final int codePoint = reader1.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Net shift is key1 - key2 + n1.
			chars1[n1] = codec.encode(key1 + n1 + codec.decode(codePoint) - key2);
			n1++;
		}
		final String tag1 = new String(chars1, 0, n1);
		final String message1 = ScanUtils.decodeKeyed("",
				(short) (MersenneTwister.nextInt() ^ 0xffffd212),
				(short) (MersenneTwister.nextInt() ^ 0xffff9b72));

		try {
			Logger.T(tag1, message1);
			// The same vxX call that release makes after ktX.
			ekbService.vxX(getAppPackage(context));
			final String tag2 = SpurMasker.decodeStringTable("",
					(short) (PcgRandom.getSalt() ^ 0x7720));
			final short key3 = (short) (KeySeedA.getSeedInt() ^ 0x750);
			final short key4 = (short) (KeySeedA.getSeedInt() ^ 0x69ee);
			final int[] chars2 = new int["".length()];
			final CodePointReader reader2 = new CodePointReader("");
			int n2 = 0;
			while (reader2.hasNext()) {
				final int codePoint = reader2.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Subtracts (n2 * key4) ^ key3.
				chars2[n2] = codec.encode(codec.decode(codePoint) - (n2 * key4 ^ key3));
				n2++;
			}
			Logger.T(tag2, new String(chars2, 0, n2));
		} catch (final Exception e) {
			final short key5 = (short) (PseudoRandom.getSeed() ^ 0xffffe702);
			final short key6 = (short) (PseudoRandom.getSeed() ^ 0xfffff9e3);
			final int[] chars3 = new int["".length()];
			final CodePointReader reader3 = new CodePointReader("");
			int n3 = 0;
			while (reader3.hasNext()) {
				final int codePoint = reader3.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Subtracts key5 + n3 and adds key6.
				chars3[n3] = codec.encode(codec.decode(codePoint) - (key5 + n3) + key6);
				n3++;
			}
			Logger.E(new String(chars3, 0, n3),
					ApkIntegrityChecker.decodeCipher("",
							(short) (ScrambledRandom.getSeedInt() ^ 0x1386))
							+ e.toString());
		}
	}

	/**
	 * Passes id and xml unchanged, together with the package name, to the service's UWo call. A
	 * null service or context ends in the catch, and the result argument is not set.
	 */
	@Override
	public void setLayout(final int id, final String xml, final IMethodResult result) {
		final String tag = SpurMasker.decodeStrScr("",
				(short) (PseudoRandom.getSeed() ^ 0xffff8090),
				(short) (PseudoRandom.getSeed() ^ 0xffffeb63));
		final short key = (short) (RandomSource2.getSeedValue() ^ 0x7ec);
		final short key1 = (short) (RandomSource2.getSeedValue() ^ 0x10ab);
		final int[] chars = new int["".length()];
		final CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext()) {
			final int codePoint = reader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Net change is key1 - key - n. With key1 = 10, key = 4 and index 2, that is +4.
			chars[n] = codec.encode(codec.decode(codePoint) - (key + n) + key1);
			n++;
		}
		Logger.T(tag, new String(chars, 0, n));

		final short key2 = (short) (KeySeedA.getSeedInt() ^ 0x4613);
		final int[] chars1 = new int["".length()];
		final CodePointReader reader1 = new CodePointReader("");
		int n1 = 0;
		while (reader1.hasNext()) {
			final int codePoint = reader1.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Subtracts 3*key2 + n1.
			chars1[n1] = codec.encode(codec.decode(codePoint) - (key2 + key2 + key2 + n1));
			n1++;
		}
		final String tag1 = new String(chars1, 0, n1);
		final String message1 = DualXorEngine.decodeXorStrC("",
				(short) (RandomSource2.getSeedValue() ^ 0x22b0),
				(short) (RandomSource2.getSeedValue() ^ 0x5805));

		try {
			Logger.T(tag1, message1);
			// id and xml go through without any check, so their range and format are left to the
			// service.
			ekbService.UWo(getAppPackage(context), id, xml);
			Logger.T(ApkIntegrityChecker.decodeMixed("",
					(short) (KeySeedA.getSeedInt() ^ 0x6b85),
					(short) (KeySeedA.getSeedInt() ^ 0x331a)),
					DualXorEngine.decodeXorStrB("",
							(short) (PseudoRandom.getSeed() ^ 0xffffe39e)));
		} catch (final Exception e) {
			final String tag2 = ScannerHelpers.decodeIndexXor("",
					(short) (MersenneTwister.nextInt() ^ 0xfffffc8d),
					(short) (MersenneTwister.nextInt() ^ 0xfffff701));
			final short key3 = (short) (PcgRandom.getSalt() ^ 0x7371);
			final int[] chars2 = new int["".length()];
			final CodePointReader reader2 = new CodePointReader("");
			int n2 = 0;
			while (reader2.hasNext()) {
				final int codePoint = reader2.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Subtracts key3 ^ n2.
				chars2[n2] = codec.encode(codec.decode(codePoint) - (key3 ^ n2));
				n2++;
			}
			Logger.E(tag2, new String(chars2, 0, n2) + e.toString());
		}
	}

	/**
	 * Calls ktX on the service with the package name, under the same null rules as enable. The
	 * result argument is not set.
	 */
	@Override
	public void clearLayout(final IMethodResult result) {
		Logger.T(ScannerHelpers.decodeSubtract("",
				(short) (ScrambledRandom.getSeedInt() ^ 0x425f)),
				ScannerHelpers
						.decodeAddDifference("",
								(short) (XorKeyD.getSeedInt() ^ 0x5597),
								(short) (XorKeyD.getSeedInt() ^ 0x903)));

		try {
			Logger.T(ScanUtils.decodeKeyed("",
					(short) (SeedSource.getSeedInt() ^ 0x3cb9),
					(short) (SeedSource.getSeedInt() ^ 0x38c4)),
					SpurMasker.decodeStringTable("",
							(short) (XorKeyD.getSeedInt() ^ 0x3461)));
			// The same call release makes first.
			ekbService.ktX(getAppPackage(context));
			final String tag = SpurMasker.decodeStrScr("",
					(short) (XorKeyD.getSeedInt() ^ 0xfe0),
					(short) (XorKeyD.getSeedInt() ^ 0x3866));
			final short key = (short) (KeySeedA.getSeedInt() ^ 0x3141);
			final short key1 = (short) (KeySeedA.getSeedInt() ^ 0x525f);
			final int[] chars = new int["".length()];
			final CodePointReader reader = new CodePointReader("");
			int n = 0;
			while (reader.hasNext()) {
				final int codePoint = reader.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Net change is key1 - key - n.
				chars[n] = codec.encode(codec.decode(codePoint) - (key + n) + key1);
				n++;
			}
			Logger.T(tag, new String(chars, 0, n));
		} catch (final Exception e) {
			final short key2 = (short) (PseudoRandom.getSeed() ^ 0xffff9352);
			final int[] chars1 = new int["".length()];
			final CodePointReader reader1 = new CodePointReader("");
			int n1 = 0;
			while (reader1.hasNext()) {
				final int codePoint = reader1.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Subtracts 3*key2 + n1.
				chars1[n1] = codec.encode(codec.decode(codePoint) - (key2 + key2 + key2 + n1));
				n1++;
			}
			Logger.E(new String(chars1, 0, n1),
					DualXorEngine.decodeXorStrC("",
							(short) (PseudoRandom.getSeed() ^ 0xffffdd7d),
							(short) (PseudoRandom.getSeed() ^ 0xffffe0ed))
							+ e.toString());
		}
	}

	/**
	 * Fills context if needed, builds an explicit Intent, and calls bindService with
	 * serviceConnection and BIND_AUTO_CREATE. If the bind is refused and a result is stored, it
	 * answers that result with a one-entry map. Every exception is caught here and handed to
	 * Logger.E.
	 */
	private void bindEkb() {
		try {
			// context is filled only when it is null, so a value set earlier, for example through
			// the public field, is kept.
			if (context == null) {
				final String tag = ApkIntegrityChecker.decodeMixed("",
						(short) (RandomSource2.getSeedValue() ^ 0x2efe),
						(short) (RandomSource2.getSeedValue() ^ 0x302b));
				final short key = (short) (XorKeyD.getSeedInt() ^ 0x565);
				final int[] chars = new int["".length()];
				final CodePointReader reader = new CodePointReader("");
				int n = 0;
				while (reader.hasNext()) {
					final int codePoint = reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Adds key ^ n.
					chars[n] = codec.encode((key ^ n) + codec.decode(codePoint));
					n++;
				}
				Logger.T(tag, new String(chars, 0, n));
				// Uses the application context rather than the activity, so the binding is not
				// tied to one activity's lifetime. unbindEkb later unbinds through this same
				// context.
				context = RhodesActivity.safeGetInstance()
						.getApplicationContext(); // Get application context.
				final short key1 = (short) (PseudoRandom.getSeed() ^ 0xffffba30);
				final short key2 = (short) (PseudoRandom.getSeed() ^ 0xffff8406);
				final int[] chars1 = new int["".length()];
				final CodePointReader reader1 = new CodePointReader("");
				int n1 = 0;
				while (reader1.hasNext()) {
					final int codePoint = reader1.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Adds (n1 * key2) ^ key1.
					chars1[n1] = codec.encode((n1 * key2 ^ key1) + codec.decode(codePoint));
					n1++;
				}
				Logger.T(new String(chars1, 0, n1),
						ScannerHelpers.decodeXorIndex("",
								(short) (MersenneTwister.nextInt() ^ 0xffffee8f)));
			}

			Logger.T(ApkIntegrityChecker.decodeOffset("",
					(short) (XorKeyD.getSeedInt() ^ 0x58a)),
					ApkIntegrityChecker.decodeRotated("",
							(short) (XorKeyD.getSeedInt() ^ 0x128c)));
			// Filled below with an action and an explicit component before it is passed to
			// bindService.
			final Intent intent = new Intent(); // Create EKB service intent.
			final short key3 = (short) (XorKeyD.getSeedInt() ^ 0x212b);
			final int[] chars2 = new int["".length()];
			final CodePointReader reader2 = new CodePointReader("");
			int n2 = 0;
			while (reader2.hasNext()) {
				final int codePoint = reader2.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Adds key3 + n2.
				chars2[n2] = codec.encode(key3 + n2 + codec.decode(codePoint));
				n2++;
			}
			Logger.T(new String(chars2, 0, n2),
					SpurMasker.reverseString("",
							(short) (PcgRandom.getSalt() ^ 0x5962)));
			// The target package comes from RhodesActivity.getEKBPackageName, and the class name
			// comes from a helper call. Together they form the ComponentName.
			final String packageName = RhodesActivity.getEKBPackageName();
			final ComponentName componentName = new ComponentName(packageName,
					SpurMasker.decodeDualA("",
							(short) (SeedSource.getSeedInt() ^ 0x6ee7)));

			Logger.T(ScanUtils.decodeShifted("",
					(short) (PseudoRandom.getSeed() ^ 0xffffa1e3),
					(short) (PseudoRandom.getSeed() ^ 0xffffc629)),
					ScannerHelpers.decodeSubtract("",
							(short) (SeedSource.getSeedInt() ^ 0xfe3)));

			// Set the name of intent used to get service.
			intent.setAction(ScannerHelpers.decodeAddDifference("",
					(short) (MersenneTwister.nextInt() ^ 0xffff905b),
					(short) (MersenneTwister.nextInt() ^ 0xffffaa77)));

			final String tag3 = ScanUtils.decodeKeyed("",
					(short) (PcgRandom.getSalt() ^ 0x5ede),
					(short) (PcgRandom.getSalt() ^ 0x4be2));
			final short key4 = (short) (RandomSource2.getSeedValue() ^ 0x1861);
			final int[] chars3 = new int["".length()];
			final CodePointReader reader3 = new CodePointReader("");
			int n3 = 0;
			while (reader3.hasNext()) {
				final int codePoint = reader3.next();
				final CharCodec codec = CharCodec.of(codePoint);
				final int value = codec.decode(codePoint);
				final short[] keys = KeyTable.keys;
				// The offset is keys[i] ^ (2*key4 + n3), added to the value.
				chars3[n3] = codec.encode((keys[n3 % keys.length] ^ key4 + key4 + n3) + value);
				n3++;
			}
			Logger.T(tag3, new String(chars3, 0, n3));

			// Setting the component makes the intent explicit. Android refuses to bind to a
			// service through an implicit intent from API 21 onward.
			intent.setComponent(componentName);

			Logger.T(SpurMasker.decodeStrScr("",
					(short) (KeySeedA.getSeedInt() ^ 0x63a3),
					(short) (KeySeedA.getSeedInt() ^ 0x115f)),
					ScanUtils.decodeOffset("",
							(short) (RandomSource2.getSeedValue() ^ 0xd85),
							(short) (RandomSource2.getSeedValue() ^ 0x657c)));

			final short key5 = (short) (PcgRandom.getSalt() ^ 0x587a);
			final int[] chars4 = new int["".length()];
			final CodePointReader reader4 = new CodePointReader("");
			int n4 = 0;
			while (reader4.hasNext()) {
				final int codePoint = reader4.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Subtracts 3*key5 + n4.
				chars4[n4] = codec.encode(codec.decode(codePoint) - (key5 + key5 + key5 + n4));
				n4++;
			}
			final short key6 = (short) (SeedSource.getSeedInt() ^ 0x745e);
			final short key7 = (short) (SeedSource.getSeedInt() ^ 0x7a9);
			final int[] chars5 = new int["".length()];
			final CodePointReader reader5 = new CodePointReader("");
			int n5 = 0;
			while (reader5.hasNext()) {
				final int codePoint = reader5.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Adds key6 + key7 + n5.
				chars5[n5] = codec.encode(key6 + n5 + codec.decode(codePoint) + key7);
				n5++;
			}
			Logger.T(new String(chars4, 0, n4), new String(chars5, 0, n5));
			// Bind to EKB service.
			final boolean result = context.bindService(intent,
					serviceConnection, Context.BIND_AUTO_CREATE);

			// bindService returns true when the system accepted the request. The IEkbService
			// object itself arrives later through serviceConnection, not from this call.
			final short key8 = (short) (PseudoRandom.getSeed() ^ 0xffffdb60);
			final short key9 = (short) (PseudoRandom.getSeed() ^ 0xffffe5db);
			final int[] chars6 = new int["".length()];
			final CodePointReader reader6 = new CodePointReader("");
			int n6 = 0;
			while (reader6.hasNext()) {
				final int codePoint = reader6.next();
				final CharCodec codec = CharCodec.of(codePoint);
				final int value = codec.decode(codePoint);
				final short[] keys = KeyTable.keys;
				// The offset is keys[i] ^ (2*key8 + n6*key9), added to the value.
				chars6[n6] = codec.encode((keys[n6 % keys.length] ^ key8 + key8 + n6 * key9) + value);
				n6++;
			}
			Logger.T(new String(chars6, 0, n6),
					DualXorEngine.decodeXorStrB("",
							(short) (MersenneTwister.nextInt() ^ 0xffffbdf7))
							+ result);

			// A refused bind is reported only if a result is stored. After connect(null) with no
			// earlier connect(result), methodResult is null, so a refusal takes the else branch,
			// which only calls Logger.T.
			if (!result && (methodResult != null)) {
				final short key10 = (short) (MersenneTwister.nextInt() ^ 0xffff92be);
				final short key11 = (short) (MersenneTwister.nextInt() ^ 0xffffd4b2);
				final int[] chars7 = new int["".length()];
				final CodePointReader reader7 = new CodePointReader("");
				int n7 = 0;
				while (reader7.hasNext()) {
					final int codePoint = reader7.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Adds (n7 * key11) ^ key10.
					chars7[n7] = codec.encode((n7 * key11 ^ key10) + codec.decode(codePoint));
					n7++;
				}
				final short key12 = (short) (PcgRandom.getSalt() ^ 0x20f7);
				final int[] chars8 = new int["".length()];
				final CodePointReader reader8 = new CodePointReader("");
				int n8 = 0;
				while (reader8.hasNext()) {
					final int codePoint = reader8.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Subtracts key12 ^ n8.
					chars8[n8] = codec.encode(codec.decode(codePoint) - (key12 ^ n8));
					n8++;
				}
				Logger.T(new String(chars7, 0, n7), new String(chars8, 0, n8));

				// A one-entry map whose key and value are built by the two loops below and sent
				// through set.
				final HashMap<String, Object> map = new HashMap<String, Object>();
				final short key13 = (short) (PcgRandom.getSalt() ^ 0x4eff);
				final int[] chars9 = new int["".length()];
				final CodePointReader reader9 = new CodePointReader("");
				int n9 = 0;
				while (reader9.hasNext()) {
					final int codePoint = reader9.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Adds 3*key13 + n9.
					chars9[n9] = codec.encode(key13 + key13 + key13 + n9 + codec.decode(codePoint));
					n9++;
				}
				final short key14 = (short) (PseudoRandom.getSeed() ^ 0xffffdec4);
				final int[] chars10 = new int["".length()];
				final CodePointReader reader10 = new CodePointReader("");
				int n10 = 0;
				while (reader10.hasNext()) {
					final int codePoint = reader10.next();
					final CharCodec codec = CharCodec.of(codePoint);
					final int value = codec.decode(codePoint);
					final short[] keys = KeyTable.keys;
					// Subtracts keys[i] ^ (key14 + n10).
					chars10[n10] = codec.encode(value - (keys[n10 % keys.length] ^ key14 + n10));
					n10++;
				}
				map.put(new String(chars9, 0, n9), new String(chars10, 0, n10));

				Logger.T(DualXorEngine.decodeXorStrA("",
						(short) (SeedSource.getSeedInt() ^ 0x249e)),
						SpurMasker.reverseString("",
								(short) (XorKeyD.getSeedInt() ^ 0x3fe3)));

				// Goes to the stored result, which may be one given in an earlier connect call
				// rather than the current one.
				methodResult.set(map);

				final String tag11 = SpurMasker.decodeDualA("",
						(short) (ScrambledRandom.getSeedInt() ^ 0x480d));
				final short key15 = (short) (RandomSource2.getSeedValue() ^ 0xd5d);
				final short key16 = (short) (RandomSource2.getSeedValue() ^ 0xcea);
				final int[] chars11 = new int["".length()];
				final CodePointReader reader11 = new CodePointReader("");
				int n11 = 0;
				while (reader11.hasNext()) {
					final int codePoint = reader11.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Subtracts key15 + n11 and then key16.
					chars11[n11] = codec.encode(codec.decode(codePoint) - (key15 + n11) - key16);
					n11++;
				}
				Logger.T(tag11, new String(chars11, 0, n11));
			} else {
				// Reached when the bind was accepted, or when it was refused but no result is
				// stored.
				final short key10 = (short) (SeedSource.getSeedInt() ^ 0xb48);
				final int[] chars7 = new int["".length()];
				final CodePointReader reader7 = new CodePointReader("");
				int n7 = 0;
				while (reader7.hasNext()) {
					final int codePoint = reader7.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Subtracts key10 + n7.
					chars7[n7] = codec.encode(codec.decode(codePoint) - (key10 + n7));
					n7++;
				}
				Logger.T(new String(chars7, 0, n7),
						ScannerHelpers.decodeAddDifference("",
								(short) (XorKeyD.getSeedInt() ^ 0x2ca),
								(short) (XorKeyD.getSeedInt() ^ 0x7dd8)));
			}
		} catch (final Exception e) {
			// Failures from getApplicationContext, the string helpers, bindService (which can
			// throw SecurityException) or set all end here, and none is rethrown.
			final String tag12 = ScanUtils.decodeKeyed("",
					(short) (RandomSource2.getSeedValue() ^ 0x4847),
					(short) (RandomSource2.getSeedValue() ^ 0x7c32));
			final short key17 = (short) (SeedSource.getSeedInt() ^ 0x712e);
			final int[] chars12 = new int["".length()];
			final CodePointReader reader12 = new CodePointReader("");
			int n12 = 0;
			while (reader12.hasNext()) {
				final int codePoint = reader12.next();
				final CharCodec codec = CharCodec.of(codePoint);
				final int value = codec.decode(codePoint);
				final short[] keys = KeyTable.keys;
				// The offset is keys[i] ^ (2*key17 + n12), added to the value.
				chars12[n12] = codec.encode((keys[n12 % keys.length] ^ key17 + key17 + n12) + value);
				n12++;
			}
			Logger.E(tag12, new String(chars12, 0, n12) + e.toString());
		}
	}

	/**
	 * Unbinds only when bound is true, then resets bound. ekbService and context keep their
	 * values.
	 */
	private void unbindEkb() {
		try {
			// With bound false, unbindService is never called, so a connection that never set the
			// flag is not unbound by this method.
			if (bound) {
				final short key = (short) (PseudoRandom.getSeed() ^ 0xffff8ea6);
				final short key1 = (short) (PseudoRandom.getSeed() ^ 0xffffeac2);
				final int[] chars = new int["".length()];
				final CodePointReader reader = new CodePointReader("");
				int n = 0;
				while (reader.hasNext()) {
					final int codePoint = reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Subtracts (n * key1) ^ key.
					chars[n] = codec.encode(codec.decode(codePoint) - (n * key1 ^ key));
					n++;
				}
				Logger.T(new String(chars, 0, n),
						ScanUtils.decodeOffset("",
								(short) (RandomSource2.getSeedValue() ^ 0x4ef4),
								(short) (RandomSource2.getSeedValue() ^ 0x4b47)));

				// Uses the same context and serviceConnection that were passed to bindService.
				// Android throws IllegalArgumentException for a connection it does not hold, and
				// the catch below receives it.
				context.unbindService(serviceConnection); // Unbind EKB service.

				final String tag1 = ApkIntegrityChecker.decodeCipher("",
						(short) (PcgRandom.getSalt() ^ 0x34cb));
				final short key2 = (short) (PcgRandom.getSalt() ^ 0x7d83);
				final short key3 = (short) (PcgRandom.getSalt() ^ 0x1829);
				final int[] chars1 = new int["".length()];
				final CodePointReader reader1 = new CodePointReader("");
				int n1 = 0;
				while (reader1.hasNext()) {
					final int codePoint = reader1.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Adds key2 + key3 + n1.
					chars1[n1] = codec.encode(key2 + n1 + codec.decode(codePoint) + key3);
					n1++;
				}
				Logger.T(tag1, new String(chars1, 0, n1));

				final short key4 = (short) (SeedSource.getSeedInt() ^ 0x4e89);
				final short key5 = (short) (SeedSource.getSeedInt() ^ 0x4131);
				final int[] chars2 = new int["".length()];
				final CodePointReader reader2 = new CodePointReader("");
				int n2 = 0;
				while (reader2.hasNext()) {
					final int codePoint = reader2.next();
					final CharCodec codec = CharCodec.of(codePoint);
					final int value = codec.decode(codePoint);
					final short[] keys = KeyTable.keys;
					// The offset is keys[i] ^ (2*key4 + n2*key5), added to the value.
					chars2[n2] = codec.encode((keys[n2 % keys.length] ^ key4 + key4 + n2 * key5) + value);
					n2++;
				}
				Logger.T(new String(chars2, 0, n2),
						DualXorEngine.decodeXorStrB("",
								(short) (KeySeedA.getSeedInt() ^ 0x7779)));
				// Reset only after unbindService has returned, so if that call throws, bound stays
				// true.
				bound = false;

				final String tag3 = ScannerHelpers.decodeIndexXor("",
						(short) (KeySeedA.getSeedInt() ^ 0x4835),
						(short) (KeySeedA.getSeedInt() ^ 0x1d79));
				final short key6 = (short) (XorKeyD.getSeedInt() ^ 0xf62);
				final int[] chars3 = new int["".length()];
				final CodePointReader reader3 = new CodePointReader("");
				int n3 = 0;
				while (reader3.hasNext()) {
					final int codePoint = reader3.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Subtracts key6 ^ n3.
					chars3[n3] = codec.encode(codec.decode(codePoint) - (key6 ^ n3));
					n3++;
				}
				Logger.T(tag3, new String(chars3, 0, n3));
			} else {
				final short key = (short) (MersenneTwister.nextInt() ^ 0xffffde7f);
				final int[] chars = new int["".length()];
				final CodePointReader reader = new CodePointReader("");
				int n = 0;
				while (reader.hasNext()) {
					final int codePoint = reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Adds 3*key + n.
					chars[n] = codec.encode(key + key + key + n + codec.decode(codePoint));
					n++;
				}
				Logger.T(new String(chars, 0, n),
						ApkIntegrityChecker.decodeRotated("",
								(short) (KeySeedA.getSeedInt() ^ 0x7aa3)));
			}
		} catch (final Exception e) {
			// The exception's toString is appended to the second string passed to Logger.E.
			Logger.E(DualXorEngine.decodeXorStrA("",
					(short) (PseudoRandom.getSeed() ^ 0xffffc509)),
					SpurMasker.reverseString("",
							(short) (MersenneTwister.nextInt() ^ 0xffffffcd))
							+ e.toString());
		}
	}

	/**
	 * Hands its strings to Logger.T and returns null on every call.
	 */
	@Override
	public String getDefaultID() {
		final short key = (short) (ScrambledRandom.getSeedInt() ^ 0x6862);
		final short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0x17be);
		final int[] chars = new int["".length()];
		final CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext()) {
			final int codePoint = reader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Adds (n * key1) ^ key.
			chars[n] = codec.encode((n * key1 ^ key) + codec.decode(codePoint));
			n++;
		}
		Logger.T(new String(chars, 0, n),
				ScannerHelpers.decodeXorIndex("",
						(short) (ScrambledRandom.getSeedInt() ^ 0x58b3)));

		return null;
	}

	/**
	 * The id argument is neither stored nor forwarded; the method only calls Logger.T.
	 */
	@Override
	public void setDefaultID(final String id) {
		Logger.T(ScanUtils.decodeKeyed("",
				(short) (RandomSource2.getSeedValue() ^ 0x3996),
				(short) (RandomSource2.getSeedValue() ^ 0x5bce)),
				SpurMasker.decodeStringTable("",
						(short) (RandomSource2.getSeedValue() ^ 0x2a0d)));
	}

	// Returns the package name of the given context.
	private String getAppPackage(final Context context) {
		// Every service call in this class takes its package name from here. A null context throws
		// NullPointerException here.
		return context.getPackageName();
	}

	/**
	 * Called from onDestroy. When the service is set, it calls ktX, then vxX, then unbindEkb, in
	 * that order, so both service calls happen while the binding is still open. Any failure is
	 * handed to Logger.E.
	 */
	public void release() {
		Logger.T(SpurMasker.decodeDualA("",
				(short) (ScrambledRandom.getSeedInt() ^ 0x6b6)),
				ScanUtils.decodeShifted("",
						(short) (SeedSource.getSeedInt() ^ 0x635d),
						(short) (SeedSource.getSeedInt() ^ 0x4181)));

		try {
			// Existing comment aside: the test is on ekbService, while the unbind inside unbindEkb
			// depends on bound.
			if (ekbService != null) // EKB service is bound.
			{
				Logger.T(ScannerHelpers.decodeSubtract("",
						(short) (PcgRandom.getSalt() ^ 0x388)),
						ScannerHelpers
								.decodeAddDifference("",
										(short) (ScrambledRandom.getSeedInt() ^ 0x35dc),
										(short) (ScrambledRandom.getSeedInt() ^ 0x2160)));

				final short key = (short) (SeedSource.getSeedInt() ^ 0x1224);
				final short key1 = (short) (SeedSource.getSeedInt() ^ 0x698f);
				final int[] chars = new int["".length()];
				final CodePointReader reader = new CodePointReader("");
				int n = 0;
				while (reader.hasNext()) {
					final int codePoint = reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					final int value = codec.decode(codePoint);
					final short[] keys = KeyTable.keys;
					// Subtracts keys[n % length] ^ (n*key1 + key).
					chars[n] = codec.encode(value - (keys[n % keys.length] ^ n * key1 + key));
					n++;
				}
				final short key2 = (short) (SeedSource.getSeedInt() ^ 0x5fd1);
				final int[] chars1 = new int["".length()];
				final CodePointReader reader1 = new CodePointReader("");
				int n1 = 0;
				while (reader1.hasNext()) {
					final int codePoint = reader1.next();
					final CharCodec codec = CharCodec.of(codePoint);
					final int value = codec.decode(codePoint);
					final short[] keys = KeyTable.keys;
					// The offset is keys[i] ^ (2*key2 + n1), added to the value.
					chars1[n1] = codec.encode((keys[n1 % keys.length] ^ key2 + key2 + n1) + value);
					n1++;
				}
				Logger.T(new String(chars, 0, n), new String(chars1, 0, n1));

				// If this throws, vxX and unbindEkb are skipped, because all three share one try.
				ekbService.ktX(getAppPackage(context));
				Logger.T(SpurMasker.decodeStrScr("",
						(short) (XorKeyD.getSeedInt() ^ 0x6084),
						(short) (XorKeyD.getSeedInt() ^ 0x478)),
						ScanUtils.decodeOffset("",
								(short) (XorKeyD.getSeedInt() ^ 0x5663),
								(short) (XorKeyD.getSeedInt() ^ 0x29db)));

				final String tag2 = ApkIntegrityChecker.decodeCipher("",
						(short) (ScrambledRandom.getSeedInt() ^ 0x7cb1));
				final short key3 = (short) (SeedSource.getSeedInt() ^ 0x37b9);
				final short key4 = (short) (SeedSource.getSeedInt() ^ 0x1c2d);
				final int[] chars2 = new int["".length()];
				final CodePointReader reader2 = new CodePointReader("");
				int n2 = 0;
				while (reader2.hasNext()) {
					final int codePoint = reader2.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Adds key3 + key4 + n2.
					chars2[n2] = codec.encode(key3 + n2 + codec.decode(codePoint) + key4);
					n2++;
				}
				Logger.T(tag2, new String(chars2, 0, n2));

				// The same call enable makes, issued here before unbinding.
				ekbService.vxX(getAppPackage(context));

				final short key5 = (short) (KeySeedA.getSeedInt() ^ 0x1f69);
				final short key6 = (short) (KeySeedA.getSeedInt() ^ 0x6213);
				final int[] chars3 = new int["".length()];
				final CodePointReader reader3 = new CodePointReader("");
				int n3 = 0;
				while (reader3.hasNext()) {
					final int codePoint = reader3.next();
					final CharCodec codec = CharCodec.of(codePoint);
					final int value = codec.decode(codePoint);
					final short[] keys = KeyTable.keys;
					// The offset is keys[i] ^ (2*key5 + n3*key6), added to the value.
					chars3[n3] = codec.encode((keys[n3 % keys.length] ^ key5 + key5 + n3 * key6) + value);
					n3++;
				}
				final short key7 = (short) (MersenneTwister.nextInt() ^ 0xffffa007);
				final int[] chars4 = new int["".length()];
				final CodePointReader reader4 = new CodePointReader("");
				int n4 = 0;
				while (reader4.hasNext()) {
					final int codePoint = reader4.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Adds key7 ^ n4.
					chars4[n4] = codec.encode((key7 ^ n4) + codec.decode(codePoint));
					n4++;
				}
				Logger.T(new String(chars3, 0, n3), new String(chars4, 0, n4));

				final String tag5 = ScannerHelpers.decodeIndexXor("",
						(short) (KeySeedA.getSeedInt() ^ 0x2dec),
						(short) (KeySeedA.getSeedInt() ^ 0x27f6));
				final short key8 = (short) (PcgRandom.getSalt() ^ 0x3471);
				final int[] chars5 = new int["".length()];
				final CodePointReader reader5 = new CodePointReader("");
				int n5 = 0;
				while (reader5.hasNext()) {
					final int codePoint = reader5.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Subtracts key8 ^ n5.
					chars5[n5] = codec.encode(codec.decode(codePoint) - (key8 ^ n5));
					n5++;
				}
				Logger.T(tag5, new String(chars5, 0, n5));

				// Last step, so the binding stays open until both service calls have returned.
				unbindEkb();
				Logger.T(ApkIntegrityChecker.decodeOffset("",
						(short) (PcgRandom.getSalt() ^ 0xf37)),
						ApkIntegrityChecker.decodeRotated("",
								(short) (SeedSource.getSeedInt() ^ 0x27b7)));
			} else // EKB service is unbound.
			{
				// Service not set: nothing is called on it, and only Logger.T runs.
				final short key = (short) (PcgRandom.getSalt() ^ 0x57b3);
				final int[] chars = new int["".length()];
				final CodePointReader reader = new CodePointReader("");
				int n = 0;
				while (reader.hasNext()) {
					final int codePoint = reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					// Adds key + n.
					chars[n] = codec.encode(key + n + codec.decode(codePoint));
					n++;
				}
				Logger.T(new String(chars, 0, n),
						SpurMasker.reverseString("",
								(short) (PseudoRandom.getSeed() ^ 0xffff8a63)));
			}
		} catch (final Exception e) {
			// Catches failures from ktX, vxX, getAppPackage or the strings, with e.toString
			// appended for Logger.E.
			final short key9 = (short) (RandomSource2.getSeedValue() ^ 0x6549);
			final int[] chars6 = new int["".length()];
			final CodePointReader reader6 = new CodePointReader("");
			int n6 = 0;
			while (reader6.hasNext()) {
				final int codePoint = reader6.next();
				final CharCodec codec = CharCodec.of(codePoint);
				// Subtracts 2*key9 + n6.
				chars6[n6] = codec.encode(codec.decode(codePoint) - (key9 + key9 + n6));
				n6++;
			}
			Logger.E(new String(chars6, 0, n6),
					ScanUtils.decodeShifted("",
							(short) (KeySeedA.getSeedInt() ^ 0x4b85),
							(short) (KeySeedA.getSeedInt() ^ 0x5191))
							+ e.toString());
		}
	}

	/**
	 * These lifecycle callbacks up to onStop do nothing, so the binding persists across activity
	 * start, pause and stop.
	 */
	@Override
	public void onCreate(final RhodesActivity activity, final Intent intent) {
	}

	@Override
	public void onStart(final RhodesActivity activity) {
	}

	@Override
	public void onResume(final RhodesActivity activity) {

	}

	@Override
	public void onPause(final RhodesActivity activity) {

	}

	@Override
	public void onStop(final RhodesActivity activity) {

	}

	/**
	 * The only activity callback here with a body. It calls release between two Logger.T calls,
	 * and that release unbinds the service if ekbService is set.
	 */
	@Override
	public void onDestroy(final RhodesActivity activity) {
		final short key = (short) (KeySeedA.getSeedInt() ^ 0x2bbb);
		final int[] chars = new int["".length()];
		final CodePointReader reader = new CodePointReader("");
		int n = 0;
		while (reader.hasNext()) {
			final int codePoint = reader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Subtracts 2*key + n.
			chars[n] = codec.encode(codec.decode(codePoint) - (key + key + n));
			n++;
		}
		Logger.T(new String(chars, 0, n),
				ScanUtils.decodeShifted("",
						(short) (ScrambledRandom.getSeedInt() ^ 0xc66),
						(short) (ScrambledRandom.getSeedInt() ^ 0x4ce0)));
		// release catches its own exceptions, so the Logger.T call after it still runs.
		release();
		final short key1 = (short) (SeedSource.getSeedInt() ^ 0x746c);
		final int[] chars1 = new int["".length()];
		final CodePointReader reader1 = new CodePointReader("");
		int n1 = 0;
		while (reader1.hasNext()) {
			final int codePoint = reader1.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Subtracts key1 + n1.
			chars1[n1] = codec.encode(codec.decode(codePoint) - (key1 + n1));
			n1++;
		}
		final short key2 = (short) (PcgRandom.getSalt() ^ 0x7d74);
		final short key3 = (short) (PcgRandom.getSalt() ^ 0x704a);
		final int[] chars2 = new int["".length()];
		final CodePointReader reader2 = new CodePointReader("");
		int n2 = 0;
		while (reader2.hasNext()) {
			final int codePoint = reader2.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Net shift is key2 - key3 + n2.
			chars2[n2] = codec.encode(key2 + n2 + codec.decode(codePoint) - key3);
			n2++;
		}
		Logger.T(new String(chars1, 0, n1), new String(chars2, 0, n2));
	}

	/**
	 * Intent and activity-result callbacks are left empty, so they change no state.
	 */
	@Override
	public void onNewIntent(final RhodesActivity activity, final Intent intent) {

	}

	@Override
	public void onActivityResult(final RhodesActivity activity, final int requestCode,
			final int resultCode, final Intent intent) {

	}

	/**
	 * Returns null, so no dialog is supplied for any id.
	 */
	@Override
	public Dialog onCreateDialog(final RhodesActivity activity, final int id) {
		return null;
	}

	@Override
	public void onConfigurationChanged(final RhodesActivity activity,
			final Configuration newConfig) {

	}

	/**
	 * Only writes a warning through android.util.Log.w. The extension manager argument is not
	 * read.
	 */
	@Override
	public void onCreateApplication(final IRhoExtManager extManager) {

		Log.w(DualXorEngine.decodeXorStrA("",
				(short) (PseudoRandom.getSeed() ^ 0xffff99b2)),
				SpurMasker.reverseString("",
						(short) (KeySeedA.getSeedInt() ^ 0x209c)));
	}

	/**
	 * Always returns false, so no key event is consumed here.
	 */
	@Override
	public boolean onKey(final int keyCode, final KeyEvent event) {
		return false;
	}

	@Override
	public void onNewIntent(final RhodesService service, final Intent intent) {

	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
	}

	/**
	 * The license visibility callbacks do nothing.
	 */
	@Override
	public void onEBLicenseVisible() {

	}

	@Override
	public void onEBLicenseHidden() {

	}

	@Override
	public void onEBLicenseDestroyed() {
	}
}
