/*
 * Turns a ByteSource image into a framed text record. writeRecords drives the work: encodeImage
 * dithers the image with FloydSteinbergWriter, and buildPayload puts a fixed-layout header from
 * buildHeader in front of the run-length-encoded data. writeRecords then writes a start marker, a
 * CRC, the processed name, a padded hex length, a byte sum and the payload, with a separator after
 * the marker and after each field. The header stores width and height minus one as little-endian
 * 16-bit values.
 */
package app.scanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageWriter implements ReportWriter2 {
	/**
	 * Keeps the middle part that NetUtils.parseUrl returns for the input, then appends a suffix
	 * built at runtime from seed-derived shifts.
	 */
	public static String decodeText(String input) throws ConfigException7 {
		String base = NetUtils.parseUrl(input).getMiddle();
		StringBuilder sb = new StringBuilder();
		sb.append(base);
		short salt = (short)(PcgRandom.getSalt() ^ 0x663e);
		short offset = (short)(PcgRandom.getSalt() ^ 0x36b1);
		int i = 0;
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		while (cursor.hasNext()) {
			int ch = cursor.nextChar();
			CharKind kind = CharKind.kindOf(ch);
			codes[i] = kind.encode(kind.decode(ch) - (salt + i) - offset);
			i++;
		}
		String suffix = new String(codes, 0, i);
		sb.append(suffix);
		return sb.toString();
	}

	public static int bytesPerRow(int width) {
		// Rounds the pixel width up to whole bytes at eight pixels per byte: width 9 gives (9+7)/8
		// = 2, and width 8 gives 1.
		return (width + 7) / 8;
	}

	public byte[] buildPayload(int width, int height, byte[] image) throws IOException {
		int rowBytes = bytesPerRow(width);
		byte[] encoded = new RunLengthEncoder()
				.encode(image, rowBytes);
		byte[] header = buildHeader(width, height);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		baos.write(header);
		baos.write(encoded);
		return baos.toByteArray();
	}

	/**
	 * Little-endian 16-bit encoding, low byte first. For example 639 (0x027F) gives {0x7F, 0x02};
	 * bits above 16 are dropped.
	 */
	public byte[] shortBytes(int value) {
		byte[] result = new byte[2];
		result[0] = (byte)value;
		result[1] = (byte)(value >>> 8 & 0xFF);
		return result;
	}

	/**
	 * Write order: reserved and identifier bytes, width−1, height−1, horizontal resolution bytes,
	 * 48 zero bytes, a 0 then a 1, the aligned bytes per row, the palette length bytes, and 58
	 * zero bytes.
	 */
	public byte[] buildHeader(int width, int height) throws IOException {
		byte[] reserved = {};
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		header.write(reserved);
		byte[] identifier = {};
		header.write(identifier);
		// Stored minus one, so a 640-pixel width is written as 639 (bytes 0x7F, 0x02).
		header.write(shortBytes(width - 1));
		header.write(shortBytes(height - 1));
		byte[] horizontalDpi = {};
		header.write(horizontalDpi);
		for (int i = 0; i < 48; i++) {
			header.write(0);
		}
		header.write(0);
		header.write(1);

		int rowBytes = bytesPerRow(width);
		// bytes per row rounded up to an even count
		int rowBytesAligned = (char)(rowBytes + (char)(rowBytes % 2));
		header.write(shortBytes(rowBytesAligned));

		byte[] paletteLength = {};
		header.write(paletteLength);

		for (int i = 0; i < 58; i++) {
			header.write(0);
		}
		return header.toByteArray();
	}

	/**
	 * A width or height of zero or less falls back to the image's own size. These values shape
	 * only the header and the row length; the dithered data always covers the whole image.
	 */
	public byte[] encodeImage(int width, int height, ByteSource image) throws IOException {
		if (width <= 0)
			width = image.getWidth();
		if (height <= 0)
			height = image.getHeight();

		ByteArrayOutputStream fsBuffer = new ByteArrayOutputStream();
		FloydSteinbergWriter.writeImage(image, fsBuffer);
		byte[] fsData = fsBuffer.toByteArray();

		byte[] payload = buildPayload(width, height, fsData);
		// Closing is done after the payload is copied out; closing a ByteArrayOutputStream leaves
		// its contents readable.
		fsBuffer.close();
		return payload;
	}

	@Override
	public void writeRecords(String text, ByteSource image, int maxLength, int maxLines, OutputStream buffer) throws ConfigException7, IOException {
		image.matches(maxLength, maxLines);

		// maxLength and maxLines act as width and height, so passing 0 uses the image's own
		// dimensions.
		byte[] payload = encodeImage(maxLength, maxLines, image);

		// The start marker is built from a seed-derived shift plus the character position.
		short salt = (short)(SeedSource.getSeedInt() ^ 0x2a2c);
		int e = 0;
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		while (cursor.hasNext()) {
			int ch = cursor.nextChar();
			CharKind kind = CharKind.kindOf(ch);
			codes[e] = kind.encode(kind.decode(ch) - (salt + e));
			e++;
		}
		String start = new String(codes, 0, e);

		// The CRC and the byte sum both cover the full payload, header included, and are written
		// as uppercase hex.
		String crcHex = ByteEncoder.crc16Hex(payload).toUpperCase();
		// The name is first reduced to the middle part of its parsed form, then passed through
		// StringHelper.truncateExtension.
		text = decodeText(text);
		text = StringHelper.truncateExtension(text);

		String padding = ScannerHelpers.decodeAddDifference("", (short)(PseudoRandom.getSeed() ^ 0xffffcc14), (short)(PseudoRandom.getSeed() ^ 0xffffb7e6));
		String bytesToWriteHex = Integer.toHexString(payload.length).toUpperCase();
		// The payload length in uppercase hex is left-padded to eight characters with a
		// runtime-built pad string; a 300-byte payload gives 12C before padding.
		String lengthField = StringHelper.padLeft(8, padding, bytesToWriteHex);
		String sumHex = ByteEncoder.byteSumHex(payload).toUpperCase();
		short keyOffset = (short)(PseudoRandom.getSeed() ^ 0xffffaa90);
		short keyStep = (short)(PseudoRandom.getSeed() ^ 0xffffa0e3);
		int n = 0;
		int[] spanCodes = new int["".length()];
		CharCursor spanCursor = new CharCursor("");
		while (spanCursor.hasNext()) {
			int ch = spanCursor.nextChar();
			CharKind kind = CharKind.kindOf(ch);
			// The shift for position n is the key-table entry at n mod table length, XORed with
			// (n*keyStep + keyOffset), because + binds tighter than ^.
			spanCodes[n] = kind.encode(kind.decode(ch) - (KeyTable.keys[n % KeyTable.keys.length] ^ n * keyStep + keyOffset));
			n++;
		}
		String span = new String(spanCodes, 0, n);
		byte[] spanBytes = span.getBytes();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		output.write(start.getBytes(),0,start.length());
		output.write(spanBytes,0,spanBytes.length);
		output.write(crcHex.getBytes(),0,crcHex.length());
		output.write(spanBytes,0,spanBytes.length);
		output.write(text.getBytes());
		output.write(spanBytes,0,spanBytes.length);
		output.write(lengthField.getBytes(),0,lengthField.length());
		output.write(spanBytes,0,spanBytes.length);
		output.write(sumHex.getBytes(),0,sumHex.length());
		output.write(spanBytes,0,spanBytes.length);
		output.write(payload,0,payload.length);
		output.write(spanBytes,0,spanBytes.length);

		byte[] recordBytes = output.toByteArray();
		// The whole record is built in memory and handed to buffer in a single write.
		buffer.write(recordBytes);
		output.close();
	}

	/** The two check values of a file record, each four hex digits: the data's CRC-16 (CCITT, polynomial 0x1021, start 0) and its 16-bit byte sum. */
	public static class ByteEncoder {
		public static String crc16Hex(byte[] data) {
			int crc = 0;
			for (byte b : data) {
				// Each byte is XORed into the high 8 bits, then eight shifts apply the polynomial
				// whenever bit 15 is set. Bits pushed above bit 15 never flow back down, so
				// masking at the end matches masking on every step. Empty data gives 0000.
				crc ^= (b & 0xFF) << 8;
				for (int i = 0; i < 8; i++) {
					crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
				}
			}
			return String.format("%04x", crc & 0xFFFF);
		}

		public static String byteSumHex(byte[] data) {
			int sum = 0;
			for (byte b : data) {
				// Each byte is added unsigned and the total is cut to 16 bits only when formatted:
				// bytes 0xFF and 0x02 sum to 0x101, written as 0101.
				sum += b & 0xFF;
			}
			return String.format("%04x", sum & 0xFFFF);
		}
	}
}
