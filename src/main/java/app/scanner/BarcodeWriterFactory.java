/*
 * Encodes a string as a barcode by picking a writer for the requested format and passing it every
 * argument unchanged. encodeSimple is encode with null hints. A format that matches none of the
 * known constants ends in an IllegalArgumentException.
 */
package app.scanner;

import java.util.Hashtable;

public final class BarcodeWriterFactory implements BarcodeEncoder
{
	@Override
	public BitMatrix encodeSimple(final String contents, final NamedConstant format, final int width, final int height) throws DeviceException3 {
		return this.encode(contents, format, width, height, null);
	}
	
	@Override
	public BitMatrix encode(final String contents, final NamedConstant format, final int width, final int height, final Hashtable hints) throws DeviceException3 {
		BarcodeEncoder encoder;
		// Formats are compared by reference (==), so only the BarcodeFormats constants themselves
		// select a writer; an equal but separate NamedConstant falls through to the error.
		if (format == BarcodeFormats.AZTEC) {
			encoder = new AztecFormatWriter();
		}
		else if (format == BarcodeFormats.EAN_13) {
			encoder = new Ean13Writer2();
		}
		else if (format == BarcodeFormats.QR_CODE) {
			encoder = new QrWriter();
		}
		else if (format == BarcodeFormats.DATA_MATRIX) {
			encoder = new DataMatrixFormatWriter();
		}
		else if (format == BarcodeFormats.CODE_128) {
			encoder = new Code128Writer();
		}
		else {
			// ITF is the last known format; anything else builds a message and throws, so no
			// writer is created for it.
			if (format != BarcodeFormats.ITF) {
				final short seed = (short) (BundleKeyProvider.getSeed() ^ 0xFFFF8B07);
				final short step = (short) (BundleKeyProvider.getSeed() ^ 0xFFFF8303);
				final int[] chars = new int["".length()];
				final CodePointReader reader = new CodePointReader("");
				int length = 0;
				while (reader.hasNext()) {
					final int codePoint = reader.next();
					final CharCodec codec = CharCodec.of(codePoint);
					final int value = codec.decode(codePoint);
					final short[] table = MaskTable.values;
					// + binds tighter than ^, so each code point gains table[i % length] ^ (2 *
					// seed + i * step); the table repeats every table.length characters.
					chars[length] = codec.encode((table[length % table.length] ^ seed + seed + length * step) + value);
					length++;
				}
				// The message ends with the rejected format's toString text.
				throw new IllegalArgumentException(new String(chars, 0, length) + format);
			}
			encoder = new Interleaved2Of5Writer();
		}
		return encoder.encode(contents, format, width, height, hints);
	}
}
