/*
 * Pairs a pooled channel with an integer flags value, which starts at zero and can be changed
 * later. toString joins strings built at runtime with the channel's own text and the flags number.
 */
package app.scanner;

/**
 * Pairs a channel with an integer flag value.
 */
public class RemoteChannelHolder {

    public final ChannelOwner source;

    public PooledChannel payload = null;

    public int flags = 0;

    public RemoteChannelHolder(ChannelOwner source, PooledChannel payload) {
        this.source = source;
        this.payload = payload;
        this.flags = 0;
    }

    public PooledChannel getPayload() {
        return payload;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public String toString() {
        // The buffer starts with one derived string. The loop below builds a label by subtracting
        // three times the seed plus the character's position from each character's value; at index
        // 2 the shift is 3·seed+2.
        StringBuffer buffer = new StringBuffer(ScanUtils.decodeOffset("", (short) (MaskSource.getMask() ^ 0x47ea), (short) (MaskSource.getMask() ^ 0x463e)));
        short seed = (short) (KeySource.getKey() ^ 0x611);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            codes[index] = kind.encode(kind.decode(ch) - (seed + seed + seed + index));
            index++;
        }
        // The payload must be non-null here, because toString is called on it directly.
        buffer.append(new String(codes, 0, index))
                .append(payload.toString());
        buffer.append(CryptoUtil.decodeXorString("", (short) (KeySource.getKey() ^ 0x1514), (short) (KeySource.getKey() ^ 0x5b4)))
                .append(flags);
        return buffer.append(StringUnmasker.decodeMixed("", (short) (OffsetSource.getOffset() ^ 0x28aa), (short) (OffsetSource.getOffset() ^ 0x710))).toString();
    }
}
