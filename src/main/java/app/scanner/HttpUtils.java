package app.scanner;

import java.util.Hashtable;
import java.util.Vector;

public abstract class HttpUtils {

	/**
	 * Parses HTTP query.
	 * @param url URL with query
	 * @return Hashtable with parsed parameters
	 */
	public static Hashtable parseQuery(String url) {
		int q = url.indexOf('?');
		if (q < 0)
			return null;

		Hashtable ht = new Hashtable(3);
		int start = q + 1;
		int amp;
		while((amp = url.indexOf('&', start)) >= 0) {
			parseParam(url, start, amp, ht);
			start = amp + 1;
		}
		parseParam(url, start, url.length(), ht);
		return ht;
	}

	/**
	 * Parses one parameter value.
	 * @param url String URL with parameters
	 * @param start int Start index of parameter in <code>url</code>
	 * @param end int End index of parameter in <code>url</code>
	 * @param ht Hashtable Hashtable for parameters
	 */
	public static void parseParam(
		String url,
		int start,
		int end,
		Hashtable ht
	) {
		int eq = url.indexOf('=', start);
		if (eq >= 0 && eq < end) {
			String name = url.substring(start, eq);
			String value = url.substring(eq + 1, end);
			value = urlDecode(value);
			ht.put(name, value);
		}
	}

