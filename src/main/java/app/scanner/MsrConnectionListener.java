package app.scanner;

import com.symbol.msr.MSR;

public class MsrConnectionListener implements MSR.NotificationCallback {
	public final MsrService reader;

	public MsrConnectionListener(MsrService reader) {
		this.reader = reader;
	}

	public void onConnectionChange(boolean status) {
		if (status) {
			CryptoUtil.decodeXorPair("",
					(short)(SeedSource.getSeedValue() ^ 0x3ff1),
					(short)(SeedSource.getSeedValue() ^ 0x5948));
			MsrService.configureFrom(reader);
			if (MsrService.getState(reader) == 1) {
				MsrService.getMsr().open();
				MsrService.setState(reader, 0);
			}
		}
		else {
			short key = (short)(SeedSource.getSeedValue() ^ 0x2a85);
			short step = (short)(SeedSource.getSeedValue() ^ 0x4691);
			int[] chars = new int["".length()];
			CodePointReader charReader = new CodePointReader("");
			int len = 0;
			while (charReader.hasNext()) {
				int cp = charReader.next();
				GlyphMap map = GlyphMap.of(cp);
				int index = map.toIndex(cp);
				short[] keys = KeyTable.KEYS;
				chars[len] = map.fromIndex((keys[len % keys.length] ^ key + key + len * step) + index);
				len++;
			}
			new String(chars, 0, len);
		}
	}
}
