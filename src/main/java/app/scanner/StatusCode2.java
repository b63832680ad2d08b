/*
 * Defines three fixed statuses, UNKNOWN with code 0, OK with 1 and FAILED with 2, each built in
 * its own static block and then registered in a TreeMap keyed by code. fromCode looks a status up
 * by number, and fromName matches a lower-cased name to one of the three codes. Static
 * initialisers run in source order, so all three constants exist before byCode is filled.
 */
package app.scanner;

import java.util.TreeMap;

public class StatusCode2 {
	public final static StatusCode2 UNKNOWN;
	static {
		UNKNOWN = new StatusCode2(CryptoUtil.decodeXorStringB("", (short)(XorKeyD.getSeedInt() ^ 0x4f3)),
                0);
	}

	public final static StatusCode2  OK;
	static {
		short seed = (short)(XorKeyD.getSeedInt() ^ 0x35a9);
		short step = (short)(XorKeyD.getSeedInt() ^ 0x53e9);
		int[] codes = new int["".length()];
		CodePointCursor cursor = new CodePointCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
			codes[count] = codec.fromOffset((count * step ^ seed) + codec.toOffset(codePoint));
			count++;
		}
		OK = new StatusCode2(new String(codes, 0, count),
                1);
	}

	public final static StatusCode2  FAILED;
	static {
		short seed = (short)(XorShiftRandom.getSeedInt() ^ 0x2749);
		int[] codes = new int["".length()];
		CodePointCursor cursor = new CodePointCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
			codes[count] = codec.fromOffset(codec.toOffset(codePoint) - (seed ^ count));
			count++;
		}
		FAILED = new StatusCode2(new String(codes, 0, count),
                2);
	}

	
	
	/**
	 * Maps Integer codes to instances through a raw map, so each lookup result is cast by the
	 * caller.
	 */
	public static TreeMap byCode;
	static {
		byCode = new TreeMap ();
		byCode.put(new Integer (UNKNOWN.code), UNKNOWN);
		byCode.put(new Integer (OK.code), OK);
		byCode.put(new Integer (FAILED.code), FAILED);
	}
	
	
	public final int code;
	
	/**
	 * Only the code is kept; the name argument is not stored.
	 */
	public StatusCode2 (String name, int code) {
		this.code = code;
	}
	
	public static StatusCode2 fromName (String name) {
		StatusCode2 resp = null;
		// Lower-casing makes the match ignore case; a null name throws NullPointerException here.
		String lower = name.toLowerCase();
		int hash = lower.hashCode();
		// Each branch compares the hash first as a cheap filter, then confirms with equals against
		// the decoded name, so a hash match alone cannot select a status; the branches map to
		// codes 1, 2 and 0, and any other name returns null.
		if (hash == -1772986058) {
			if (lower.equals(CryptoUtil.decodeXorStringA("", (short)(ScrambledRandom.getSeedInt()
                  ^ 0x3c23))))
				resp = (StatusCode2) byCode.get(new Integer (1 ));
		} else if (hash == 912620831) {
			if (lower.equals(ApkIntegrityChecker.decodeOffset("", (short)(SeedSource.getSeedInt()
                  ^ 0x4ac2))))
				resp = (StatusCode2) byCode.get(new Integer (2));
		} else if (hash == 3529469) {
			if (lower.equals(ApkIntegrityChecker.decodeRotated("", (short)(RandomSource2.getSeedValue()
                  ^ 0x241b))))
				resp = (StatusCode2) byCode.get(new Integer (0));
		}
		return resp;
	}
	/**
	 * Returns null for any code other than 0, 1 or 2.
	 */
	public static StatusCode2 fromCode (int code) {
		return (StatusCode2) byCode.get(new Integer (code));
	}
}
