/*
 * Matches an element when any of its held comparers matches it, testing them in list order and
 * stopping at the first hit. The collection constructor either wraps the whole collection in one
 * AndFilter item (when count is above one) or adds each comparer on its own. addFilter appends one
 * more comparer. Each constructor and addFilter call updateCount after changing items, before
 * matches uses count as its loop bound. toString joins the items with a separator string built at
 * run time.
 */
package app.scanner;

import java.util.Arrays;
import java.util.Collection;

public final class AnyOfFilter extends ComparerStack
{
	public AnyOfFilter(final Collection<Comparer> filters) {
		super();
		if (this.count > 1) {
			super.items.add(new AndFilter(filters));
		}
		else {
			super.items.addAll(filters);
		}
		this.updateCount();
	}

	public AnyOfFilter(final Comparer... filter) {
		this(Arrays.asList(filter));
	}

	public AnyOfFilter() {
		super();
	}

	public void addFilter(final Comparer f) {
		super.items.add(f);
		this.updateCount();
	}

	@Override
	public boolean matches(final ElementNode item, final ElementNode invalidItem) {
		// Only the first count items are tested, so every change to items needs updateCount
		// afterwards; with count zero the result is false.
		for (int i = 0; i < this.count; ++i) {
			if (super.items.get(i).matches(item, invalidItem)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		// The cast keeps only the low 16 bits, so the seed is signed and the mask's 0xFFFF high
		// half has no effect.
		final short seed = (short) (BundleKeyProvider.getSeed() ^ 0xFFFFA2A3);
		final int[] chars = new int["".length()];
		final CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext()) {
			final int codePoint = reader.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Each code point is shifted down by seed plus its index, so the third one (index 2)
			// loses seed + 2.
			chars[length] = codec.encode(codec.decode(codePoint) - (seed + length));
			length++;
		}
		return StringUtil.joinCollection(super.items, new String(chars, 0, length));
	}
}
