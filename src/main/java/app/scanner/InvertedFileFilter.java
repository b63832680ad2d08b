/*
 * Negates another file filter: both accept overloads return the opposite of the wrapped
 * DualFileFilter's answer for the same arguments. The wrapped filter is fixed at construction,
 * where null is refused with IllegalArgumentException. toString joins the base description, an
 * encoded separator, the delegate's text and an encoded suffix.
 */
package app.scanner;

import java.io.File;
import java.io.Serializable;

public class InvertedFileFilter extends FileFilterBase implements
		Serializable {

	/**
	 * Never null once construction succeeds, and every answer comes from it. Standard Java
	 * serialization also needs it to be Serializable for this filter to serialize.
	 */
	public final DualFileFilter delegate;


	public InvertedFileFilter(final DualFileFilter delegate) {
		// Checking here means a null delegate fails at construction rather than with a
		// NullPointerException on the first accept call.
		if(delegate == null) {
			// Build the exception message from its encoded form
			short key = (short) (PseudoRandom.getSeed() ^ 0xffffe3b5);
			short step = (short) (PseudoRandom.getSeed() ^ 0xfffff754);
			int[] codePoints = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.nextIndex();
				CharKind kind = CharKind.of(codePoint);
				int offset = kind.id(codePoint);
				short[] keys = KeyTable.keys;
				codePoints[count] = kind.char16((keys[count % keys.length] ^ key + key + count * step) + offset);
				count++;
			}
			String message = new String(codePoints, 0, count);
			throw new IllegalArgumentException(message);
		}
		this.delegate = delegate;
	}


	/**
	 * {@inheritDoc}
	 *
	 * Checks to see if the File does not match matching filter.
	 */
	@Override
	public boolean accept(final File file) {
		// Any exception from the delegate passes through unchanged.
		return !delegate.accept(file);
	}

	/**
	 * {@inheritDoc}
	 *
	 * Checks to see if the File does not match matching filter.
	 */
	@Override
	public boolean accept(final File file, final String name) {
		return !delegate.accept(file, name);
	}


	/**
	 * Provide a String representation of this file filter.
	 *
	 * @return a String representation
	 */
	@Override
	public String toString() {
		// Starts from the superclass text, so the description leads with it ahead of the
		// delegate's part.
		StringBuilder builder = new StringBuilder().append(super.toString());
		short key = (short) (MersenneTwister.nextInt() ^ 0xffffd3b8);
		int[] codePoints = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextIndex();
			CharKind kind = CharKind.of(codePoint);
			codePoints[count] = kind.char16((key ^ count) + kind.id(codePoint));
			count++;
		}
		// Calls delegate.toString on each call, so the result always reflects the delegate's
		// current description.
		StringBuilder withDelegate = builder.append(new String(codePoints, 0, count)).append(delegate.toString());
		short suffixKey = (short) (SeedSource.getSeedInt() ^ 0x109e);
		short suffixStep = (short) (SeedSource.getSeedInt() ^ 0x4229);
		int[] suffixCodePoints = new int["".length()];
		CharCursor suffixCursor = new CharCursor("");
		int suffixCount = 0;
		while (suffixCursor.hasNext()) {
			int codePoint = suffixCursor.nextIndex();
			CharKind kind = CharKind.of(codePoint);
			suffixCodePoints[suffixCount] = kind.char16((suffixCount * suffixStep ^ suffixKey) + kind.id(codePoint));
			suffixCount++;
		}
		return withDelegate.append(new String(suffixCodePoints, 0, suffixCount)).toString();
	}
}
