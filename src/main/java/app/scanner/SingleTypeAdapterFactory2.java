/*
 * Adapter factory that gives the JsonMapper one fixed TextCodec for two chosen raw classes and
 * declines every other type by returning null; toString describes both class names and the
 * adapter.
 */
package app.scanner;

/**
 * Returns {@code typeAdapter} for exactly two raw types and {@code null} for all others.
 */
public final class SingleTypeAdapterFactory2 implements RequestFactory {
	public final Class exactType;
	public final Class hierarchyType;
	public final TextCodec typeAdapter;

	public SingleTypeAdapterFactory2 (Class typeToMatch, Class superTypeToMatch, TextCodec typeAdapter) {
		this.exactType = typeToMatch;
		this.hierarchyType = superTypeToMatch;
		this.typeAdapter = typeAdapter;
	}

	@Override
	public <T> TextCodec<T> create (JsonMapper jsonMapper, TypeReference<T> typeToken) {
		Class<? super T> reference = typeToken.getRawType();
		// Matching is by identity of the raw Class, so a subclass of hierarchyType gets null, as
		// does a generic type whose raw type is neither class.
		return (reference != exactType && reference != hierarchyType) ? null : typeAdapter;
	}

	@Override
	public String toString () {
		// The separator text between the class names and the adapter comes from helper decoding
		// calls rather than from literals.
		StringBuilder builder = new StringBuilder()
				.append(Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ 0XFFFFE67F)))
				.append(exactType.getName());
		short salt = (short) (RandomSource2.getSeedValue() ^ 0X171A);
		short seed = (short) (RandomSource2.getSeedValue() ^ 0X4DBF);
		int[] content = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int size = 0;
		while (cursor.hasNext()) {
			int current = cursor.nextChar();
			CharKind kind = CharKind.kindOf(current);
			content[size] = kind.encode(kind.decode(current) - (salt + size) - seed);
			size += 1;
		}
		return builder.append(new String(content, 0, size)).append(hierarchyType.getName())
				.append(ScannerHelpers.decodeSubtract("", (short) (RandomSource2.getSeedValue() ^ 0X4595))).append(typeAdapter)
				.append(ScannerHelpers.decodeAddDifference("", (short) (PcgRandom.getSalt() ^ 0X6DC), (short) (PcgRandom.getSalt() ^ 0X784))).toString();
	}
}
