/*
 * Sends one request over a transport and extracts up to three fields from the text reply.
 * readBatch builds the request from a prefix, a count derived from the interval and two suffixes,
 * then fetches a chunk of bytes. It then searches the whole reply three times, each time for a
 * start marker and a later end marker. The result always has three entries, and any field whose
 * two markers are not both found stays an empty string.
 */
package app.scanner;

public class ResponseParser2 implements BatchReader {
	public Transport3 transport;


	public ResponseParser2(ChannelHolder session) {
		// The transport is taken once, at construction, and reused by every readBatch call.
		this.transport = session.getChannel2();
	}  
	
	@Override
	public String[] readBatch(int interval) throws ReaderException {
		String[] temp_values = {"", "", ""};
		// A zero or negative interval falls back to 1000.
		int length = interval > 0 ? interval : 1000;
		int v;
		// Integer arithmetic: 1000 gives 8, 2500 gives 20, any interval from 1 to 124 gives 0, and
		// values above about 268 million overflow the int product.
		v = length*8/1000;
	 
		byte[] short_buf;
		String resp = null;
		StringCodec envelope = null;

		// The request is assembled from obfuscated parts around the sample count.
		StringBuilder request = new StringBuilder()
				.append(ScanUtils.decodeShifted("", (short)(XorKeyD.keyValue() ^ 0x3293), (short)(XorKeyD.keyValue() ^ 0x6cde))).append(v);
		short partKey = (short)(XorShiftRandom.getSeedInt() ^ 0x41b);
		int[] partChars = new int["".length()];
		CodePointCursor partCursor = new CodePointCursor("");
		int partLen = 0;
		while (partCursor.hasNext()) {
			int codePoint = partCursor.next();
			CharShifter shifter = CharShifter.of(codePoint);
			// Each character is shifted down by partKey plus its position.
			partChars[partLen] = shifter.fromIndex(shifter.toIndex(codePoint) - (partKey + partLen));
			partLen++;
		}
		request.append(new String(partChars, 0, partLen));
		short tailAdd = (short)(ScrambledRandom.getSeedInt() ^ 0x408);
		short tailSub = (short)(ScrambledRandom.getSeedInt() ^ 0x5df7);
		int[] tailChars = new int["".length()];
		CodePointCursor tailCursor = new CodePointCursor("");
		int tailLen = 0;
		while (tailCursor.hasNext()) {
			int codePoint = tailCursor.next();
			CharShifter shifter = CharShifter.of(codePoint);
			// Here each character is shifted by tailAdd plus its position, minus tailSub.
			tailChars[tailLen] = shifter.fromIndex(tailAdd + tailLen + shifter.toIndex(codePoint) - tailSub);
			tailLen++;
		}
		request.append(new String(tailChars, 0, tailLen));

		envelope = new StringCodec(request.toString());

		short_buf = envelope.fetchChunk(transport, length, transport.getMoreDataTimeout());


		// The bytes become text using the platform's default charset.
		resp = new String(short_buf);

		String temp = null;
		String start_temp = ScanUtils.decodeKeyMinus("", (short)(MersenneTwister.nextInt() ^ 0xffffe330), (short)(MersenneTwister.nextInt() ^ 0xffff888e));

		int start = resp.indexOf(start_temp);
		int start_len = start_temp.length();
		int end = -1;

		if (start != -1) {
			// The end marker is searched for from the start marker's position, so only an end
			// marker at or after that position counts.
			end = resp.indexOf(Mixer.decodeStringTable("", (short)(ScrambledRandom.getSeedInt() ^ 0x5705)), start);
		}

		if ((start != -1) && (end != -1)) {
			// The field is the text strictly between the two markers.
			temp = resp.substring(start + start_len, end);
			temp_values[0] = temp;

		}

		short middleKey = (short)(XorKeyD.keyValue() ^ 0x2da5);
		short middleStep = (short)(XorKeyD.keyValue() ^ 0x7531);
		int[] middleChars = new int["".length()];
		CodePointCursor middleCursor = new CodePointCursor("");
		int middleLen = 0;
		while (middleCursor.hasNext()) {
			int codePoint = middleCursor.next();
			CharShifter shifter = CharShifter.of(codePoint);
			// ^ binds more loosely than *, so the shift is (middleLen * middleStep) ^ middleKey.
			middleChars[middleLen] = shifter.fromIndex(shifter.toIndex(codePoint) - (middleLen * middleStep ^ middleKey));
			middleLen++;
		}
		String middle_temp = new String(middleChars, 0, middleLen);

		// Each field is searched for from the beginning of the reply, so the three fields can
		// appear in any order.
		start = resp.indexOf(middle_temp);
		start_len = middle_temp.length();
		end = -1;

		if (start != -1) {
			end = resp.indexOf(ScanUtils.decodeOffset("", (short)(SeedSource.getSeedInt() ^ 0x3853), (short)(SeedSource.getSeedInt() ^ 0x6d9c)), start);
		}

		if ((start != -1) && (end != -1)) {
			temp = resp.substring(start + start_len, end);
			temp_values[1] = temp;

		}

		short endKey = (short)(ScrambledRandom.getSeedInt() ^ 0x6120);
		int[] endChars = new int["".length()];
		CodePointCursor endCursor = new CodePointCursor("");
		int endLen = 0;
		while (endCursor.hasNext()) {
			int codePoint = endCursor.next();
			CharShifter shifter = CharShifter.of(codePoint);
			// Three times the key plus the position is subtracted from each character's index.
			endChars[endLen] = shifter.fromIndex(shifter.toIndex(codePoint) - (endKey + endKey + endKey + endLen));
			endLen++;
		}
		String end_temp = new String(endChars, 0, endLen);

		start = resp.indexOf(end_temp);
		start_len = end_temp.length();
		end = -1;

		if (start != -1) {
			short closeAdd = (short)(XorShiftRandom.getSeedInt() ^ 0xe93);
			short closeOffset = (short)(XorShiftRandom.getSeedInt() ^ 0x6945);
			int[] closeChars = new int["".length()];
			CodePointCursor closeCursor = new CodePointCursor("");
			int closeLen = 0;
			while (closeCursor.hasNext()) {
				int codePoint = closeCursor.next();
				CharShifter shifter = CharShifter.of(codePoint);
				// The closing marker is built only when the start marker was found; each of its
				// characters is shifted up by closeAdd, its position and closeOffset.
				closeChars[closeLen] = shifter.fromIndex(closeAdd + closeLen + shifter.toIndex(codePoint) + closeOffset);
				closeLen++;
			}
			end = resp.indexOf(new String(closeChars, 0, closeLen), start);
		}

		if ((start != -1) && (end != -1)) {
			temp = resp.substring(start + start_len, end);
			temp_values[2] = temp;

		}

		return temp_values;
	}
	
}
