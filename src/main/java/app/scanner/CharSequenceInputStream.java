/*
 * Turns a character sequence into a byte stream by encoding it on demand through a fixed-size work
 * buffer. The char buffer wraps the source, and fillBuffer encodes its next stretch into the byte
 * buffer whenever the read methods find that buffer empty. Mark, reset and skip move the character
 * position rather than a byte position, and available counts characters left, not encoded bytes.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * Implementation of an input stream where the data is coming from a char sequence.
 *
 */
public class CharSequenceInputStream extends InputStream {

	/** Buffer size */
	private static final int WORK_BUFFER_SIZE = 2048;

	/**
	 * One encoder serves the whole stream, so its state carries from one fillBuffer call to the
	 * next.
	 */
	public final CharsetEncoder encoder;
	
	/** Byte buffer - encoded content */
	public final ByteBuffer byteBuffer;
	
	/** Char buffer - source content */
	public final CharBuffer charBuffer;

	/**
	 * Character index recorded by mark, or -1 when no mark is pending; reset uses it and then
	 * clears it.
	 */
	public int markPosition;

	/**
	 * Creates a new instance using the specified character sequence and the
	 * specified work buffer size.
	 *  
	 * @param charSequence Char sequence to be used as data source, not null
	 * @param charset Charset to be used, not null
	 * @param workBufferSize Buffer size
	 */
	public CharSequenceInputStream(
			final CharSequence charSequence, 
			final Charset charset,
			final int workBufferSize) {
		super();
		// The REPLACE actions substitute malformed or unmappable characters instead of reporting
		// them as coding errors.
		this.encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE)
			.onUnmappableCharacter(CodingErrorAction.REPLACE);
		// Allocating and then flipping leaves the buffer empty in read mode (position and limit
		// both 0), so the first read finds nothing remaining and calls fillBuffer.
		this.byteBuffer = ByteBuffer.allocate(workBufferSize);
		((Buffer) this.byteBuffer).flip();
		// Wrapping starts reading at position 0 with the limit at the sequence length.
		this.charBuffer = CharBuffer.wrap(charSequence);
		this.markPosition = -1;				
	}

	public CharSequenceInputStream(
			final CharSequence charSequence, 
			final String charset,
			final int workBufferSize) {
		// Charset.forName throws for an unknown or unsupported charset name.
		this(charSequence, Charset.forName(charset), workBufferSize);
	}

	/**
	 * Creates a new instance using the specified character sequence.
	 *  
	 * @param charSequence Char sequence to be used as data source, not null
	 * @param charset Charset to be used, not null
	 */
	public CharSequenceInputStream(
			final CharSequence charSequence, final Charset charset) {
		// Uses the default work buffer of 2048 bytes.
		this(charSequence, charset, WORK_BUFFER_SIZE);
	}

	public CharSequenceInputStream(
			final CharSequence charSequence, final String charset) {
		this(charSequence, charset, WORK_BUFFER_SIZE);
	}

	/**
	 * compact moves any unread bytes to the front and switches to write mode, encode adds as many
	 * bytes as fit, and flip returns to read mode. When the buffer overflows, the characters not
	 * yet encoded stay in charBuffer for the next call. For example, with 2048 bytes and
	 * characters that take 3 bytes each in UTF-8, one call encodes about 682 characters.
	 */
	private void fillBuffer() throws CharacterCodingException {
		this.byteBuffer.compact();
		CoderResult result = this.encoder.encode(this.charBuffer, this.byteBuffer, true);
		// Only error results throw; overflow and underflow return normally, and whatever bytes
		// were produced are then read.
		if (result.isError()) {
		    result.throwException();
		}
		((Buffer) this.byteBuffer).flip();
	}

	@Override
	public int read(final byte[] b, final int off, final int len) throws IOException {
		// A null array is rejected with a NullPointerException whose message is assembled by the
		// loop below.
		if (b == null) {
			short key = (short) (ScrambledRandom.getSeedInt() ^ 0x49a1);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				codes[count] = codec.fromValue(codec.toValue(codePoint) - (key ^ count));
				count++;
			}
            throw new NullPointerException(new String(codes, 0, count));
        } else if (len < 0 || off + len > b.length) {
			StringBuilder message = new StringBuilder();
			short key = (short) (RandomSource2.getNextValue() ^ 0xa1b);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				codes[count] = codec.fromValue(key + key + key + count + codec.toValue(codePoint));
				count++;
			}
            throw new IndexOutOfBoundsException(message.append(new String(codes, 0, count)).append(b.length)
					.append(ApkIntegrityChecker.decodeRotated("", (short) (SeedMixer.getSeed() ^ 0x1a1c))).append(off)
					.append(TextDecoder.decodeWithKey("", (short) (KeySeedSource.getKeySeed() ^ 0x463f))).append(len)
					.toString());
        } else if (len == 0) {
			// A zero-length request returns 0 before the end-of-stream check, even when the stream
			// is already exhausted.
			return 0;
		}

		// The stream is at its end only when no encoded bytes are waiting and no characters are
		// left to encode.
		if (!this.byteBuffer.hasRemaining() && !this.charBuffer.hasRemaining()) {
			return -1;
		}

		int bytesRead = 0;
		int remainingBytesToRead = len;
		int remainingOffset = off;
		// Copies whatever bytes are ready, then refills and loops. For example, with len 3000 and
		// a full 2048-byte buffer, the first pass copies 2048 bytes, a refill follows, and the
		// next pass copies the remaining 952.
		while (remainingBytesToRead > 0) {
			if (this.byteBuffer.hasRemaining()) {
				int chunk = Math.min(this.byteBuffer.remaining(), remainingBytesToRead);
				this.byteBuffer.get(b, remainingOffset, chunk);
				remainingOffset += chunk;
				remainingBytesToRead -= chunk;
				bytesRead += chunk;
				continue;
			}

			fillBuffer();

			// If the refill produced nothing and the source is used up, the loop stops and returns
			// the partial count.
			if (!this.byteBuffer.hasRemaining() && !this.charBuffer.hasRemaining()) {
				break;
			}
        }

		// If no bytes were copied and nothing is left to encode, the caller gets -1 instead of 0.
		if (bytesRead == 0 && !this.charBuffer.hasRemaining()) {
			return -1;
		}

		return bytesRead;
	}

	@Override
	public int read() throws IOException {
		// Keeps refilling until a byte is ready or the source is exhausted.
		while (!this.byteBuffer.hasRemaining()) {
			fillBuffer();

			if (!this.byteBuffer.hasRemaining() && !this.charBuffer.hasRemaining()) {
				return -1;
			}
		}
		// Masking with 0xff maps the signed byte to the range 0..255; for example, byte -1 becomes
		// 255.
		return this.byteBuffer.get() & 0xff;
	}

	@Override
	public int read(final byte[] b) throws IOException {
		// A null array throws NullPointerException here, at b.length.
		return read(b, 0, b.length);
	}

	@Override
	public long skip(long n) throws IOException {
		// Skips characters, not bytes, and does not touch bytes already encoded in byteBuffer. It
		// returns the smaller of n and the characters remaining, or 0 when n is 0 or less.
		int proccessed = 0;
		while (n > 0 && this.charBuffer.hasRemaining()) {
			this.charBuffer.get();
			n--;
			proccessed++;
		}
		return proccessed;
	}
	
	@Override
	public int available() throws IOException {
		// Reports characters not yet encoded; bytes already sitting in byteBuffer are not counted.
		return this.charBuffer.remaining();
	}
	
	/**
	 * Holds no resources, so the stream can still be read after close.
	 */
	@Override
	public void close() throws IOException {
		// Do nothing
	}
	
	@Override
	public synchronized void mark(int readlimit) {
		// readlimit is ignored because the whole sequence stays in memory.
		this.markPosition = this.charBuffer.position();
	}
	
	@Override
	public synchronized void reset() throws IOException {
		// A reset with no pending mark does nothing; each mark serves a single reset.
		if (this.markPosition == -1) {
			return;
		}
		((Buffer) this.charBuffer).position(this.markPosition);
		this.markPosition = -1;
	}
	
	@Override
	public boolean markSupported() {
		return true;
	}
	
}
