/*
 * Builds a scanner descriptor from an EMDK ScannerInfo by filling the inherited fields. debug
 * comes from the default-scanner flag, name from the friendly name, result from the device type,
 * enabled from a Bluetooth SSI connection, and active from a connection check that depends on the
 * device model. The constructor runs top to bottom once and logs through the Rhodes Logger at each
 * step. Every log text and every substring it matches against is computed at run time from seed
 * sources. mapDeviceType is the public static helper that turns an EMDK device type into a
 * ScannerKind.
 */
package app.scanner;

import android.os.Build;
import android.util.Log;

import com.rhomobile.rhodes.Logger;
import com.symbol.emdk.barcode.ScannerInfo;
import com.symbol.emdk.barcode.ScannerInfo.ConnectionType;
import com.symbol.emdk.barcode.ScannerInfo.DeviceType;

public class ScannerDescriptor extends TaggedResultBase {
	public static final String label;

	static {
		// i mixes a constant with the salt and is then used as the per-position multiplier key c2.
		int i = 0x651fbc4a ^ 0x47e7f424;
		i ^= PcgRandom.getSalt();
		
		short c1 = (short)((0x76b3d93e ^ 0x76b3ac11) ^ ScrambledRandom.getSeedInt());
		short c2 = (short)(ScrambledRandom.getSeedInt() ^ i);
		int chars[] = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int size = 0;
		for (int n = 0; cursor.hasNext(); n ++) {
			int codePoint = cursor.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			// Because * binds tighter than ^, the offset is c1 ^ (n * c2). At n = 2 that is c1 ^
			// (2 * c2), not (c1 ^ 2) * c2. At n = 0 the offset is just c1.
			chars[size ++] = kind.encode(kind.decode(codePoint)-(c1^n*c2));
		}
		label = new String(chars, 0, size);
	}
	
