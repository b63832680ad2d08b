/*
 * Scans numbers out of a character sequence one character at a time, with pos holding the index
 * and current the character at it. Callers use nextFloat, which skips whitespace, parses one float
 * with parseFloat, then skips space, tab, newline and comma separators so that pos lands on the
 * next value. parseFloat collects significant digits into an int and tracks a base-ten exponent
 * separately, and composeFloat turns that pair into a float using the precomputed POWERS_OF_TEN
 * table. A malformed fraction or exponent throws a RuntimeException through fail, while input that
 * starts with anything other than a sign, digit or point yields NaN.
 */
package app.scanner;

public class NumberScanner {
	
	public CharSequence text;
	
	public int pos;
	
	public int length;
	public char current;
	
	/**
	 * Holds 10^0 through 10^127 as doubles. composeFloat only indexes it with exponents from -125
	 * to 127, so every access stays in range.
	 */
	public static final double[] POWERS_OF_TEN = new double[128];
	
	static 
	{
		for (int i=0; i < POWERS_OF_TEN.length; i++) {
			POWERS_OF_TEN[i] = Math.pow(10, i);
		}
	}
	
	/**
	 * position must be a valid index: charAt throws for an empty sequence or for a position at or
	 * past its length.
	 */
	public NumberScanner(CharSequence text, int position) {
		this.text = text;
		this.pos = position;
		this.length = text.length();
		this.current = text.charAt(position);
	}
	
	/**
	 * Never moves past length, and returns 0 once the end is reached, so the parsing loops see 0
	 * as an ordinary non-digit terminator instead of hitting an index error.
	 */
	private char nextChar() {
		if (pos < length) {
			pos++;
		}
		
		return (pos == length) ? 0 : text.charAt(pos);
	}
	
	public void skipWhitespace() {
		while ((pos < length) && (Character.isWhitespace(text.charAt(pos)))) {
			advance();
		}
	}
	
	/**
	 * Unlike skipWhitespace, this also skips commas, but it treats only space, tab and newline as
	 * blanks, so a carriage return stops it.
	 */
	public void skipSeparators() {
		while (pos < length) {
			switch (text.charAt(pos)) {
				case ' ':
				case '\t':
				case '\n':
				case ',':
					advance();
					break;
				default:
					return;
			}
		}
	}
	
	public void advance() {
		current = nextChar();
	}
	
