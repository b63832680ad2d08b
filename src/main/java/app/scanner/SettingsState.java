/*
 * Keeps muted and active booleans plus a map of string keys to Boolean flags. setTitle splits an
 * incoming title and checks its pieces against two prefixes, which sets muted and active and marks
 * matching keys true. getTitle builds a lowercase title from a base part and appends a muted part
 * or an active part only when that part's flag and its field are both true. Every string here
 * comes from a loop that reads each character through CharKind, shifts it by a position-dependent
 * offset, and re-encodes it in the same kind.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingsState extends TitledItem {
	
	/**
	 * The constructor puts keys as false, and setTitle, setMuted and setActive only ever put true.
	 */
	public Map<String, Boolean> flags = new HashMap<String, Boolean>();
	public boolean muted;
	public boolean active;
	
	public static final String tag;
	
	static {
		// Computed once at class load from seed and key sources.
		int n = ScrambledRandom.getSeedInt() ^ 0x770a3abc;
		short k = (short) (XorKeyD.getKey() ^ n);
		short k2 = (short) (XorKeyD.getKey() ^ (0x644062f8 ^ 0x2d36446f ^ 0x49760ac9));
		String s = "";
		tag = CryptoUtil.decodeXorStringC(s, k, k2);
	}

	public SettingsState() {

		String s = "";
		short n = (short) (RandomSource2.getSeedValue() ^ 0x57bd);
		short k = (short) (RandomSource2.getSeedValue() ^ 0x12af);
		int m;
		int i = 0;
		int[] cA = new int[s.length()];
		CharCursor c = new CharCursor(s);
		int sh, sl;
		// Each character is shifted by KeyTable.keys[i % length] XOR (2n + i*k). The counter i
		// both indexes the output array and varies the shift.
		while (c.hasNext()) {
			int r = c.nextChar();
			CharKind charKind = CharKind.kindOf(r);
			sh = charKind.decode(r);
			
			m = KeyTable.keys[i % KeyTable.keys.length];
			sl = m ^ (n + n + i * k);
			
			int coded = charKind.encode(sl + sh);
			cA[i] = coded;

			i++;
		}

		// Seeds two keys with false. getTitle unboxes flags.get results, so the keys it looks up
		// must be present.
		flags.put(new String(cA, 0, i), false);
		
		String s1 = "";
		short n1 = (short) (ScrambledRandom.getSeedInt() ^ 0x53d6);
		flags.put(CryptoUtil.decodeXorStringB(s1, n1), false);
	}
	
	@Override
	public String getTitle() {
		String s = "";
		StringBuilder sb = new StringBuilder();
		short n = (short) (PcgRandom.getSalt() ^ 0x9bd);
		int m;
		int i = 0;
		int[] cA = new int[s.length()];
		CharCursor c = new CharCursor(s);
		int sh;
		while (c.hasNext()) {
			int r = c.nextChar();
			CharKind charKind = CharKind.kindOf(r);
			sh = charKind.decode(r);			
			// The shift for position i is 2n + i, and it is subtracted.
			m = sh - (n + n + i);
			
			int coded = charKind.encode(m);
			cA[i] = coded;

			i++;
		}

		String s1 = new String(cA, 0, i);
		s1 = s1.toLowerCase(Locale.ENGLISH);
		sb.append(s1);

		String s2 = "";
		short n2 = (short) (SeedSource.getSeedInt() ^ 0x1b7e);
		short k2 = (short) (SeedSource.getSeedInt() ^ 0x105d);
		i = 0;
		cA = new int[s2.length()];
		c = new CharCursor(s2);
		while (c.hasNext()) {
			int r = c.nextChar();
			CharKind charKind = CharKind.kindOf(r);
			sh = charKind.decode(r);			
			m = sh - (n2 + i) - k2;
			
			int coded = charKind.encode(m);
			cA[i] = coded;

			i++;
		}

		String s3 = new String(cA, 0, i);
		// Unboxing throws NullPointerException if this key was never put into flags.
		boolean m2 = flags.get(s3);
		// The muted part is appended only when the stored flag and the muted field are both true.
		if (m2 && muted) {
			String s4 = "";			
			s1 = ScannerHelpers.decodeSubtract(s4, (short) (PseudoRandom.getSeed() ^ 0xffffb781));

			short a6 = (short) (MersenneTwister.nextInt() ^ 0xffffed57);
			short a7 = (short) (MersenneTwister.nextInt() ^ 0xffffdf88);
			String sx = "";			
			s1 += ScannerHelpers.decodeAddDifference(sx, a6, a7).toLowerCase(Locale.ENGLISH);
			
			sb.append(s1);
		}

		String s5 = ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x5e30), (short) (SeedSource.getSeedInt() ^ 0x40ea));
		boolean m3 = flags.get(s5);
		// The active part needs the stored flag and the active field both true.
		if (m3 && active) {
			StringBuilder sbx = new StringBuilder();
			String s6 = "";
			sbx.append(Mixer.decodeStringTable(s6, (short) (RandomSource2.getSeedValue() ^ 0x106f)));
			s1 = "";
			short n3 = (short) (PcgRandom.getSalt() ^ 0x780f);
			short k3 = (short) (PcgRandom.getSalt() ^ 0x7a11);
			
			i = 0;
			cA = new int[s1.length()];
			c = new CharCursor(s1);
			
			while (c.hasNext()) {
				int r = c.nextChar();
				CharKind charKind = CharKind.kindOf(r);
				sh = charKind.decode(r);
				// Multiplication binds before XOR, so the shift is (i*k3) XOR n3.
				m = sh - (i * k3 ^ n3);
				
				int coded = charKind.encode(m);
				cA[i] = coded;

				i++;
			}
			
			s1 = new String(cA, 0, i);
			s1 = s1.toLowerCase(Locale.ENGLISH);
			sbx.append(s1);
			s1 = sbx.toString();
			sb.append(s1);
		}
		s = sb.toString();
		return s;
	}

	@Override
	public void setTitle(String title) {
		String s, s1, s2;
		s = "\r";
		short k2 = (short) (SeedSource.getSeedInt() ^ 0x5f05);
		short k3 = (short) (SeedSource.getSeedInt() ^ 0x78f4);
		int i = 0;
		int[] cA = new int[s.length()];
		CharCursor c = new CharCursor(s);
		int sh;
		while (c.hasNext()) {
			// Position i adds k2 XOR (i*k3).
			int n = k2 ^ (i * k3);
			int r = c.nextChar();
			CharKind charKind = CharKind.kindOf(r);
			sh = charKind.decode(r);			
			n += sh;
			
			int coded = charKind.encode(n);
			cA[i] = coded;

			i++;
		}

		// Only the text before the first separator is kept, and it is then split into pieces that
		// are each checked by prefix, ignoring case.
		String[] titles = title.split(new String(cA, 0, i))[0].split(ScannerHelpers.decodeXorIndex("", (short)(ScrambledRandom.getSeedInt() ^ 0x4538)));

		s1 = "";
		int n = SeedSource.getSeedInt() ^ 0x52bb;
		s2 = ApkIntegrityChecker.decodeOffset(s1, (short)n);
		boolean a = ConfigParser3.anyStartsWithIgnoreCase(titles, s2);
		// A match marks a key true and sets muted. Without a match only muted is cleared, and any
		// key set earlier stays true.
		if (a) {
			s2 = ApkIntegrityChecker.decodeRotated("", (short)(PseudoRandom.getSeed() ^ 0xffff891c));
			flags.put(s2, true);
			muted = true;
		} else {
			muted = false;
		}
		s2 = CryptoUtil.decodeXorStringA("", (short)(XorKeyD.getKey() ^ 0x493));
		a = ConfigParser3.anyStartsWithIgnoreCase(titles, s2);
		// Same pattern for active: a matching piece puts a key true and sets the field, and
		// otherwise only the field is cleared.
		if (a) {
			String s3 = "";
			short k4 = (short) (MersenneTwister.nextInt() ^ 0xffff8501);
			i = 0;
			cA = new int[s3.length()];
			c = new CharCursor(s3);
			while (c.hasNext()) {
				int r = c.nextChar();
				CharKind charKind = CharKind.kindOf(r);
				sh = charKind.decode(r);

				int coded = charKind.encode(k4 + k4 + i + sh);
				cA[i] = coded;

				i++;
			}
			flags.put(new String(cA, 0, i), true);
			active = true;
		} else {
			active = false;
		}
	}

	@Override
	public Kind2 getHandler() {
		return Kind2.SETTINGS;
	}

	public boolean getActive() {
		return active;
	}

	public boolean getMuted() {
		return muted;
	}

	/**
	 * The key is set true whatever value is passed, and only the field follows the argument.
	 */
	public void setMuted(boolean muted) {
		String s1 = "";
		int n = RandomSource2.getSeedValue() ^ 0x2e80;
		String s2 = ApkIntegrityChecker.decodeCipher(s1, (short)n);
		flags.put(s2, true);
		this.muted = muted;
	}

	/**
	 * As in setMuted, the key is always put true and only active follows the argument.
	 */
	public void setActive(boolean active) {
		String s1 = "";
		short n = (short) (PseudoRandom.getSeed() ^ 0xfffff9ce);
		short k = (short) (PseudoRandom.getSeed() ^ 0xffffc2cf);
		int i = 0;
		int[] cA = new int[s1.length()];
		CharCursor c = new CharCursor(s1);
		int sh, m;
		while (c.hasNext()) {
			int r = c.nextChar();
			CharKind charKind = CharKind.kindOf(r);
			sh = charKind.decode(r);
			m = sh - (n + i) + k;
			
			int coded = charKind.encode(m);
			cA[i] = coded;

			i++;
		}

		String s2 = new String(cA, 0, i);
		flags.put(s2, true);
		this.active = active;
	}

}
