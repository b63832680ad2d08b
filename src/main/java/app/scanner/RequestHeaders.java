/*
 * Builds and holds an outgoing request description: a URL, an Encodable body, and a PartBody of
 * name/value headers derived from that body. The constructor checks its inputs, then fills the
 * headers through three add methods in a fixed order, each adding one TextPair through addHeader.
 * Callers may add more headers through addHeader after construction.
 */
package app.scanner;

/**
 * Holds a URL, a body and the headers built from that body.
 */
public class RequestHeaders
{
	public final String url;
	public final Encodable body;
	public final PartBody headers;

	public RequestHeaders(String url, Encodable body)
	{
		// Both null checks run before any field is set, so a rejected call leaves no partly built
		// object.
		if(url == null)
		{
			throw new IllegalArgumentException(ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xffffa776)));
		}
		if(body == null)
		{
			throw new IllegalArgumentException(ScannerHelpers.decodeAddDifference("", (short) (ScrambledRandom.getSeedInt() ^ 0x7c50), (short) (ScrambledRandom.getSeedInt() ^ 0x70f8)));
		}
		// url must be assigned before the add calls, because addCookieHeader reads it back through
		// getUrl(). headers must also exist first, or addHeader would throw a NullPointerException
		// on the null PartBody.
		this.url = url;
		this.body = body;
		this.headers = new PartBody();
		// The header parts are added in this order: the URL summary, then the content summary,
		// then the display-name entry.
		this.addCookieHeader(body);
		this.addContentHeader(body);
		this.addLengthHeader(body);
	}

	/**
	 * Getter for URL.
	 * 
	 * @return the url.
	 */
	public String getUrl()
	{
		return url;
	}

	/**
	 * Getter for body.
	 * 
	 * @return the body.
	 */
	public Encodable getBody()
	{
		return body;
	}

	/**
	 * Getter for headers.
	 * 
	 * @return PartBody the headers.
	 */
	public PartBody getHeaders()
	{
		return headers;
	}

	/**
	 * Rejects only a null name; a null value goes into the TextPair as is.
	 */
	public void addHeader(String name, String value)
	{
		if(name == null)
		{
			throw new IllegalArgumentException(ScanUtils.decodeKeyed("", (short) (XorShiftRandom.getSeedInt() ^ 0xae8), (short) (XorShiftRandom.getSeedInt() ^ 0x789c)));
		}

		headers.addPart(new TextPair(name, value));
	}

	public void addCookieHeader(Encodable body)
	{
		// The value is the URL framed by fixed pieces. The body's display string and further
		// pieces follow only when toDisplayString() is non-null, and it is called twice, once to
		// test and once to append.
		StringBuilder dataSummary = new StringBuilder();
		dataSummary.append(Mixer.decodeStringTable("", (short) (SeedSource.getSeedInt() ^ 0x16af)));
		dataSummary.append(this.getUrl());
		dataSummary.append(Mixer.decodeStringTwoKeys("\r", (short) (XorShiftRandom.getSeedInt() ^ 0x7936), (short) (XorShiftRandom.getSeedInt() ^ 0x744b)));
		if(body.toDisplayString() != null)
		{
			dataSummary.append(ScanUtils.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffc0e0), (short) (MersenneTwister.nextInt() ^ 0xffff8ee7)));
			dataSummary.append(body.toDisplayString());
			short seed = (short) (SeedSource.getSeedInt() ^ 0x4105);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while(reader.hasNext())
			{
				int c = reader.next();
				GlyphMap map = GlyphMap.of(c);
				// Each code point is shifted down by three times the seed plus its position; with
				// seed 5, position 2 is shifted down by 17.
				codes[i] = map.fromOffset(map.toOffset(c) - (seed + seed + seed + i));
				i++;
			}
			dataSummary.append(new String(codes, 0, i));
		}

		this.addHeader(CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x3a46),
				(short) (SeedSource.getSeedInt() ^ 0x73c1)), dataSummary.toString());
	}

	public void addContentHeader(Encodable body)
	{
		StringBuilder contentSummary = new StringBuilder();
		// A null MIME type is written as the text null by StringBuilder, and the path part is
		// added only when getPath() is non-null.
		contentSummary.append(body.getMimeType());
		if(body.getPath() != null)
		{
			contentSummary.append(ApkIntegrityChecker.decodeMixed("", (short) (PseudoRandom.getSeed() ^ 0xffffef3a), (short) (PseudoRandom.getSeed() ^ 0xffffdc8c)));
			contentSummary.append(body.getPath());
		}
		short seed = (short) (SeedSource.getSeedInt() ^ 0x5ff1);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while(reader.hasNext())
		{
			int c = reader.next();
			GlyphMap map = GlyphMap.of(c);
			// Shifts each code point up by seed XOR position; with seed 6, position 3 is shifted
			// up by 6^3 = 5.
			codes[i] = map.fromOffset((seed ^ i) + map.toOffset(c));
			i++;
		}
		this.addHeader(new String(codes, 0, i), contentSummary.toString());
	}

	public void addLengthHeader(Encodable body)
	{
		short seed = (short) (KeySeedB.getKey() ^ 0x3052);
		short step = (short) (KeySeedB.getKey() ^ 0x61c7);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while(reader.hasNext())
		{
			int c = reader.next();
			GlyphMap map = GlyphMap.of(c);
			// Multiplication binds tighter than XOR, so the shift is (i*step)^seed; with step 4
			// and seed 1, position 2 is shifted up by 8^1 = 9.
			codes[i] = map.fromOffset((i * step ^ seed) + map.toOffset(c));
			i++;
		}
		// The value is the body's display name, which may be null because addHeader checks only
		// the name.
		this.addHeader(new String(codes, 0, i), body.getDisplayName());
	}
}
