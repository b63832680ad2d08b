/*
 * Static helpers for transfers and file names. copyStream moves a fixed byte count from an input
 * stream to a connected transport in blocks. parseUrl splits a URL into protocol, address and path
 * with a regex, and the name helpers force an extension or build an upper-cased report name.
 * Messages, the URL pattern and extension text are rebuilt at call time by decoder methods that
 * shift each character by a seed-derived key.
 */
package app.scanner;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetUtils {

	/**
	 * 定义每块读取字节数
	 */
	public final static int BLOCKLEN = 4096;
	
	/**
	 * Copies contentLength bytes from the stream to the transport in blocks, reporting progress.
	 * @throws ReaderException 
	 */
	public static void copyStream(Transport3 tc, String outFile, RangeListener progress, InputStream stream, int contentLength) throws ReaderException
	{
		// The connection is checked before reading, so nothing is taken from the stream when the
		// transport is down.
		if(!tc.isConnected())
			throw new ReaderException(decodeOffset("", (short)(XorKeyD.getKey() ^ 0xe1c)));
		
		int count, totalCount = 0, remainingCount = contentLength;

		try
		{
			while (remainingCount > 0)
			{
				// Asks for at most one block, e.g. 10000 bytes are requested as 4096, 4096, then
				// 1808; with contentLength zero or less the loop never runs.
				count = (BLOCKLEN > remainingCount) ? remainingCount : BLOCKLEN;
				byte[] laser = new byte[count];
				// read may fill less than the array, so count becomes the real amount and only
				// that much is written and counted; a negative result means the stream ended
				// early.
				if ((count = stream.read(laser)) < 0)
					throw new EOFException();
				remainingCount-= count;
				tc.write(laser,0,count);
				totalCount += count;
				progress.onRangeChanged(totalCount, contentLength);
			}
		}
		catch (IOException e)
		{
			// Every IOException, including the early-end EOFException, becomes a ReaderException
			// carrying the same message.
			throw new ReaderException(e.getMessage());
		}
	}

	public static TextParts parseUrl(String url)throws ConfigException7
	{
		// The pattern is compiled on each call; the whole URL must match, and groups 2, 3 and 4
		// give protocol, address and path.
		Pattern myUrlPattern = Pattern.compile(decodeObfuscated("", (short)(XorShiftRandom.getSeedInt() ^ 0x70e4)));
		if(url!=null && url.length()>0)
		{
			Matcher m1 = myUrlPattern.matcher(url);
			if (m1.matches())
			{
				String protocol=m1.group(2);
				String address=m1.group(3);
				String path=m1.group(4);
				return new TextParts(protocol,address,path);
			}
			else
			{
				// A non-matching URL is appended to the message; null and empty URLs fall to the
				// other branch.
				throw new ConfigException7(FileNameUtil.decodeSecureOffset("",(short)(ScrambledRandom.getSeedInt() ^ 0x6599),(short)(ScrambledRandom.getSeedInt() ^ 0x2c1d)) + url);
			}
		}
		else
		{
			throw new ConfigException7(ReportUtils.decodeStringA("", (short)(PseudoRandom.getSeed() ^ 0xffffc644)));
		}
	}

	/**
	 * The extension first gets its decoded prefix if it lacks it; a name with no dot then simply
	 * gains it, while otherwise everything from the last dot on is replaced.
	 */
	public static String appendExtension(String ffname, String extension) 
	{
		//if the extension lacks its prefix, prepend it
		if (!extension.contains(decodeTwisted("", (short)(RandomSource2.getSeedValue() ^ 0x1bfa))))
			extension = StringHelper.decodeKeyed("", (short)(RandomSource2.getSeedValue() ^ 0x614a)) + extension;

		// endsWith tests the trimmed name, but the result is built from the untrimmed one.
		if(!ffname.trim().endsWith(extension))
		{
			int prefixPosition = ffname.lastIndexOf('.');
			if (prefixPosition < 0) 
			{
				ffname += extension;
			}
			else 
			{
				ffname = ffname.substring(0, prefixPosition) + extension;
			}
		}
		return ffname;	
	}

	/**
	 * A null path and a path whose File name is empty both throw ConfigException7; otherwise the
	 * extension is cut and the rest is upper-cased behind a decoded prefix.
	 */
	public static String makeDisplayName(String filePath) throws ConfigException7
	{
		if(filePath == null)
			throw new ConfigException7(decodeStepped("", (short)(SeedSource.getSeedInt() ^ 0x762e),(short)(SeedSource.getSeedInt() ^ 0x5592)));
		
		String fileName  = (new File(filePath)).getName();
		if(fileName.equals(""))
			throw new ConfigException7(ApkScanScanner.decodeStaggered("", (short)(PseudoRandom.getSeed() ^ 0xffffcf65)));
		
		String reportName = StringHelper.truncateExtension(fileName);
		
		//get only the filename in upper Case
		return ApkMetaScanner.decodeTransformKey("", (short)(XorKeyD.getKey() ^ 0x22f5)) + reportName.toUpperCase();
	}

	// The following methods decode obfuscated string literals, each with its own character shift.

	private static String decodeOffset(String encoded, short offset)
	{
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		int n = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Subtracts offset plus the index from each code; e.g. offset 5 lowers the third char
			// (n=2) by 7.
			codes[n] = codec.fromValue(codec.toValue(ch) - (offset + n));
			n++;
		}
		return new String(codes, 0, n);
	}

	private static String decodeObfuscated(String encoded, short key)
	{
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		int n = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Adds twice the key plus the index to each code.
			codes[n] = codec.fromValue(key + key + n + codec.toValue(ch));
			n++;
		}
		return new String(codes, 0, n);
	}

	private static String decodeTwisted(String encoded, short key)
	{
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		short[] keys = KeyTable.keys;
		int n = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Because + binds tighter than ^, the table entry is XORed with key+n and the result
			// is subtracted.
			codes[n] = codec.fromValue(codec.toValue(ch) - (keys[n % keys.length] ^ key + n));
			n++;
		}
		return new String(codes, 0, n);
	}

	private static String decodeStepped(String encoded, short base, short step)
	{
		int[] codes = new int[encoded.length()];
		StringCursor cursor = new StringCursor(encoded);
		int n = 0;
		while (cursor.hasNext())
		{
			int ch = cursor.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Multiplication binds first, so n*step is XORed with base; e.g. step 3, base 1, n=2
			// adds 6^1=7.
			codes[n] = codec.fromValue((n * step ^ base) + codec.toValue(ch));
			n++;
		}
		return new String(codes, 0, n);
	}
}