	/**
	 * The order matters. result and enabled are set before the name check so that check can log
	 * and override enabled. active is reset to false before the model branches so it stays false
	 * when no branch sets it or when one fails.
	 */
	public ScannerDescriptor(ScannerInfo scannerInfo) {
		Logger.D(StringDecoderD.decodeOffset("", (short)(ScrambledRandom.getSeedInt()^18692), (short)(ScrambledRandom.getSeedInt()^1051)),ApkIntegrityChecker.decodeCipher("", (short)(PcgRandom.getSalt()^2277)));

		this.debug   = scannerInfo.isDefaultScanner();
		this.name    = scannerInfo.getFriendlyName();
		
		{
			short cA = (short)(PcgRandom.getSalt() ^ 14727);
			short cK = (short)(PcgRandom.getSalt() ^ 13238);
			int seq[] = new int["".length()];
			CharCursor it = new CharCursor("");
			int si = 0;
			for (int i = 0; it.hasNext(); i++) {
				int c = it.nextChar();
				CharKind ck = CharKind.kindOf(c);
				int pc = ck.decode(c);
				seq[si++] = ck.encode(((int)cA) + i + pc + ((int)cK));
			}
			// The log message appends the friendly name read just above.
			Logger.T(new String(seq, 0, si),ApkIntegrityChecker.decodeMixed("", (short)(PcgRandom.getSalt()^20375), (short)(PcgRandom.getSalt()^30913))+this.name);
		}

		this.result  = mapDeviceType(scannerInfo.getDeviceType());
		// At this point enabled is true only for a BLUETOOTH_SSI connection.
		this.enabled = (scannerInfo.getConnectionType() == ConnectionType.BLUETOOTH_SSI);
		
		// name is lower-cased before matching, but the pattern is matched as returned, so a
		// pattern containing uppercase letters could never match. name must be non-null here
		// because toLowerCase is called on it.
		if (name.toLowerCase().contains(CryptoUtil.decodeXorStringB("", (short)(XorKeyD.getKey()^13000)))) {
			{
				short cA = (short)(PseudoRandom.getSeed() ^ -21180);
				short cK = (short)(PseudoRandom.getSeed() ^ -6356);
				int seq[] = new int["".length()];
				CharCursor it = new CharCursor("");
				int si = 0;
				for (int i = 0; it.hasNext(); i++) {
					int c = it.nextChar();
					CharKind ck = CharKind.kindOf(c);
					int pc = ck.decode(c);
					// The offset (i * cK) ^ cA equals cA at i = 0.
					seq[si++] = ck.encode(((i*((int)cK)) ^ ((int)cA)) + pc);
				}
				String msg = new String(seq, 0, si);
				short cB = (short)(ScrambledRandom.getSeedInt() ^ 32025);
				int seq2[] = new int["".length()];
				CharCursor it2 = new CharCursor("");
				int si2 = 0;
				for (int i2 = 0; it2.hasNext(); i2++) {
					int c2 = it2.nextChar();
					CharKind ck2 = CharKind.kindOf(c2);
					int pc2 = ck2.decode(c2);
					seq2[si2++] = ck2.encode(pc2 - (((int)cB) ^ i2));
				}
				// Logs enabled before the override below, so the log shows the value derived from
				// the connection type.
				Logger.D(msg, new StringBuilder().append(new String(seq2, 0, si2)).append(this.enabled).toString());
			}
			// After this step, enabled is true for every matching name, whatever the connection
			// type.
			if (!this.enabled) {
				this.enabled = true;
			}
			{
				short cA = (short)(PcgRandom.getSalt() ^ 9977);
				int seq[] = new int["".length()];
				CharCursor it = new CharCursor("");
				int si = 0;
				for (int i = 0; it.hasNext(); i++) {
					int c = it.nextChar();
					CharKind ck = CharKind.kindOf(c);
					int pc = ck.decode(c);
					seq[si++] = ck.encode(((int)cA) + ((int)cA) + ((int)cA) + i + pc);
				}
				String msg = new String(seq, 0, si);
				short cB = (short)(PcgRandom.getSalt() ^ 21390);
				int seq2[] = new int["".length()];
				CharCursor it2 = new CharCursor("");
				int si2 = 0;
				for (int i2 = 0; it2.hasNext(); i2++) {
					int c2 = it2.nextChar();
					CharKind ck2 = CharKind.kindOf(c2);
					int pc2 = ck2.decode(c2);
					seq2[si2++] = ck2.encode(pc2 - ((KeyTable.keys)[i2%KeyTable.keys.length] ^ (((int)cB) + i2)));
				}
				// Logs enabled again; inside this branch it is now always true.
				Logger.D(msg, new StringBuilder().append(new String(seq2, 0, si2)).append(this.enabled).toString());
			}
		}
		
		// active defaults to false. Only the first two model branches can set it to true.
		this.active  = false;
		Logger.T(CryptoUtil.decodeXorStringA("", (short)(XorShiftRandom.getSeedInt()^10988)),Mixer.decodeStringSum("", (short)(ScrambledRandom.getSeedInt()^26449)));
		
		// MODEL is read once from android.os.Build and reused by the log and both substring tests.
		final String model = android.os.Build.MODEL;
		
		{
			short cA = (short)(RandomSource2.getSeedValue() ^ 593);
			int seq[] = new int["".length()];
			CharCursor it = new CharCursor("");
			int si = 0;
			for (int i = 0; it.hasNext(); i++) {
				int c = it.nextChar();
				CharKind ck = CharKind.kindOf(c);
				int pc = ck.decode(c);
				seq[si++] = ck.encode(pc - (((int)cA) + (int)cA + i));
			}
			Logger.T(new String(seq, 0, si),StringDecoderD.decodeShifted("", (short)(-13680 ^ MersenneTwister.nextInt()), (short)(-15776 ^ MersenneTwister.nextInt()))+model);
		}
					
		// The branches are tested in order, so a model containing both substrings takes only this
		// first branch.
		if (model.contains(ScannerHelpers.decodeSubtract("", (short)(27266^ScrambledRandom.getSeedInt())))) {
			{
				short cA = (short)(PcgRandom.getSalt() ^ 21323);
				short cK = (short)(PcgRandom.getSalt() ^ 9896);
				int seq[] = new int["".length()];
				CharCursor it = new CharCursor("");
				int si = 0;
				for (int i = 0; it.hasNext(); i++) {
					int c = it.nextChar();
					CharKind ck = CharKind.kindOf(c);
					int pc = ck.decode(c);
					seq[si++] = ck.encode(i + (((int)cA)*1) + pc - (int)cK);
				}
				String msg = new String(seq, 0, si);
				String number;
				{
					short cA2 = (short)(7057 ^ SeedSource.getSeedInt());
					short cK2 = (short)(18563 ^ SeedSource.getSeedInt());
					int seq2[] = new int["".length()];
					CharCursor it2 = new CharCursor("");
					int si2 = 0;
					for (int i2 = 0; it2.hasNext(); i2++) {
						int c3 = it2.nextChar();
						CharKind ck2 = CharKind.kindOf(c3);
						int pc2 = ck2.decode(c3);
						seq2[si2++] = ck2.encode(pc2 - ((KeyTable.keys)[i2%KeyTable.keys.length] ^ (cA2 + (i2*cK2))));
					}
					number = new String(seq2, 0, si2);
				}
				Logger.T(msg, number);
			}

			try {
				// On this model family, active is true only for a PLUGGABLE_SSI connection.
				this.active = (scannerInfo.getConnectionType()==ConnectionType.PLUGGABLE_SSI);
			}
			catch(Exception e) {
				String msg;
				{
					short cA = (short)(PseudoRandom.getSeed() ^ -2337);
					int seq[] = new int["".length()];
					CharCursor it = new CharCursor("");
					int si = 0;
					for (int i = 0; it.hasNext(); i++) {
						int c = it.nextChar();
						CharKind ck = CharKind.kindOf(c);
						int pc = ck.decode(c);
						seq[si++] = ck.encode(((KeyTable.keys)[i%KeyTable.keys.length] ^ (((int)cA) + (int)cA + i)) + pc);
					}
					msg = new String(seq, 0, si);
				}
				String detail;
				{
					short cA = (short)(PcgRandom.getSalt() ^ 3543);
					short cK = (short)(PcgRandom.getSalt() ^ 32465);
					int seq[] = new int["".length()];
					CharCursor it = new CharCursor("");
					int si = 0;
					for (int i = 0; it.hasNext(); i++) {
						int c = it.nextChar();
						CharKind ck = CharKind.kindOf(c);
						int pc = ck.decode(c);
						seq[si++] = ck.encode(pc - ((i*((int)cK)) ^ (int)cA));
					}
					detail = new String(seq, 0, si);
				}
				// Any Exception from the connection check is logged with its message appended.
				Logger.T(msg, new StringBuilder().append(detail).append(e.getMessage()).toString()); 
				// Resets active explicitly so a failed check always leaves the descriptor
				// inactive.
				this.active = false;
			}
		}
		else if (model.contains(StringDecoderD.decodeOffset("", (short)(24448 ^ RandomSource2.getSeedValue()), (short)(11580 ^ RandomSource2.getSeedValue())))) {
			Logger.T(ApkIntegrityChecker.decodeCipher("", (short)(28233 ^ ScrambledRandom.getSeedInt())),CryptoUtil.decodeXorStringC("", (short)(21289 ^ XorKeyD.getKey()), (short)(3786 ^ XorKeyD.getKey())));
			try {
				// On this model family, active is true only for a SERIAL_SSI connection.
				this.active = (scannerInfo.getConnectionType()==ConnectionType.SERIAL_SSI);
			}
			catch(Exception e) {
				String msg;
				{
					short cA = (short)(PseudoRandom.getSeed() ^ -30909);
					short cK = (short)(PseudoRandom.getSeed() ^ -16982);
					int seq[] = new int["".length()];
					CharCursor it = new CharCursor("");
					int si = 0;
					for (int i = 0; it.hasNext(); i++) {
						int c = it.nextChar();
						CharKind ck = CharKind.kindOf(c);
						int pc = ck.decode(c);
						seq[si++] = ck.encode(((KeyTable.keys)[i%KeyTable.keys.length] ^ (((int)cA) + (int)cA + i*((int)cK))) + pc);
					}
					msg = new String(seq, 0, si);
				}
				String detail;
				{
					short cA = (short)(RandomSource2.getSeedValue() ^ 29348);
					int seq[] = new int["".length()];
					CharCursor it = new CharCursor("");
					int si = 0;
					for (int i = 0; it.hasNext(); i++) {
						int c = it.nextChar();
						CharKind ck = CharKind.kindOf(c);
						int pc = ck.decode(c);
						seq[si++] = ck.encode((((int)cA) ^ i) + pc);
					}
					detail = new String(seq, 0, si);
				}
				Logger.T(msg, new StringBuilder().append(detail).append(e.getMessage()).toString()); 
				// As in the first branch, a failed check leaves active false.
				this.active = false;
			}
		}
		else {
			{
				short cA = (short)(SeedSource.getSeedInt() ^ 11641);
				short cK = (short)(SeedSource.getSeedInt() ^ 14979);
				int seq[] = new int["".length()];
				CharCursor it = new CharCursor("");
				int si = 0;
				for (int i = 0; it.hasNext(); i++) {
					int c = it.nextChar();
					CharKind ck = CharKind.kindOf(c);
					int pc = ck.decode(c);
					seq[si++] = ck.encode(((i*((int)cK)) ^ cA) + pc);
				}
				// No model substring matched, so the branch only logs and active keeps the false
				// set above.
				Logger.T(new String(seq, 0, si),ScannerHelpers.decodeXorIndex("", (short)(21048 ^ XorShiftRandom.getSeedInt())));
			}
		}
	}

