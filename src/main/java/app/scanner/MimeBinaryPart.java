/*
 * Holds an in-memory byte array as a named part with a content type. Its size is the array length,
 * and writeTo copies the whole array to the given stream. The two-argument constructor supplies a
 * decoded default source name.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public class MimeBinaryPart extends NamedKey {

	public MimeBinaryPart(byte[] data, String contentType) {
		this(
				data, 
				ScannerHelpers.decodeAddDifference("", (short) (XorShiftRandom.getSeedInt() ^ 0x771c), (short) (XorShiftRandom.getSeedInt() ^ 0x7504)), 
				contentType);
	}

	public MimeBinaryPart(byte[] data, String source, String contentType) {
		super(source);
		// Null data is rejected here, so getSize and writeTo never meet a null array.
		if (data == null) {
			throw new IllegalArgumentException(
					ScanUtils.decodeKeyed("", (short) (XorShiftRandom.getSeedInt() ^ 0x14f6), (short) (XorShiftRandom.getSeedInt() ^ 0x2d6)));
		}
		this.content = data;
		this.mimeType = contentType;
	}

	public String getDisplayName() {
		return Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 0xffff8007));
	}

	public long getSize() {
		return content.length;
	}

	public String getPath() {
		return null;
	}

	public String toDisplayString() {
		return mimeType;
	}

	public void writeTo(OutputStream outputstream) throws IOException {
		outputstream.write(content);
	}

	public final byte[] content;
	public final String mimeType;
}
