/*
 * Wraps a reader handle and forwards requests to start and stop tag locating to ReaderFacade.
 * write validates its first argument before starting: a null, empty or odd-length value throws
 * ReaderException2 with a decoded message and detail. Both methods treat RFIDResults.sX as the
 * passing result. Any other result goes to RfidErrors.throwFailure along with the handle.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;

public class RfidReader5 {
    /**
     * Handle passed to every ReaderFacade call; it is never assigned inside this class.
     */
    public int handle;

    /**
     * The checks run in order (null, then empty, then odd length), so the length checks never see
     * null. For example, "ABC" fails the third check, while "ABCD" reaches performTagLocationing
     * with next and segmentData.
     */
    public void write(String current, String next, SegmentData segmentData) throws ReaderException2, RfidException {
        if (current == null) {
            short messageKey = (short) (ScrambledRandom.seed() ^ 0xc38);
            int[] messageCodes = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Each code is shifted down by twice the key plus the index.
                messageCodes[messageLength] = mapper.fromCode(mapper.toCode(codePoint) - (messageKey + messageKey + messageLength));
                messageLength++;
            }
            String message = new String(messageCodes, 0, messageLength);
            short detailKey = (short) (BundleKeyProvider.seed() ^ 0xffffdc4e);
            short detailOffset = (short) (BundleKeyProvider.seed() ^ 0xffff9e2d);
            int[] detailCodes = new int["".length()];
            CodePointReader detailReader = new CodePointReader("");
            int detailLength = 0;
            while (detailReader.hasNext()) {
                int codePoint = detailReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // The detail uses two seed-derived values: it subtracts the key plus the index,
                // then a separate offset.
                detailCodes[detailLength] = mapper.fromCode(mapper.toCode(codePoint) - (detailKey + detailLength) - detailOffset);
                detailLength++;
            }
            String details = new String(detailCodes, 0, detailLength);
            throw new ReaderException2(message, details);
        } else if (current.length() == 0) {
            short messageKey = (short) (KeySeedA.seed() ^ 0x529d);
            int[] messageCodes = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Here the shift is added rather than subtracted: key plus index.
                messageCodes[messageLength] = mapper.fromCode(messageKey + messageLength + mapper.toCode(codePoint));
                messageLength++;
            }
            String message = new String(messageCodes, 0, messageLength);
            short detailKey = (short) (KeySeedC.seed() ^ 0x56d3);
            int[] detailCodes = new int["".length()];
            CodePointReader detailReader = new CodePointReader("");
            int detailLength = 0;
            while (detailReader.hasNext()) {
                int codePoint = detailReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                detailCodes[detailLength] = mapper.fromCode(detailKey + detailKey + detailLength + mapper.toCode(codePoint));
                detailLength++;
            }
            String details = new String(detailCodes, 0, detailLength);
            throw new ReaderException2(message, details);
        } else if (current.length() % 2 != 0) {
            String message = StringDecoderJ.decodeOffset("",
                    (short) (KeySeedA.seed() ^ 0x6d8));
            short detailKey = (short) (KeySeedA.seed() ^ 0x6bdd);
            int[] detailCodes = new int["".length()];
            CodePointReader detailReader = new CodePointReader("");
            int detailLength = 0;
            while (detailReader.hasNext()) {
                int codePoint = detailReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int code = mapper.toCode(codePoint);
                short[] shifts = ShiftTable.VALUES;
                // The per-position shift cycles through ShiftTable, XORed with the key plus the
                // index.
                detailCodes[detailLength] = mapper.fromCode(code - (shifts[detailLength % shifts.length] ^ (detailKey + detailLength)));
                detailLength++;
            }
            String details = new String(detailCodes, 0, detailLength);
            throw new ReaderException2(message, details);
        } else {
            RFIDResults result = ReaderFacade.performTagLocationing(this.handle, current, next, segmentData);
            // throwFailure is called with true as its last argument. The throw null after it runs
            // only if throwFailure returns, and it then raises a NullPointerException.
            if (RFIDResults.sX != result) {
                RfidErrors.throwFailure(this.handle,
                        StringDecoderM.decodeSingle("",
                                (short) (KeyC.seed() ^ 0x40b6)), result, true);
                throw null;
            }
        }
    }

    /**
     * Stops tag locating for this handle. A result of eo is accepted as well as sX, so a stop that
     * returns eo does not throw.
     */
    public void check() throws ReaderException2, RfidException {
        RFIDResults result = ReaderFacade.stopTagLocationing(this.handle);
        if (RFIDResults.sX != result && RFIDResults.eo != result) {
            // The handle is read into a local before the failure message is decoded.
            int readerHandle = this.handle;
            short messageKey = (short) (KeyC.seed() ^ 0x4dc2);
            int[] messageCodes = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                messageCodes[messageLength] = mapper.fromCode(mapper.toCode(codePoint) - (messageKey + messageLength));
                messageLength++;
            }
            RfidErrors.throwFailure(readerHandle,
                    new String(messageCodes, 0, messageLength), result, true);
            throw null;
        }
    }
}
