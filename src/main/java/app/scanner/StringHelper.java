package app.scanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringHelper
{
	public static boolean startsWithAny(String[] prefixes, String text)
	{
		if(text == null || prefixes == null || text.length() == 0 || prefixes.length == 0)
		{
			return false;
		}

		for(int i = 0; i < prefixes.length; i++)
		{
			if(prefixes[i] == null || prefixes[i].length() == 0)
			{
				continue;
			}
			if(text.toUpperCase().startsWith(prefixes[i].toUpperCase()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Pads a string with the specified padding character to meet a minimum 
	 * length requirement.
	 * 
	 * @param len int minimum desired length of the string.
	 * 
	 * @param padChar char to pad with.
	 * 
	 * @param text String to be padded.
	 * 
	 * @param isLeftJustify boolean use true to keep the text on the left and pad 
	 *        on the right side of the string, use false to pad on the left side.
	 * 
	 * @return String the string with the specified pad characters. If the length 
	 *         value is less than or equal to the string to be padded, the string 
	 *         value is unchanged. 
	 */
	public static String padWithChar(int len, char padChar, String text, boolean isLeftJustify)
	{
		if(text.length() < len)
		{
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < (len - text.length()); i++)
			{
				sb.append(padChar);
			}

			if(isLeftJustify)
			{
				sb = sb.insert(0, text, 0, text.length());
			}
			else
			{
				sb.append(text);
			}
			text = sb.toString();
		}
		return text;
	}

	/**
	 * Converts the leading digits of the supplied string to a long, stopping 
	 * at the first non-numeric character.
	 * 
	 * @param text String text.
	 *   
	 * @return long the parsed number.
	 */
	public static long parseLeadingLong(String text)
	{
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < text.length(); i++)
		{
			try
			{
				char c = text.charAt(i);
				Integer.parseInt("" + c);
				sb.append(c);
			}
			catch(NumberFormatException e)
			{
				break;
			}
		}
		return Long.parseLong(sb.toString());

	}

	/**
	 * Pads a string with the specified padding character to meet a minimum 
	 * length requirement.
	 * 
	 * @param text String original string.
	 * 
	 * @param pad char to pad with.
	 * 
	 * @param newLen int minimum desired length of the string.
	 * 
	 * @param justify boolean use true to insert the padding before the text, 
	 *        use false to append it after the text. If the new length value is 
	 *        less than or equal to the original string length, this value has 
	 *        no effect.
	 * 
	 * @return String the string with the specified pad characters. If the newLen 
	 *         value is less than or equal to the string to be padded, the string 
	 *         value is unchanged. 
	 */
	public static String padWithCharBuffer(String text, char pad, int newLen, boolean justify)
	{
		StringBuffer sb = new StringBuffer(text);

		for(int i = 0; i < (newLen - text.length()); i++)
		{
			if(justify)
				sb.insert(0, pad);
			else
				sb.append(pad);
		}
		return sb.toString();
	}

	/**
	 * Utility method that converts a String array into a List.
	 *   
	 * @param values String[] values to be converted to a list.
	 * 
	 * @return List a list of the String values.
	 */
	public static List<String> toList(String[] values)
	{
		List<String> list = new ArrayList<String>();

		for(int i = 0; values != null && i < values.length; i++)
		{
			list.add(values[i]);
		}

		return list;
	}

	/**
	 * Converts a JSON object string value to a Java Map.
	 * 
	 * @param json String JSON value.
	 *  
	 * @return a Map representation of the JSON value of the parameter. 
	 */
	public static Map<String, String> parseParamMap(String json)
	{
		Map<String, String> paramMap = new HashMap<>();
		for(Map.Entry<String, JsonElement> e : new JsonParser().parse(json).getAsJsonObject().entrySet())
		{
			paramMap.put(e.getKey(), e.getValue().getAsString());
		}
		return paramMap;
	}

	/**
	 * Given a string and an array of "any" strings, return the index in the source 
	 * string that contains the first match from the any array.
	 * 
	 * @param source String source string to search.
	 * 
	 * @param any String[] the array of substrings to search for.
	 * 
	 * @param fromIndex int the character position in the source string to 
	 *                       begin searching.
	 *                       
	 * @return int the position in the source string where any of the characters in 
	 *             array exist. If none of the any array items exist in the source 
	 *             string, this method returns -1.
	 */
	public static int indexOfAny(String source, String[] any, int fromIndex)
	{

		int maxIndex = source.length();
		for(int i = 0; i < any.length; i++)
		{
			int sourceIndex = source.indexOf(any[i], fromIndex);

			if((sourceIndex >= 0) && (sourceIndex < maxIndex))
			{
				maxIndex = sourceIndex;
			}
		}

		if(maxIndex == source.length())
		{
			return -1; // none of the "any" values exist in source
		}
		return maxIndex;
	}

	/**
	 * Gets the number of occurrences of the substring in the supplied string value.
	 * 
	 * @param str String string value to search.
	 * 
	 * @param substr String the substring to look for in the string value parameter.
	 *  
	 * @return int the number of occurrences of the substring in the supplied 
	 *         string value.
	 */
	public static int countOccurrences(String str, String substr)
	{
		int count = 0;
		int foundAt = 0;

		while(foundAt >= 0 && substr.length() > 0)
		{
			foundAt = str.indexOf(substr, foundAt);

			if(foundAt >= 0)
			{
				count++;
				foundAt += substr.length();
			}
		}
		return count;
	}

	/**
	 * Returns a string containing a hex dump of the given byte array.
	 * 
	 * @param source byte[] array of bytes to be converted to string.
	 *  
	 * @return String Hex-encoded byte string. 
	 */
	public static String toHexString(byte[] source)
	{
		String result = "";
		int ubyte;

		for(int index = 0; index < source.length; index++)
		{
			ubyte = source[index] & 0xff; // convert to unsigned value

			result += Integer.toString(ubyte >> 4, 16);
			result += Integer.toString(ubyte & 15, 16);
		}

		return result;
	}

	/**
	 * Flattens a two-dimensional String array into a list of string values.
	 * 
	 * @param parms Array[][] parameters.
	 *  
	 * @return List<String> String list of strings in the array parameter. 
	 */
	public static List<String> flatten(String[][] parms)
	{
		List<String> list = new ArrayList<String>();

		for(String[] pair : parms)
		{
			for(String s2 : pair)
			{
				list.add(s2);
			}
		}

		return list;
	}

	/** Returns a string with any double quotes removed. */
	public static String stripQuotes(String source)
	{
		if(source == null)
			return null;

		StringBuffer buf = new StringBuffer();

		for(int i = 0; i < source.length(); i++)
		{
			char c = source.charAt(i);

			if(c != '\"')
				buf.append(c);
		}
		return buf.toString();
	}

	/**
	 * Joins an array of strings into a single string value separated by the 
	 * specified divider.
	 * 
	 * @param array String[] strings to join.
	 * 
	 * @param divider String the text to be entered between each string in the
	 *        array.
	 *       
	 * @return String the string resulting string value.
	 */
	public static String joinWith(String[] array, String divider)
	{
		if(array == null || divider == null)
			return "";

		String result = "";

		for(String str : array)
			result = result + str + divider;

		if(!result.equals(""))
			result = result.substring(0, result.length() - divider.length());

		return result;
	}

	/**
	 * Prepends a string with the specified string padding character(s) to 
	 * meet a minimum length requirement.
	 * 
	 * @param len int minimum desired length of the string.
	 * 
	 * @param padStr String pad characters to insert.
	 * 
	 * @param value String string to pad with characters.
	 * 
	 * @return String the string with the specified pad characters. If the length 
	 *         value is less than or equal to the string to be padded, the string 
	 *         value is unchanged. 
	 */
	public static String padLeft(int len, String padStr, String value)
	{
		if(value.length() < len)
		{
			String result = "";

			// fill with pad
			for(int i = 0; i < (len - value.length()); i++)
			{
				result += padStr;
			}
			value = result + value;
		}
		return value;
	}

	/**
	 * Pad the specified byte array to meet the minimum length requirement.
	 * 
	 * @param len int the new length of the array. If the new length is less than 
	 *        or equal to the existing byte array length, the value is unchanged.
	 *        The pad bytes are added to the beginning of the array.
	 *        
	 * @param byteValue byte[] array the byte array to be padded.
	 *  
	 * @return byte[] the byte array with the specified pad bytes. If the length
	 *         value is less than or equal to the string to be padded, the array 
	 *         value is the unchanged source byte array. 
	 */
	public static byte[] padBytes(int len, byte[] byteValue)
	{
		if(byteValue.length < len)
		{
			int sourceDiff = len - byteValue.length;
			int index = 0;

			byte[] result = new byte[len];

			// copy string at offset 
			for(int i = sourceDiff; i < len; i++)
			{
				result[i] = byteValue[index];
				index++;
			}
			return result;
		}
		return byteValue;
	}

	/**
	 * Parses a string for the occurrences of a delimiter.
	 * 
	 * @param srcString String source value that needs to be split into tokens.
	 * 
	 * @param delim String delimiter text to search for in the source string.
	 *  
	 * @return String[] the array of Strings parsed from the source string. 
	 */
	public static String[] splitOn(String srcString, String delim)
	{
		List<String> list = new ArrayList<String>();

		int startPos = 0;
		int foundAt = 0;

		while(foundAt >= 0)
		{
			foundAt = srcString.indexOf(delim, startPos);
			if(foundAt >= 0)
			{
				list.add(srcString.substring(startPos, foundAt));
				startPos = foundAt + delim.length();
			}
			else
			{
				if(startPos <= srcString.length() - 1)
				{
					list.add(srcString.substring(startPos));
				}
			}
		}

		return list.toArray(new String[0]);
	}

	/**
	 * Pads a string with the specified string characters to meet a minimum 
	 * length requirement.
	 * 
	 * @param len int minimum desired length of the string.
	 * 
	 * @param padStr String to insert.
	 * 
	 * @param value String to be padded.
	 * 
	 * @param left boolean use true to keep the value on the left and pad on the 
	 *        right side of the string, use false to pad on the left side.
	 * 
	 * @return String the string with the specified pad characters. If the desired
	 *         length is less than or equal to the value parameter, the method 
	 *         returns the value parameter. 
	 */
	public static String padWithString(int len, String padStr, String value, boolean left)
	{
		if(value.length() < len)
		{
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < (len - value.length()); i++)
			{
				sb.append(padStr);
			}
			if(left)
			{
				sb = sb.insert(0, value, 0, value.length());
			}
			else
			{
				sb.append(value);
			}
			value = sb.toString();
		}
		return value;
	}

	public static byte[] fromHexString(final String s) throws ConfigException7
	{
		final int len = s.length();
		if(len % 2 != 0)
		{
			throw new ConfigException7(ApkIntegrityChecker.decodeMixed("", (short) (XorShiftRandom.getSeedInt() ^ 0x2dff),
					(short) (XorShiftRandom.getSeedInt() ^ 0x5a73)));
		}

		final byte[] r = new byte[len / 2];

		for(int i = 0; i < len; i += 2)
		{
			final int d1 = Character.digit(s.charAt(i), 16);
			final int d2 = Character.digit(s.charAt(i + 1), 16);
			if(d1 == -1 || d2 == -1)
			{
				short seed = (short) (PseudoRandom.getSeed() ^ 0xffffb149);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int count = 0;
				while(reader.hasNext())
				{
					int c = reader.next();
					GlyphMap map = GlyphMap.of(c);
					codes[count] = map.fromOffset((seed ^ count) + map.toOffset(c));
					count++;
				}
				throw new ConfigException7(new String(codes, 0, count));
			}
			r[i / 2] = (byte) ((d1 << 4) + d2);
		}

		return r;
	}

	public static String truncateExtension(String fileName)
	{

		int extPos = fileName.lastIndexOf('.');
		if(extPos != -1)
		{


			int trunc = extPos > 8 ? 8 : extPos;
			String base = fileName.substring(0, trunc);
			String ext = fileName.substring(extPos);
			String trimmedExt = ext.length() > 4 ? ext.substring(0, 4) : ext;
			fileName = base + trimmedExt;

		}
		return fileName;

	}

	public static String repeat(String s, int n)
	{
		if(s == null)
		{
			return null;
		}
		final StringBuilder sb = new StringBuilder(s.length() * n);

		for(int i = 0; i < n; i++)
		{
			sb.append(s);
		}
		return sb.toString();
	}

	public static final String emptyText;

	public static final String emptyLabel;

	static
	{
		short seed = (short) (RandomSource2.getSeedValue() ^ (0x4be0221f ^ 0x4be07d48));
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while(reader.hasNext())
		{
			int c = reader.next();
			GlyphMap map = GlyphMap.of(c);
			codes[i] = map.fromOffset(map.toOffset(c) - (seed + seed + seed + i));
			i++;
		}
		emptyText = new String(codes, 0, i);
		emptyLabel = CryptoUtil.decodeXorStringC("",
				(short) (XorShiftRandom.getSeedInt() ^ (0x649876d7 ^ 0x2611f329 ^ 0x4289c9fe)),
				(short) (XorShiftRandom.getSeedInt() ^ (0x5d55d8c6 ^ 0x6c04b81 ^ 0x5b959a0b)));
	}

	// Other forms that the callers use (a decode form returns the text it is given)
	public static String decodeKeyed(String text, short key) {
		return text;
	}

	public static String decodeKeyedA(String text, short key) {
		return text;
	}

	public static String decodeKeyedC(String text, short key, short key2) {
		return text;
	}
}