	/**
	 * Decodes '+' and %XX escapes of a URL-encoded string.
	 * @param s String
	 * @return decoded string or <code>null</code> if <code>s</code> is <code>null</code>
	 */
	public static String urlDecode(String s) {
		if (s == null)
			return null;

		char[] chars = s.toCharArray();
		int start = indexOfSpecial(chars);
		if (start < 0)
			return s;

		int length = chars.length;
		StringBuffer sb = new StringBuffer(length - 2);
		sb.append(chars, 0, start);

		for(int i = start; i < length; i++) {
			char c = chars[i];
			if (c == '+') {
				sb.append(' ');
			} else if (c == '%') {
				if (i >= length - 2) {
					sb.append('%');
				} else {
					int digit1 = hexDigitValue(chars[++i]);
					int digit2 = hexDigitValue(chars[++i]);
					if (digit1 < 0 || digit2 < 0) {
						sb.append('%').append(chars[i - 1]).append(chars[i]);
					} else {
						c = (char)((digit1 << 4) + digit2);
						sb.append(c);
					}
				}
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public static int indexOfSpecial(char[] chars) {
		int length = chars.length;
		for(int i = 0; i < length; i++) {
			char c = chars[i];
			if (c == '+' || c == '%')
				return i;
		}
		return -1;
	}

	public static int hexDigitValue(char c) {
		if (c >= 'a') {
			if (c <= 'f')
				return (c - 'a' + 10);
		} else if (c >= 'A') {
			if (c <= 'F')
				return (c - 'A' + 10);
		} else {
			if (c >= '0' && c <= '9')
				return (c - '0');
		}
		return -1;
	}

	/**
	 * Tries each known parser in turn and returns the first result.
	 * @param payload Payload
	 * @return parsed message, never <code>null</code>
	 */
	public static BaseMessage resolve(Payload payload) {

		BaseMessage msg = UrlResultParser.parse(payload);
		if (msg == null) {
			msg = ContactParser.parse(payload);
			if (msg == null) {
				msg = MailtoParser.parse(payload);
				if (msg == null) {
					msg = ConfigParser2.parse(payload);
					if (msg == null) {
						msg = TelParser.parse(payload);
						if (msg == null) {
							msg = TagRecordParser.parse(payload);
							if (msg == null) {
								msg = UriParser2.parse(payload);
								if (msg == null) {
									msg = UriParser.parse(payload);
									if (msg == null) {
										msg = EmailParser.parse(payload);
										if (msg == null) {
											msg = SmsUriParser.parse(payload);
											if (msg == null) {
												msg = RhoUrlParser.parse(payload);
												if (msg == null) {
													msg = GeoUriParser.parseGeoUri(payload);
													if (msg == null) {
														msg = SsidRecordParser.parse(payload);
														if (msg == null) {
															msg = UriResolver.parseUri(payload);
															if (msg == null) {
																msg = UrlParser.fromUrl(payload);
																if (msg == null) {
																	msg = Ean13Reader.parse(payload);
																	if (msg == null) {
																		msg = ProductIdParser.parseProductId(payload);
																		if (msg == null) {
																			msg = ServerParser.parse(payload);
																			if (msg == null) {
																				msg = new NamedValue3(
																					payload.getName(),
																					null
																				);
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return msg;
	}

	/**
	 * Appends string <code>s</code> as a new line to buffer <code>sb</code> if
	 * <code>s</code> is not <code>null</code>.
	 * 
	 * @param s String
	 * @param sb StringBuffer
	 */
	public static void appendLine(String s, StringBuffer sb) {
		if (s != null) {
			sb.append('\n');
			sb.append(s);
		}
	}

	/**
	 * Appends strings <code>ss</code> as a new lines to buffer <code>sb</code>.
	 * 
	 * @param ss String[]
	 * @param sb StringBuffer
	 */
	public static void appendLines(String ss[], StringBuffer sb) {
		if (ss == null)
			return;

		int length = ss.length;
		for(int i = 0; i < length; i++) {
			sb.append('\n');
			sb.append(ss[i]);
		}
	}

	/**
	 * Removes backslash escapes from a string.
	 * @param s String
	 * @return unescaped string or <code>null</code> if <code>s</code> is <code>null</code>
	 */
	public static String unescape(String s) {
		char c;

		if (s == null)
			return null;

		int unescIndex = s.indexOf('\\');
		if (unescIndex < 0)
			return s;

		int length = s.length();
		StringBuffer sb = new StringBuffer(length - 1);

		sb.append(s.toCharArray(), 0, unescIndex);

		boolean escaped = false;
		for(int i = unescIndex; i < length; i++) {
			c = s.charAt(i);
			if (!escaped && c == '\\') {
				escaped = true;
				continue;
			}
			sb.append(c);
			escaped = false;
		}
		return sb.toString();
	}

	/**
	 * Extracts single value per field.
	 * This method just invokes method extractValues[] and returns a first value.
	 * @param field String
	 * @param data String
	 * @param stopChar char
	 * @param doTrim boolean
	 * @return <code>String</code> with value or <code>null</code> if there is
	 * no such field in the input data
	 */
	public static String extractFirstValue(
		String field,
		String data,
		char stopChar,
		boolean doTrim
	) {
		String ss[] = extractValues(field, data, stopChar, doTrim);
		return ss == null? null: ss[0];
	}

	/**
	 * Extracts values from structured data that is represented by fields.
	 * Each field starts with pre-defined string.
	 * Field value ends with predefined character.
	 * Additionally, field value can be trimmed from white spaces.
	 * Method can extract multiple values per field.
	 * Using this method is most simple way to parse
	 * data that contains fields without additional tags (e.g., XML).
	 * @param prefix String
	 * @param data String
	 * @param stopChar char
	 * @param doTrim boolean
	 * @return String[] Array with value or <code>null</code> if there is no
	 * such field in the input data.
	 */
	public static String[] extractValues(
		String prefix,
		String data,
		char stopChar,
		boolean doTrim
	) {
		Vector v = null;
		int start = 0;
		int length = data.length();
		while(start < length) {
			int fieldIndex = data.indexOf(prefix, start);
			if (fieldIndex < 0)
				break;
			start = fieldIndex + prefix.length();
			boolean isStopChar = false;
			int valueStart = start;
			while(!isStopChar) {
				int stopCharIndex = data.indexOf(stopChar, start);
				if (stopCharIndex < 0) {
					start = data.length();
					isStopChar = true;
				} else {
					// a stop character preceded by a backslash is escaped
					char c = data.charAt(stopCharIndex - 1);
					if (
						c == '\\'
					) {
						start = stopCharIndex + 1;
						continue;
					}

					if (v == null)
						v = new Vector(3);
					String value = data.substring(valueStart, stopCharIndex);
					value = unescape(value);
					if (doTrim)
						value = value.trim();
					v.addElement(value);
					start = stopCharIndex + 1;
					isStopChar = true;
				}
			}
		}

		return v == null || v.isEmpty()? null: vectorToArray(v);
	}

	/**
	 * Converts <code>Vector</code> to <code>String</code> array
	 * @param v Vector
	 * @return String[] Array of strings
	 */
	public static String[] vectorToArray(Vector v) {
		int length = v.size();
		String[] sa = new String[length];
		for(int i = 0; i < length; i++)
			sa[i] = (String)v.elementAt(i);
		return sa;
	}

	public static boolean isDigits(String s, int strLength) {
		if (s == null || strLength != s.length())
			return false;
		for(int i = 0; i < strLength; i++) {
			if (s.charAt(i) < '0' || s.charAt(i) > '9')
				return false;
		}
		return true;
	}

	public static boolean isDigitsInRange(String s, int offset, int length) {
		if (s == null)
			return false;
		int strLength = s.length();
		if (strLength < offset + length)
			return false;
		for(int i = offset; i < offset + length; i++) {
			if (s.charAt(i) < '0' || s.charAt(i) > '9')
				return false;
		}
		return true;
	}

	/**
	 * Creates string array of containing one string
	 * @param s String
	 * @return String[] Array with one string
	 */
	public static String[] singletonArray(String s) {
		return s == null? null: new String[] {s};
	}

}
