/*
 * Accepts or rejects files by their byte length against a fixed threshold. Files of at least
 * minSize bytes pass when acceptLarger is true; otherwise only smaller files pass. toString
 * describes the filter as the parent's text, then a relation chosen by acceptLarger, the threshold
 * and a closing text.
 */
package app.scanner;

import java.io.File;
import java.io.Serializable;

public class FileSizeFilter extends FileFilterBase implements Serializable {
	public final long minSize;
	public final boolean acceptLarger;
	
	/**
	 * Defaults to accepting files of minSize bytes or more.
	 */
	public FileSizeFilter(long minSize) {
		this(minSize, true);
	}
	
	
	public FileSizeFilter(long minSize, boolean acceptLarger) {
		// A zero threshold is allowed; only negative values are rejected.
		if (minSize < 0) {
			throw new IllegalArgumentException(Mixer.decodeStringTwoKeys("", (short) (SeedSource.getSeedInt() ^ 5039), (short) (SeedSource.getSeedInt() ^ 30579)));
		}
		this.minSize = minSize;
		this.acceptLarger = acceptLarger;
	}
	
	
	@Override
	public boolean accept(File f) {
		// File.length returns 0 for a missing file, so such a file passes with minSize 0 and
		// counts as small for any larger threshold. With minSize 1024, a 1024-byte file gives size
		// true, so it is accepted when acceptLarger is true and rejected when it is false.
		boolean size = (f.length() >= minSize);
		return acceptLarger ? size : !size;
	}
	
	
	@Override
	public String toString() {
		// the string constants are decoded code point by code point
		String relation;
		if (acceptLarger) {
			short key1 = (short) (MersenneTwister.nextInt() ^ 0xffffc7f0);
			short key2 = (short) (MersenneTwister.nextInt() ^ 0xffffbeb5);
			int[] codes = new int["".length()];
			CodePointIterator chars = new CodePointIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int codePoint = chars.nextCodePoint();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (key1 + count) + key2);
				count++;
			}
			relation = new String(codes, 0, count);
		} else {
			relation = ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x2f16), (short) (PcgRandom.getSalt() ^ 0x7522));
		}
		// The pieces are appended in a fixed order: parent text, a joining text, the relation,
		// minSize, then a suffix.
		StringBuilder builder = new StringBuilder().append(super.toString());
		short key1 = (short) (MersenneTwister.nextInt() ^ 0xffff8c02);
		int[] codes = new int["".length()];
		CodePointIterator chars = new CodePointIterator("");
		int count = 0;
		while (chars.hasNext()) {
			int codePoint = chars.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (key1 + key1 + key1 + count));
			count++;
		}
		StringBuilder builder1 = builder.append(new String(codes, 0, count)).append(relation).append(minSize);
		short key2 = (short) (PseudoRandom.getSeed() ^ 0xffffaf13);
		short key3 = (short) (PseudoRandom.getSeed() ^ 0xffffa158);
		int[] codes1 = new int["".length()];
		CodePointIterator chars1 = new CodePointIterator("");
		int count1 = 0;
		while (chars1.hasNext()) {
			int codePoint = chars1.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			codes1[count1] = mapper.fromValue(key2 + count1 + mapper.toValue(codePoint) + key3);
			count1++;
		}
		return builder1.append(new String(codes1, 0, count1)).toString();
	}
}
