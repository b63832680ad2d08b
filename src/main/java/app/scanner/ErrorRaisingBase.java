/*
 * Checks a frame's header flags when it is processed. A frame without FIN, or with RSV1, RSV2 or
 * RSV3 set, is rejected with a ScannerException2 whose message is built at run time. A final frame
 * with none of those flags passes without effect.
 */
package app.scanner;

public abstract class ErrorRaisingBase extends FrameBuffer {
	public ErrorRaisingBase(FormatType header) {
		super(header);
	}

	@Override
	public void process() throws CodedException2 {
		// The checks run in order, so a non-final frame is reported as such even when reserved
		// bits are also set.
		if (!this.isFin()) {
			throw new ScannerException2(ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffff8c05)));
		} else if (this.isRSV1()) {
			throw new ScannerException2(ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x1c7f)));
		} else if (this.isRSV2()) {
			short key = (short) (ScrambledRandom.getSeedInt() ^ 0x3122);
			int[] chars = new int["".length()];
			CharCursor charCursor = new CharCursor("");
			int n = 0;
			while (charCursor.hasNext()) {
				int c = charCursor.nextChar();
				CharKind charKind = CharKind.kindOf(c);
				// Each character is shifted by the key plus its index; the RSV3 branch uses twice
				// the key plus the index.
				chars[n] = charKind.encode(key + n + charKind.decode(c));
				n++;
			}
			throw new ScannerException2(new String(chars, 0, n));
		} else if (this.isRSV3()) {
			short key = (short) (SeedSource.getSeedInt() ^ 0x23b);
			int[] chars = new int["".length()];
			CharCursor charCursor = new CharCursor("");
			int n = 0;
			while (charCursor.hasNext()) {
				int c = charCursor.nextChar();
				CharKind charKind = CharKind.kindOf(c);
				chars[n] = charKind.encode(key + key + n + charKind.decode(c));
				n++;
			}
			throw new ScannerException2(new String(chars, 0, n));
		}
	}
}
