/*
 * Base type for frames that carry an opcode, a fin flag, three reserved flags, a closed marker and
 * a ByteBuffer payload. create maps each FormatType constant to a concrete subclass. append grows
 * the payload by copying in another Buffered frame's bytes and takes over that frame's fin flag.
 * equals and hashCode use the same fields. toString shows the flags, the buffer position and
 * remaining count, and the payload text. Subclasses supply process.
 */
package app.scanner;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class FrameBuffer implements Buffered {
    public boolean rsv3;
    public boolean ended;
    public boolean rsv1;
    public boolean rsv2;
    public FormatType opcode;
    public ByteBuffer buffer;
    public boolean fin;

    /**
     * A new frame starts final (fin true) and open, with all reserved flags clear and the payload
     * taken from BufferUtil.emptyBuffer.
     */
    public FrameBuffer(final FormatType opcode) {
        this.opcode = opcode;
        this.buffer = BufferUtil.emptyBuffer();
        this.fin = true;
        this.ended = false;
        this.rsv1 = false;
        this.rsv2 = false;
        this.rsv3 = false;
    }

    /**
     * A null type is rejected first, because switching on a null enum would throw
     * NullPointerException. Each listed type gets a fresh instance; any other constant reaches the
     * default branch and throws IllegalArgumentException.
     */
    public static FrameBuffer create(final FormatType frameType) {
        if (frameType == null) {
            throw new IllegalArgumentException(Mixer.decodeStringKey("", (short)(SeedSource.getSeedInt() ^ 0xC8A)));
        }
        FrameBuffer buffer;
        switch (frameType) {
            case STATUS: {
                buffer = new StatusException();
                break;
            }
            case DATA: {
                buffer = new DataFrame();
                break;
            }
            case NODE: {
                buffer = new ParsedNode();
                break;
            }
            case SETTINGS: {
                buffer = new DefaultSettings2();
                break;
            }
            case SCANNER: {
                buffer = new DefaultScanner();
                break;
            }
            case BASIC: {
                buffer = new BasicFrame();
                break;
            }
            default: {
                throw new IllegalArgumentException(ScanUtils.decodeShifted("", (short)(ClockSeed.getSeedInt() ^ 0x384D), (short)(ClockSeed.getSeedInt() ^ 0x7D73)));
            }
        }
        return buffer;
    }

    @Override
    public boolean isRSV1() {
        return this.rsv1;
    }

    @Override
    public boolean isRSV2() {
        return this.rsv2;
    }

    @Override
    public boolean isRSV3() {
        return this.rsv3;
    }

    @Override
    public boolean isFin() {
        return this.fin;
    }

    @Override
    public FormatType getOpcode() {
        return this.opcode;
    }

    @Override
    public boolean isClosed() {
        return this.ended;
    }

    @Override
    public ByteBuffer getBuffer() {
        return this.buffer;
    }

    @Override
    public void append(final Buffered info) {
        final ByteBuffer content = info.getBuffer();
        // With no payload yet, a buffer exactly the size of the incoming remaining bytes is
        // allocated. The mark and reset put the source's position back where the caller left it.
        if (this.buffer == null) {
            this.buffer = ByteBuffer.allocate(content.remaining());
            ((Buffer) content).mark();
            this.buffer.put(content);
            ((Buffer) content).reset();
        }
        else {
            ((Buffer) content).mark();
            ((Buffer) this.buffer).position(this.buffer.limit());
            ((Buffer) this.buffer).limit(this.buffer.capacity());
            // Before this check, the payload's position moves to its limit and its limit moves to
            // its capacity, so remaining() is the free space after the existing data. Example:
            // capacity 10, limit 4, 8 incoming bytes. Only 6 bytes are free, so an 18-byte buffer
            // is allocated; the old 4 bytes are copied first (flipped to position 0, limit 4),
            // then the 8 new ones.
            if (content.remaining() > this.buffer.remaining()) {
                final ByteBuffer newBuffer = ByteBuffer.allocate(content.remaining() + this.buffer.capacity());
                ((Buffer) this.buffer).flip();
                newBuffer.put(this.buffer);
                newBuffer.put(content);
                this.buffer = newBuffer;
            }
            else {
                this.buffer.put(content);
            }
            ((Buffer) this.buffer).rewind();
            ((Buffer) content).reset();
        }
        // fin always follows the most recently appended frame, so after a series of appends it
        // reflects only the last piece.
        this.fin = info.isFin();
    }

    public void setBuffer(final ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public void setFin(final boolean fin) {
        this.fin = fin;
    }

    public void setRSV1(final boolean rsv1) {
        this.rsv1 = rsv1;
    }

    public void setRSV2(final boolean rsv2) {
        this.rsv2 = rsv2;
    }

    public void setRSV3(final boolean rsv3) {
        this.rsv3 = rsv3;
    }

    public void setEnded(final boolean ended) {
        this.ended = ended;
    }

    public abstract void process() throws CodedException2;

    @Override
    public String toString() {
        // The payload text appears only when 1000 bytes or fewer remain; larger payloads get a
        // fixed placeholder. new String(array()) decodes the whole backing array with the platform
        // default charset, not just the remaining bytes.
        final StringBuilder builder = new StringBuilder()
                .append(ShiftDecoder.decode("", (short)(CounterSeed.getSeedInt() ^ 0x31EB))).append(this.getOpcode());
        // Decodes the label after the opcode character by character.
        final short base = (short)(ScrambledRandom.getSeedInt() ^ 0x2365);
        final short offset = (short)(ScrambledRandom.getSeedInt() ^ 0x1F75);
        final int[] label = new int["".length()];
        final CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            final int codePoint = iterator.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            label[count] = codec.encode(base + count + codec.decode(codePoint) - offset);
            count++;
        }
        final StringBuilder flags = builder.append(new String(label, 0, count)).append(this.isFin())
                .append(ScanUtils.decodeOffset("", (short)(SeedSource.getSeedInt() ^ 0x1A40), (short)(SeedSource.getSeedInt() ^ 0x6FFE))).append(this.isRSV1())
                .append(Mixer.decodeStringTable("", (short)(CounterSeed.getSeedInt() ^ 0x1D6E))).append(this.isRSV2())
                .append(Mixer.decodeWithKeys("", (short)(HashSeed.getSeedInt() ^ 0x5830), (short)(HashSeed.getSeedInt() ^ 0x21EB))).append(this.isRSV3())
                .append(ScanUtils.decodeMixed("", (short)(HashSeed.getSeedInt() ^ 0x3E28), (short)(HashSeed.getSeedInt() ^ 0x6E79))).append(this.buffer.position());
        // Each code point of this label is lowered by three times shift plus its index.
        final short shift = (short)(CounterSeed.getSeedInt() ^ 0x3DD1);
        final int[] lengthLabel = new int["".length()];
        final CodePointIterator lengthIterator = new CodePointIterator("");
        int lengthCount = 0;
        while (lengthIterator.hasNext()) {
            final int codePoint = lengthIterator.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            lengthLabel[lengthCount] = codec.encode(codec.decode(codePoint) - (shift + shift + shift + lengthCount));
            lengthCount++;
        }
        return flags.append(new String(lengthLabel, 0, lengthCount)).append(this.buffer.remaining())
                .append(CryptoUtil.decodeXorStringA("", (short)(HashSeed.getSeedInt() ^ 0x3528), (short)(HashSeed.getSeedInt() ^ 0x18BD)))
                .append((this.buffer.remaining() > 1000)
                        ? XorDecoder.decodePair("", (short)(CounterSeed.getSeedInt() ^ 0x59), (short)(CounterSeed.getSeedInt() ^ 0x4798))
                        : new String(this.buffer.array()))
                .append('}').toString();
    }

    /**
     * Two frames are equal only if they share a concrete class and have identical flags, closed
     * state and opcode. Their payloads must also be equal under ByteBuffer.equals, which compares
     * remaining bytes, or both be null.
     */
    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final FrameBuffer that = (FrameBuffer)o;
        if (this.fin == that.fin && this.ended == that.ended && this.rsv1 == that.rsv1 && this.rsv2 == that.rsv2 && this.rsv3 == that.rsv3 && this.opcode == that.opcode) {
            if (this.buffer != null) {
                b = this.buffer.equals(that.buffer);
            }
            else if (that.buffer != null) {
                b = false;
            }
            return b;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal frames give equal hashes. The
        // opcode must be non-null here.
        int result = this.fin ? 1 : 0;
        result = 31 * result + this.opcode.hashCode();
        result = 31 * result + ((this.buffer != null) ? this.buffer.hashCode() : 0);
        result = 31 * result + (this.ended ? 1 : 0);
        result = 31 * result + (this.rsv1 ? 1 : 0);
        result = 31 * result + (this.rsv2 ? 1 : 0);
        result = 31 * result + (this.rsv3 ? 1 : 0);
        return result;
    }
}
