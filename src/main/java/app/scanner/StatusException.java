/*
 * Models a status message made of a numeric code and a text, kept in step with an encoded byte
 * buffer. Each setter updates a field and then calls encode. encode writes the low two bytes of
 * the status, followed by the encoded text, into the parent's buffer. setBuffer does the reverse:
 * it reads a two-byte status, decodes the remaining bytes, and falls back to fixed codes for short
 * or malformed input. process then checks the status and message against allowed combinations and
 * throws for rejected ones.
 */
package app.scanner;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class StatusException extends ErrorRaisingBase {
    public int status;
    public String message;
    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_OK = 1000;
    public static final int STATUS_FAILED = 1006;
    public static final int STATUS_TLS_ERROR = 1015;
    public static final int STATUS_CANCELLED = -3;
    public static final int STATUS_INVALID_ARGUMENT = -2;

    public static final int STATUS_SHORT_INPUT = 1001;
    public static final int STATUS_PROTOCOL_ERROR = 1002;
    public static final int STATUS_NOT_READY = 1003;
    public static final int STATUS_EMPTY_PAYLOAD = 1005;
    public static final int STATUS_BAD_FORMAT = 1007;
    public static final int STATUS_DENIED = 1008;
    public static final int STATUS_CONFLICT = 1009;
    public static final int STATUS_LIMIT = 1010;
    public static final int STATUS_PENDING = 1011;

    public StatusException() {
        super(FormatType.DEFAULT);
        // setMessage runs first so that message is non-null by the time setStatus encodes.
        this.setMessage("");
        this.setStatus(STATUS_OK);
    }

    public void setStatus(int status) {
        this.status = status;
        // Status 1015 is never kept here: setStatus(1015) leaves status 1005 with an empty
        // message.
        if (status == STATUS_TLS_ERROR) {
            this.status = STATUS_EMPTY_PAYLOAD;
            this.message = "";
        }

        this.encode();
    }

    public void setMessage(String message) {
        // Null becomes empty text, so encode and process receive a string from this path.
        this.message = message == null ? "" : message;
        this.encode();
    }

    public int getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // Appends the numeric status after the parent's text and a computed separator.
        return super.toString() + StringDecoder.decodeBase64("", (short)(MersenneTwister.nextInt() ^ 0xffff8e10)) + this.status;
    }

    @Override
    public void process() throws CodedException2 {
        // The checks run in order and the first match throws; for example, 1000 returns normally,
        // 1500 throws with STATUS_PROTOCOL_ERROR, and 1006 reaches the final branch.
        super.process();
        if (this.status == STATUS_BAD_FORMAT && this.message == null) {
            short plain1a = (short)(XorKeyD.nextKey() ^ 0x64ae);
            short plain1b = (short)(XorKeyD.nextKey() ^ 14117);
            int[] codes1 = new int["".length()];
            CharCursor iter1 = new CharCursor("");
            int idx1 = 0;
            while (iter1.hasNext()) {
                int blob1 = iter1.nextChar();
                CharKind agent1 = CharKind.kindOf(blob1);
                codes1[idx1] = agent1.encode(agent1.decode(blob1) - (plain1a + idx1) + plain1b);
                idx1++;
            }
            String text1 = new String(codes1, 0, idx1);
            throw new CodedException2(STATUS_BAD_FORMAT, text1);
        } else if (this.status == STATUS_EMPTY_PAYLOAD && this.message.length() > 0) {
            short plain2a = (short)(SeedSource.getSeedInt() ^ 1593);
            int[] codes2 = new int["".length()];
            CharCursor iter2 = new CharCursor("");
            int idx2 = 0;
            while (iter2.hasNext()) {
                int blob2 = iter2.nextChar();
                CharKind agent2 = CharKind.kindOf(blob2);
                codes2[idx2] = agent2.encode(agent2.decode(blob2) - (plain2a + plain2a + plain2a + idx2));
                idx2++;
            }
            String text2 = new String(codes2, 0, idx2);
            throw new CodedException2(STATUS_PROTOCOL_ERROR, text2);
        } else if (this.status > 1011 && this.status < 3000 && this.status != STATUS_TLS_ERROR) {
            String text3 = StringDecoder.decodeWithKeys("", (short)(SeedSource.getSeedInt() ^ 4110), (short)(SeedSource.getSeedInt() ^ 23769));
            throw new CodedException2(STATUS_PROTOCOL_ERROR, text3);
        } else if (this.status != STATUS_FAILED && this.status != STATUS_TLS_ERROR && this.status != STATUS_EMPTY_PAYLOAD && this.status <= 4999 && this.status >= 1000 && this.status != 1004) {
        } else {
            // Everything not accepted above throws a ScannerException2 whose text ends with the
            // status. This includes the negative codes, 1004 to 1006, 1015 and anything above
            // 4999.
            StringBuilder builder = new StringBuilder();
            short plain3a = (short)(MersenneTwister.nextInt() ^ 0xffffd37e);
            short plain3b = (short)(MersenneTwister.nextInt() ^ 0xfffffe70);

            int[] codes3 = new int["".length()];
            CharCursor iter3 = new CharCursor("");
            int idx3 = 0;
            while (iter3.hasNext()) {
                int blob3 = iter3.nextChar();
                CharKind agent3 = CharKind.kindOf(blob3);
                codes3[idx3] = agent3.encode((KeyTable.keys[idx3 % KeyTable.keys.length] ^ plain3a + plain3a + idx3 * plain3b) + agent3.decode(blob3));
                idx3++;
            }

            String text4 = builder.append(new String(codes3, 0, idx3)).append(this.status).toString();
            throw new ScannerException2(text4);
        }
    }

    @Override
    public void setBuffer(ByteBuffer data) {
        this.status = STATUS_EMPTY_PAYLOAD;
        this.message = "";
        ((Buffer) data).mark();
        if (data.remaining() == 0) {
            // No bytes means a plain OK status, and a single byte is too short for a status, so it
            // becomes 1002.
            this.status = STATUS_OK;
        } else if (data.remaining() == 1) {
            this.status = STATUS_PROTOCOL_ERROR;
        } else {
            if (data.remaining() >= 2) {
                // The two status bytes land in the low half of a zeroed four-byte buffer, so
                // getInt yields 0 to 65535 without sign extension; bytes 0x03 0xE8 give 1000.
                ByteBuffer headerBuf = ByteBuffer.allocate(4);
                ((Buffer) headerBuf).position(2);
                headerBuf.putShort(data.getShort());
                ((Buffer) headerBuf).position(0);
                this.status = headerBuf.getInt();
            }

            ((Buffer) data).reset();

            try {
                int basePos = data.position();
                try {
                    ((Buffer) data).position(data.position() + 2);
                    this.message = Codec2.decode(data);
                } catch (IllegalArgumentException e) {
                    // A decoding failure becomes a CodedException2 that is caught just below,
                    // giving status 1007 with a null message, which process then rejects.
                    throw new CodedException2(STATUS_BAD_FORMAT);
                } finally {
                    ((Buffer) data).position(basePos);
                }
            } catch (CodedException2 e) {
                this.status = STATUS_BAD_FORMAT;
                this.message = null;
            }
        }

    }

    private void encode() {
        // The status is written as a full int and read from offset 2, so only its low two bytes
        // are copied: for 1000 the header is 0x03 0xE8. out holds those two bytes followed by the
        // encoded text and is rewound to position 0 before it is handed to the parent.
        byte[] encoded = Codec2.encode(this.message);
        ByteBuffer statusBuf = ByteBuffer.allocate(4);
        statusBuf.putInt(this.status);
        ((Buffer) statusBuf).position(2);
        ByteBuffer out = ByteBuffer.allocate(encoded.length + 2);
        out.put(statusBuf);
        out.put(encoded);
        ((Buffer) out).rewind();
        super.setBuffer(out);
    }

    @Override
    public ByteBuffer getBuffer() {
        // Status 1005 reports an empty buffer no matter what encode stored.
        return this.status == STATUS_EMPTY_PAYLOAD ? BufferUtil.emptyBuffer() : super.getBuffer();
    }
}
