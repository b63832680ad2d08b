/*
 * Handles one kind of broadcast intent. It checks the action and an extra key, then reads a
 * version string from the bundle inside the intent. If BarcodeFactoryRhoListener rejects that
 * version, it logs and stops. Otherwise it asks the held listener to send a bundle broadcast whose
 * argument depends on the configured value. The strings it compares and reads are produced at run
 * time by decoder helpers, which take keys from the program's random-source classes.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velmelia.barcode.BarcodeFactoryRhoListener;
import com.rhomobile.rhodes.Logger;

public class BarcodeScanReceiver extends BroadcastReceiver {
	/**
	 * Sends the outgoing bundle broadcasts; it is set once in the constructor and never replaced.
	 */
	public final BarcodeFactoryRhoListener listener;

	public BarcodeScanReceiver(BarcodeFactoryRhoListener m_listener) {
		listener = m_listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// equals is called on the action itself, so an intent without an action throws here
		// instead of being ignored.
		if (!action.equals(RotationDecoder.decodeRotated("",
				(short)(ScrambledRandom.getSeedInt() ^ 0x46ca)))
				|| !intent.hasExtra(CryptoUtil.decodeXorStringA("",
						(short)(XorKeyD.getKey() ^ 0x3923)))) {
			return;
		}
		// The bundle is dereferenced on the next step with no null check.
		Bundle bundle = intent.getBundleExtra(SumDecoder.decodeStringSum("",
				(short)(XorShiftRandom.getSeedInt() ^ 0xa11)));
		String version = bundle.getString(SumDecoder.decodeStringKey("",
				(short)(PcgRandom.getSalt() ^ 0x5920)));
		if (!BarcodeFactoryRhoListener.isVersionSupported(version)) {
			short key = (short)(XorShiftRandom.getSeedInt() ^ 0x64bc);
			short offset = (short)(XorShiftRandom.getSeedInt() ^ 0x7532);
			// Builds the log tag one code point at a time: each point is mapped to its GlyphMap
			// index, shifted by key plus its position minus offset, and mapped back. chars is
			// sized to the source length, which bounds len.
			int[] chars = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int len = 0;
			while (reader.hasNext()) {
				int cp = reader.next();
				GlyphMap map = GlyphMap.of(cp);
				chars[len] = map.fromIndex(key + len + map.toIndex(cp) - offset);
				len++;
			}
			Logger.T(new String(chars, 0, len),
					ScanUtils.decodeTwoKeys("",
							(short)(ScrambledRandom.getSeedInt() ^ 0x2f10),
							(short)(ScrambledRandom.getSeedInt() ^ 0x2f8b)));
			return;
		}
		// Only the configured values 0 and 1 lead to a broadcast; any other value makes onReceive
		// return with nothing sent.
		if (BarcodeFactoryRhoListener.getConfiguredValue() == 0) {
			listener.sendBundleBroadcast(ScanUtils.decodeKeyed("",
					(short)(PcgRandom.getSalt() ^ 0x438),
					(short)(PcgRandom.getSalt() ^ 0x40f7)));
		} else if (BarcodeFactoryRhoListener.getConfiguredValue() == 1) {
			listener.sendBundleBroadcast(ScannerHelpers.decodeSubtract("",
					(short)(MersenneTwister.nextInt() ^ 0xffffe92b)));
		}
	}
}
