/*
 * Receives the bind and unbind callbacks for a service and keeps the resulting API handle along
 * with the caller's name, profile and license. On connect, it logs two messages, wraps the binder
 * with RemoteStub.asInterface into zebraApi, and then hands itself to a ServiceUnbinder2 on a new
 * thread. The static accessors let other code read these fields. Disconnect clears the API,
 * license and self reference, so readers must expect null afterwards.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rhomobile.rhodes.Logger;
import com.symbol.enterprisebrowser.EBLicense;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

public class ZebraServiceConnection implements ServiceConnection {

	public String					name;
	public IZebraPrivAPI			zebraApi			= null;
	public static final String 		sharedTag;
	public static final String     bindMessage;
	/**
	 * This is an instance initializer, so it is recomputed for every new connection object.
	 */
	public final String apiName = ScannerHelpers.decodeAddDifference("", (short)(MersenneTwister.nextInt() ^ 0xfffface3), (short)(MersenneTwister.nextInt() ^ 0xffffa31a));
	
	/**
	 * Single-bit masks and their complements. bit16 is 65536 and clearBit16 has every bit set
	 * except that one, so value & clearBit16 clears it. bit21 is 2097152, bit22 is 4194304 and
	 * bit24 is 16777216.
	 */
	public final int	bit16				= 1 << 16, clearBit16 = ~bit16,
						bit22				= 1 << 22, clearBit22 = ~bit22,
						bit21				= 1 << 21, clearBit21 = ~bit21,
						bit24				= 1 << 24, clearBit24 = ~bit24;

	public EBLicense 	license;
	public String 		profile; 	
	/**
	 * Set to this in the constructor and cleared on disconnect, so connectionOf returns null once
	 * the service goes away.
	 */
	public ServiceConnection selfConnection		= null;

	static {
		// The static initializer runs once at class load, before any instance exists.
		int seedMask = PseudoRandom.getSeed() ^ (0x44059278 ^ 0x177774c0);
		short seed = (short) (SeedSource.getSeedInt() ^ seedMask);
		short step = (short) (SeedSource.getSeedInt() ^ (0x69082b49 ^ 0x690812a1));
		int[] codePoints = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int length = 0;
		while (iterator.hasNext()) {
			int codePoint = iterator.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			codePoints[length] = codec.encode(codec.decode(codePoint) - (seed + length) - step);
			length++;
		}
		sharedTag = new String(codePoints, 0, length);
		int messageMask = SeedSource.getSeedInt() ^ (0x72f83d1a ^ 0x4c4f2f1a);
		bindMessage = ScannerHelpers.decodeSubtract("", (short)(PcgRandom.getSalt() ^ messageMask)); 
	}
	
	public final int noFlags = 0;

	public ZebraServiceConnection(String name, String profile, EBLicense license) {
		this.name = name;
		this.license = license;
		this.profile = profile;
		selfConnection = this;
	}

	public static String nameOf(ZebraServiceConnection connection) {
		return connection.name;
	}

	public static IZebraPrivAPI apiOf(ZebraServiceConnection connection) {
		return connection.zebraApi;
	}

	public static EBLicense licenseOf(ZebraServiceConnection connection) {
		return connection.license;
	}

	public static ServiceConnection connectionOf(ZebraServiceConnection connection) {
		return connection.selfConnection;
	}

	public static String profileOf(ZebraServiceConnection connection) {
		return connection.profile;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The log tag is built by subtracting key[i % key.length] XOR (i * step + seed) from each
		// code point.
		short seed = (short) (RandomSource2.getSeedValue() ^ 0x5d18);
		short step = (short) (RandomSource2.getSeedValue() ^ 0x6bd);
		int[] codePoints = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int length = 0;
		while (iterator.hasNext()) {
			int codePoint = iterator.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			int decoded = codec.decode(codePoint);
			short[] key = KeyTable.KEY;
			codePoints[length] = codec.encode(decoded - (key[length % key.length] ^ length * step + seed));
			length++;
		}
		String tag = new String(codePoints, 0, length);
		short seed1 = (short) (NoiseSource.getSeedInt() ^ 0x4ff6);
		int[] codePoints1 = new int["".length()];
		CodePointIterator iterator1 = new CodePointIterator("");
		int length1 = 0;
		while (iterator1.hasNext()) {
			int codePoint = iterator1.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			int decoded = codec.decode(codePoint);
			short[] key = KeyTable.KEY;
			// The log message adds key[i % key.length] XOR (2 * seed1 + i) to each code point.
			codePoints1[length1] = codec.encode((key[length1 % key.length] ^ seed1 + seed1 + length1) + decoded);
			length1++;
		}
		Logger.T(tag, new String(codePoints1, 0, length1));
		// The API is set after the two log calls and before the thread starts. Thread.start makes
		// this write visible to the new thread.
		zebraApi = RemoteStub.asInterface(service);
		short seed2 = (short) (RandomSource2.getSeedValue() ^ 0x1e02);
		short step2 = (short) (RandomSource2.getSeedValue() ^ 0xcf9);
		int[] codePoints2 = new int["".length()];
		CodePointIterator iterator2 = new CodePointIterator("");
		int length2 = 0;
		while (iterator2.hasNext()) {
			int codePoint = iterator2.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			codePoints2[length2] = codec.encode(codec.decode(codePoint) - (length2 * step2 ^ seed2));
			length2++;
		}
		Logger.T(new String(codePoints2, 0, length2),
				ScanUtils.decodeOffset("", (short)(PcgRandom.getSalt() ^ 0x3ba9), (short)(PcgRandom.getSalt() ^ 0x42bc)));
		// The callback returns at once instead of waiting for ServiceUnbinder2.
		new Thread(new ServiceUnbinder2(this)).start();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Only the handle, license and self reference are released here; name and profile stay.
		zebraApi = null;
		license = null;
		selfConnection = null;
	}

}
