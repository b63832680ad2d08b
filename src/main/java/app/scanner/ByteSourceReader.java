/*
 * Sends requests over a channel taken once from a ChannelHolder. readBytes and readAllBytes each
 * assemble a request string and pass it, with the channel, to StringCodec.fetchAll, which returns
 * the reply bytes. close writes a string straight to the channel. All three methods share the sink
 * field.
 */
package app.scanner;

public class ByteSourceReader implements ByteSource2 {


	public Transport3 sink;

	public ByteSourceReader(ChannelHolder source) {
		// The channel is fetched at construction; later changes in the holder are not seen.
		sink = source.getChannel2();
	}

	@Override
	public byte[] readBytes(String key) throws ReaderException {

		// The request starts with a decoded prefix, followed by the decimal length of key.
		StringBuilder chunk = new StringBuilder().append(CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ 0xffffb9f3))).append(key.length());
		short x = (short) (XorKeyD.getSeedInt() ^ 0x083d);
		short y = (short) (XorKeyD.getSeedInt() ^ 0x6cd9);

		int[] middle = new int["".length()];
		CharCursor b = new CharCursor("");
		int k = 0;
		while (b.hasNext()) {
			int n = b.nextChar();
			CharKind c = CharKind.kindOf(n);
			int z = c.decode(n);
			// Each character is shifted back by a seed-derived amount plus its position k;
			// CharKind converts between the character and the value being shifted.
			middle[k] = c.encode(z - (x + k) - y);
			k++;
		}
		// The key itself follows the length and the decoded middle part.
		StringBuilder reassembled = chunk.append(new String(middle, 0, k)).append(key);

		short tail = (short) (XorShiftRandom.getSeedInt() ^ 0x142d);
		int[] suffix = new int["".length()];
		CharCursor iterSuffix = new CharCursor("");
		int idxSuffix = 0;
		while (iterSuffix.hasNext()) {
			int ch = iterSuffix.nextChar();
			CharKind kind = CharKind.kindOf(ch);
			int tailIdx = kind.decode(ch);
			suffix[idxSuffix] = kind.encode(tailIdx - (tail + idxSuffix));
			idxSuffix++;
		}
		// A decoded suffix ends the request.
		String resultStr = reassembled.append(new String(suffix, 0, idxSuffix)).toString();

		StringCodec stringCodec = new StringCodec(resultStr);

		// Request and channel are handed to StringCodec, which performs the exchange and returns
		// the bytes.
		return stringCodec.fetchAll(sink);
	}

	@Override
	public byte[] readAllBytes() throws ReaderException {
		short x = (short) (MersenneTwister.nextInt() ^ 0xffffd424);
		short y = (short) (MersenneTwister.nextInt() ^ 0xffffbdec);

		int[] key = new int["".length()];
		CharCursor b = new CharCursor("");
		int k = 0;
		while (b.hasNext()) {
			int n = b.nextChar();
			CharKind c = CharKind.kindOf(n);
			int z = c.decode(n);
			key[k] = c.encode(x + k + z - y);
			k++;
		}

		String valueStr = new String(key, 0, k);
		StringCodec stringCodec = new StringCodec(valueStr);
		return stringCodec.fetchAll(sink);
	}

	@Override
	public void close() throws ReaderException {
		short x = (short) (PseudoRandom.getSeed() ^ 0xffffbf88);
		int[] key = new int["".length()];
		CharCursor b = new CharCursor("");
		int k = 0;
		while (b.hasNext()) {
			int n = b.nextChar();
			CharKind c = CharKind.kindOf(n);
			int z = c.decode(n);
			// The shift here is twice the seed plus the position.
			key[k] = c.encode(x + x + k + z);
			k++;
		}
		String valueStr = new String(key, 0, k);

		// getBytes uses the platform default charset.
		sink.write(valueStr.getBytes());
	}
}
