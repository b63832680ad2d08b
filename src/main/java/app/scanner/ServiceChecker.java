/*
 * Checks the adapter returned by NfcReader.getAdapter for the given service, logging a warning
 * when none exists or it is disabled; otherwise it marks the reader supported, and the first time
 * reading is not yet enabled, it turns reading on and calls enableForegroundFromContext.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;

public class ServiceChecker implements Runnable {

	/** Pointer to the parent Service. */
	public final NfcReader service;

	public ServiceChecker(final NfcReader service) {
		this.service = service;
	}

	public void run() {
		if (NfcReader.getAdapter(service) == null) {
			Logger.W(NfcReader.getLogTag(), ApkIntegrityChecker.decodeKeyed("",
							(short) (0x5bd8 ^ PcgRandom.getSalt())
							));
		} else {
			if (!NfcReader.getAdapter(service).isEnabled()) {
				NfcReader.setReaderSupported(false);
				Logger.W(NfcReader.getLogTag(), ScanUtils.decodeOffset("",
								(short) (0x63c7 ^ ScrambledRandom.getSeedInt()),
								(short) (0x66ba ^ ScrambledRandom.getSeedInt()))
						);
			} else {
				NfcReader.setReaderSupported(true);
				// isReaderSupported was just set true, so only isReadEnabled decides; a later run
				// after enabling takes the warning branch.
				if (!NfcReader.isReadEnabled() && NfcReader.isReaderSupported()) {
					NfcReader.setReadEnabled(true);
					service.enableForegroundFromContext();
				} else {
					Logger.W(NfcReader.getLogTag(), Mixer.decodeStringTwoKeys("",
							(short) (0x40e ^ XorKeyD.getKeyInt()),
							(short) (0x715a ^ XorKeyD.getKeyInt())));
				}

			}
		}
	}

}