	// Parses a float at the current position; keeps at most nine mantissa digits and three exponent digits.
	public float parseFloat() {
		float result = 0;

		int whole = 0;
		int point = 0;
		int exp = 0;
		int expValue = 0;
		int expDigits = 0;

		boolean neg = false;
		boolean negExp = false;
		boolean empty = true;

		// A '-' sets neg and falls through to the '+' case, so either sign is consumed the same
		// way.
		switch (current) 
		{
			case '-':
				neg = true;

			case '+':
				current = nextChar();
				break;
		}

		integerPart:
		{
			integerDigits:
			switch (current) 
			{
				case '.':
					break integerPart;

				// Leading zeros are skipped without counting toward the nine kept digits. A run of
				// zeros ending in anything other than a point or an exponent marker returns 0 at
				// once.
				case '0':
					empty = false;
					for (;;) 
					{
						current = nextChar();
						switch (current) 
						{
							case '.':
							case 'e':
							case 'E':
								break integerPart;
							case '0':
								continue;
							case '1':
							case '2':
							case '3':
							case '4':
							case '5':
							case '6':
							case '7':
							case '8':
							case '9':
								break integerDigits;
							default:
								return result;
						}
					}

				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					break;

				// Any other first character yields NaN, and only a sign before it has been
				// consumed.
				default:
					return Float.NaN;
			}

			empty = false;
			for (;;) 
			{
				// Only the first nine digits are kept in the int. For example, "12345678901" keeps
				// whole = 123456789 and raises exp to 2, so the value becomes 123456789e2.
				if(point < 9)
				{
					point++;
					whole = whole * 10 + (current - '0');
				}
				else 
				{
					// digits beyond the ninth only raise the decimal exponent
					exp++;
				}

				current = nextChar();
				switch (current) 
				{
					case '0':
					case '1':
					case '2':
					case '3':
					case '4':
					case '5':
					case '6':
					case '7':
					case '8':
					case '9':
						continue;
					default:
						break;
				}
				break;
			}
		}

		fraction:
		if (current == '.') 
		{
			current = nextChar();
			fractionDigits:
			switch (current) 
			{
				case '0':
					// When no integer digits were kept, zeros right after the point only lower
					// exp. For example, "0.005" ends with whole = 5 and exp = -3.
					if (point == 0) 
					{
						for (;;) 
						{
							current = nextChar();
							exp--;
							switch (current) 
							{
								case '0':
									continue;
								case '1':
								case '2':
								case '3':
								case '4':
								case '5':
								case '6':
								case '7':
								case '8':
								case '9':
									break fractionDigits;
								default:
									// After integer digits, a point followed only by zeros simply
									// ends the fraction. Without integer digits, as in ".000", the
									// method returns 0.
									if (!empty) {
										break fraction;
									}
									return result;
							}
						}
					}
					break;

				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					break;

				default:
					// A lone point with no digits on either side is an error. After integer
					// digits, as in "5.", the fraction is just empty.
					if (empty) {
						fail(current);
						return 0;
					}
					break fraction;
			}

			for (;;) 
			{
				// Each kept fraction digit also lowers exp by one, so "1.25" gives whole = 125 and
				// exp = -2. Fraction digits past the ninth kept digit are consumed and dropped.
				if(point < 9)
				{
					point++;
					whole = whole * 10 + (current - '0');
					exp--;
				}
				current = nextChar();
				switch (current) 
				{
					case '0':
					case '1':
					case '2':
					case '3':
					case '4':
					case '5':
					case '6':
					case '7':
					case '8':
					case '9':
						continue;
					default:
						break;
				}
				break;
			}
		}

		switch (current) 
		{
			case 'e':
			case 'E':
			{
				current = nextChar();
				switch (current) 
				{
					// A '-' sets negExp and falls through to the '+' case, just as for the
					// mantissa sign.
					case '-':
						negExp = true;
					case '+':
						current = nextChar();
						break;
				}
				// After the optional sign, the exponent marker must be followed by a digit, or
				// fail throws.
				switch (current) 
				{
					case '0':
					case '1':
					case '2':
					case '3':
					case '4':
					case '5':
					case '6':
					case '7':
					case '8':
					case '9':
						break;
					default:
						fail(current);
						return 0;
				}

				exponentDigits:
				switch (current) 
				{
					// Leading zeros in the exponent are skipped. If only zeros follow, expValue
					// stays 0 and the number is composed at once.
					case '0':
						for (;;) 
						{
							current = nextChar();
							switch (current) 
							{
								case '0':
									continue;
								case '1':
								case '2':
								case '3':
								case '4':
								case '5':
								case '6':
								case '7':
								case '8':
								case '9':
									break exponentDigits;
								default:
									result = composeFloat(neg ? -whole : whole, (negExp ? -expValue : expValue) + exp);
									return result;
							}
						}

					case '1':
					case '2':
					case '3':
					case '4':
					case '5':
					case '6':
					case '7':
					case '8':
					case '9':
						break;

					default:
						result = composeFloat(neg ? -whole : whole, (negExp ? -expValue : expValue) + exp);
						return result;
				}

				for (;;) 
				{
					if(expDigits < 3)
					{
						expDigits++;
						expValue = expValue * 10 + (current - '0');
					}

					current = nextChar();
					switch (current) 
					{
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							continue;
						default:
							// The written exponent is added to the digit-scaling exponent. For
							// example, "1.5e3" calls composeFloat(15, 3 - 1 = 2), which gives
							// 1500.
							result = composeFloat(neg ? -whole : whole, (negExp ? -expValue : expValue) + exp);
							return result;
					}
				}
			}
			default:
				result = composeFloat(neg ? -whole : whole, (negExp ? -expValue : expValue) + exp);
		}
		return result;
	}
	
	/**
	 * Always throws a RuntimeException whose message puts the offending character between two
	 * pieces of text built from keyed code-point loops. The returns that follow its calls in
	 * parseFloat are never reached.
	 */
	private void fail(char current2) 
	{
		StringBuilder message = new StringBuilder()
				.append(ScanUtils.decodeKeyed("", (short)(SeedProvider.getSeedInt() ^ 4248), (short)(SeedProvider.getSeedInt() ^ 8123)))
				.append(current2);
		short key = (short)(SeedProvider.getSeedInt() ^ 14344);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int index = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.of(codePoint);
			int value = codec.toValue(codePoint);
			short[] keys = KeyTable.keys;
			chars[index] = codec.fromValue((keys[index % keys.length] ^ key + key + index) + value);
			index++;
		}
		throw new RuntimeException(message.append(new String(chars, 0, index)).toString());
	}

	/**
	 * Returns 0 for a zero mantissa or an exponent below -125, and an infinity of the mantissa's
	 * sign for an exponent of 128 or more. Otherwise it scales in double precision and then
	 * narrows the result to float.
	 */
	public static float composeFloat(int whole, int exp) 
	{
		if ((exp < -125) || (whole == 0)) 
		{
			return 0.0f;
		} 
		else if (exp >= 128) 
		{
			return ((whole > 0) ? Float.POSITIVE_INFINITY : Float.NEGATIVE_INFINITY);
		} 
		else if (exp == 0) 
		{
			return (float) whole;
		} 
		else 
		{
			if (whole >= 0x04000000)
			{
				whole++;
			}

			if (exp > 0) 
			{
				// The product is computed in double because the table holds doubles, so it cannot
				// overflow an int. For example, (123456789, 2) gives 1.23456789E10 before the
				// cast.
				return (float) (whole * POWERS_OF_TEN[exp]);
			} 
			else 
			{
				return (float) ((double) whole / POWERS_OF_TEN[-exp]);
			}
		}
	}

	public float nextFloat() {
		skipWhitespace();
		float toReturn = parseFloat();
		// Skipping separators afterwards leaves current on the start of the next value, so
		// repeated calls walk through a list separated by commas or blanks.
		skipSeparators();
		
		return toReturn;
	}

}
