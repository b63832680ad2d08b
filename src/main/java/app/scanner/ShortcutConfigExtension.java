/*
 * Reacts to a new Rhodes configuration by copying one string setting from the current session's
 * config data into the shared listener's JG field. The copy happens only when a key built at
 * runtime exists in that config and the location argument matches a second runtime-built string,
 * compared case-insensitively. Each key name is produced either by an inline per-character loop or
 * by a helper decoder, keyed with values from the seed sources.
 */
package app.scanner;

import com.velmelia.shortcutgenerator.ShortcutListener;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoConfig;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.session.ConfigData;

public class ShortcutConfigExtension extends AbstractRhoExtension {
	public final ShortcutListener listener;
	public ShortcutConfigExtension(ShortcutListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onNewConfig(IRhoExtManager rhoExtManager, IRhoConfig config, String loc, boolean modified) {
		// Reads the session map through RhodesActivity's static fields, using whichever session id
		// is current when the callback runs.
		ConfigData configData = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
		short shift = (short) (SeedSource.getSeedInt() ^ 0x667a);
		short step = (short) (SeedSource.getSeedInt() ^ 0x22d8);
		int len = "".length();
		int[] arr = new int[len];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		// Rebuilds the key one code point at a time, subtracting (i * step ^ shift) from each
		// value; multiplication binds tighter than XOR, so with i=2, step=3, shift=1 the offset is
		// 6 ^ 1 = 7.
		while (cursor.hasNext()) {
			int codePoint = cursor.nextChar();
			CharKind kind = CharKind.kindOf(codePoint);
			int value = kind.decode(codePoint);
			arr[i] = kind.encode(value - (i * step ^ shift));
			i++;
		}
		if (configData.isExist(new String(arr, 0, i)) && loc.equalsIgnoreCase(ScanUtils.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x306d), (short) (PcgRandom.getSalt() ^ 0x14f2)))) {
			// Overwrites JG on every matching callback, so the last matching configuration wins.
			listener.JG = configData.getStringConfigValue(ApkIntegrityChecker.decodeCipher("", (short) (XorKeyD.nextKey() ^ 0x5a9c)));
		}
		// Passes the caller's modified flag through unchanged; updating the listener does not
		// change what is reported.
		return modified;
	}
}
