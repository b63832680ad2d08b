package app.scanner;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class FrameBuffer implements Buffered {
    public boolean cancelled;
    public boolean ended;
    public boolean errored;
    public boolean paused;
    public FormatType type;
    public ByteBuffer buffer;
    public boolean finished;

    public FrameBuffer(final FormatType type) {
        this.type = type;
        this.buffer = BufferUtil.emptyBuffer();
        this.finished = true;
        this.ended = false;
        this.errored = false;
        this.paused = false;
        this.cancelled = false;
    }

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
    public boolean isReady() {
        return this.errored;
    }

    @Override
    public boolean isFlushed() {
        return this.paused;
    }

    @Override
    public boolean isFull() {
        return this.cancelled;
    }

    @Override
    public boolean isEmpty() {
        return this.finished;
    }

    @Override
    public FormatType getHeader() {
        return this.type;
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
    public void setNext(final Buffered info) {
        final ByteBuffer content = info.getBuffer();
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
        this.finished = info.isEmpty();
    }

    public void setBuffer(final ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public void setFinished(final boolean finished) {
        this.finished = finished;
    }

    public void setErrored(final boolean errored) {
        this.errored = errored;
    }

    public void setPaused(final boolean paused) {
        this.paused = paused;
    }

    public void setCancelled(final boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setEnded(final boolean ended) {
        this.ended = ended;
    }

    public abstract void process() throws CodedException2;

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder()
                .append(ShiftDecoder.decode("", (short)(CounterSeed.getSeedInt() ^ 0x31EB))).append(this.getHeader());
        // Decodes the label after the header character by character.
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
        final StringBuilder flags = builder.append(new String(label, 0, count)).append(this.isEmpty())
                .append(ScanUtils.decodeOffset("", (short)(SeedSource.getSeedInt() ^ 0x1A40), (short)(SeedSource.getSeedInt() ^ 0x6FFE))).append(this.isReady())
                .append(Mixer.decodeStringTable("", (short)(CounterSeed.getSeedInt() ^ 0x1D6E))).append(this.isFlushed())
                .append(Mixer.decodeWithKeys("", (short)(HashSeed.getSeedInt() ^ 0x5830), (short)(HashSeed.getSeedInt() ^ 0x21EB))).append(this.isFull())
                .append(ScanUtils.decodeMixed("", (short)(HashSeed.getSeedInt() ^ 0x3E28), (short)(HashSeed.getSeedInt() ^ 0x6E79))).append(this.buffer.position());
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
        if (this.finished == that.finished && this.ended == that.ended && this.errored == that.errored && this.paused == that.paused && this.cancelled == that.cancelled && this.type == that.type) {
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
        int result = this.finished ? 1 : 0;
        result = 31 * result + this.type.hashCode();
        result = 31 * result + ((this.buffer != null) ? this.buffer.hashCode() : 0);
        result = 31 * result + (this.ended ? 1 : 0);
        result = 31 * result + (this.errored ? 1 : 0);
        result = 31 * result + (this.paused ? 1 : 0);
        result = 31 * result + (this.cancelled ? 1 : 0);
        return result;
    }
}