	/**
	 * Logs first, then maps IMAGER, LASER and CAMERA to the ScannerKind of the same name and any
	 * other type to OTHER. A null type throws NullPointerException from the switch, which is not
	 * caught here.
	 */
	public static ScannerKind mapDeviceType(DeviceType type) {
		{
			short cK = (short)(916 ^ PcgRandom.getSalt());
			int seq[] = new int["".length()];
			CharCursor it = new CharCursor("");
			int si = 0;
			for (int i = 0; it.hasNext(); i++) {
				int c = it.nextChar();
				CharKind ck = CharKind.kindOf(c);
				int pc = ck.decode(c);
				// The offset XORs a KeyTable entry, cycled by position, with cK + i.
				seq[si++] = ck.encode(pc - ((KeyTable.keys)[i%KeyTable.keys.length] ^ ((int)cK + i)));
			}
			Logger.T(ApkIntegrityChecker.decodeOffset("", (short)(-24912 ^ PseudoRandom.getSeed())), new String(seq, 0, si));
		}
		try {
			switch (type) {
				case IMAGER:
					return ScannerKind.IMAGER;
				case LASER:
					return ScannerKind.LASER;
				case CAMERA:
					return ScannerKind.CAMERA;
			}
			return ScannerKind.OTHER;
		} catch (NoClassDefFoundError e) {
			{
				short cA = (short)(XorShiftRandom.getSeedInt() ^ 178);
				int seq[] = new int["".length()];
				CharCursor it = new CharCursor("");
				int si = 0;
				for (int i = 0; it.hasNext(); i++) {
					int c = it.nextChar();
					CharKind ck = CharKind.kindOf(c);
					int pc = ck.decode(c);
					seq[si++] = ck.encode(i + pc + (int)cA);
				}
				String msg = new String(seq, 0, si);
				String number;

				{
					short cA2 = (short)(-9408 ^ PseudoRandom.getSeed());
					int seq2[] = new int["".length()];
					CharCursor it2 = new CharCursor("");
					int si2 = 0;
					for (int i2 = 0; it2.hasNext(); i2++) {
						int c2 = it2.nextChar();
						CharKind ck2 = CharKind.kindOf(c2);
						int pc2 = ck2.decode(c2);
						seq2[si2++] = ck2.encode((int)cA2 + (int)cA2 + i2 + pc2);
					}
					number = new String(seq2, 0, si2);
				}
				Log.e(msg, number);
			}
			// After logging through android.util.Log and printing the stack trace, the error is
			// rethrown, so the constructor also fails instead of getting a default kind.
			e.printStackTrace();
			throw e;
		}
	}
	
}
