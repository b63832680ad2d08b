/*
 * File filter that accepts a file when its name matches any pattern in a fixed set under a chosen
 * FilterMode. Constructors accept a single pattern, an array or a list. They reject a null
 * argument with IllegalArgumentException and fall back to FilterMode.DEFAULT when no mode is
 * given. Both accept methods then test only the file name against each pattern in order.
 */
package app.scanner;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PatternFileFilter extends FileFilterBase implements Serializable 
{
	/**
	 * This is the filter's own array, built in every constructor, so it is never null once
	 * construction finishes.
	 */
	public final String[] patterns;
	public final FilterMode matchMode;
	
	public PatternFileFilter(String pattern) 
	{
		this(pattern, null);
	}
	
	public PatternFileFilter(String pattern, FilterMode sensitivity) 
	{
		if (pattern == null) {

			throw new IllegalArgumentException(CryptoUtil.decodeXorStringB(
					"",
					(short) (PseudoRandom.getSeed() ^ 0xffffc4cf)));
		}
		this.patterns = new String[]{ pattern };
		// A null mode becomes FilterMode.DEFAULT, so matchMode is never null.
		this.matchMode = sensitivity != null ? sensitivity : FilterMode.DEFAULT;
	}
	
	public PatternFileFilter(String[] patterns) 
	{
		this(patterns, null);
	}
	
	public PatternFileFilter(String[] patterns, FilterMode sensitivity) 
	{
		if (patterns == null) {
			throw new IllegalArgumentException(ScannerHelpers.decodeXorIndex("",
					(short) (PseudoRandom.getSeed() ^ 0xfffff0b5)));
		}
		this.patterns = new String[patterns.length];
		// Copying into a new array means later changes to the caller's array do not alter this
		// filter. Null elements are copied as they are.
		System.arraycopy(patterns, 0, this.patterns, 0, patterns.length);
		this.matchMode = sensitivity != null ? sensitivity : FilterMode.DEFAULT;
	}
	
	public PatternFileFilter(List<String> patterns) 
	{
		this(patterns, null);
	}
	
	public PatternFileFilter(List<String> patterns, FilterMode sensitivity) 
	{
		if (patterns == null) {

			throw new IllegalArgumentException(ScannerHelpers.decodeIndexXor("",
					(short) (XorKeyD.getKey() ^ 0x424f), (short) (XorKeyD.getKey() ^ 0x6304)));
		}
		// toArray fills a new array, so later changes to the list do not affect the filter.
		this.patterns = patterns.toArray(new String[patterns.size()]);
		this.matchMode = sensitivity != null ? sensitivity : FilterMode.DEFAULT;
	}
	
	@Override
	public boolean accept(File file) 
	{
		boolean bMatch = false;
		// Only the last path element is matched, so the directory part of the path never affects
		// the result.
		String fileName = file.getName();
		for (String pattern : patterns) 
		{
			// The first matching pattern ends the loop. With an empty pattern array, the result is
			// false.
			if (matchMode.matches(fileName, pattern)) 
			{
				bMatch = true;
				break;
			}
		}
		return bMatch;
	}
	
	@Override
	public boolean accept(File dir, String fileName) 
	{
		// Uses the same rule as accept(File), but the directory argument is ignored and the given
		// name is matched as it is.
		boolean bMatch = false;
		for (String pattern : patterns) 
		{
			if (matchMode.matches(fileName, pattern)) 
			{
				bMatch = true;
				break;
			}
		}
		return bMatch;
	}
	
	@Override
	public String toString() 
	{
		StringBuilder result = new StringBuilder();
		result.append(super.toString());
		short key = (short) (ScrambledRandom.getSeedInt() ^ 0x41a5);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharCodec codec = CharCodec.of(ch);
			// Each code point shifts by three times key plus its index.
			codes[count] = codec.fromCode(key + key + key + count + codec.toCode(ch));
			count++;
		}
		result.append(new String(codes, 0, count));
		if (patterns != null) 
		{
			for (int i = 0; i < patterns.length; i++) 
			{
				// A decoded separator goes before every pattern except the first, so three
				// patterns produce two separators.
				if (i > 0)
					result.append(FastmathUtils.decodeRotated("",
							(short) (PcgRandom.getSalt() ^ 0x5d91)));
				result.append(patterns[i]);
			}
		}
		short key2 = (short) (PseudoRandom.getSeed() ^ 0xffffd2b8);
		int[] codes2 = new int["".length()];
		StringCursor cursor2 = new StringCursor("");
		int count2 = 0;
		while (cursor2.hasNext())
		{
			int ch = cursor2.next();
			CharCodec codec = CharCodec.of(ch);
			// The closing text is rebuilt by shifting each code point by key2 plus its index.
			codes2[count2] = codec.fromCode(key2 + count2 + codec.toCode(ch));
			count2++;
		}
		return result.append(new String(codes2, 0, count2)).toString();
	}
}
