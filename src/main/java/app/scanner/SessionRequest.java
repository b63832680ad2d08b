/*
 * Wraps a remote channel with an order value that starts at zero and can be changed later. The
 * constant TEXT is built once when the class loads. toString assembles a description from several
 * strings built at runtime, placed around the channel's own text and the order number.
 */
package app.scanner;

/**
 * Holds a remote channel together with an order value.
 */
public class SessionRequest {

    public static final String TEXT;
    public RemoteChannel value = null;
    public int order = 0;

    static {
        // The two literals are XORed into a single mask for the seed source's value, and the
        // result is truncated to a short.
        short seed = (short) (ScrambledRandom.getSeedInt() ^ (0x1d9ba0b7 ^ 0x1d9b9407));
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Each character's value is raised by twice the seed plus its index; at index 3 the
            // shift is 2·seed+3.
            codes[index] = kind.encode(seed + seed + index + kind.decode(ch));
            index++;
        }
        TEXT = new String(codes, 0, index);
    }

    public SessionRequest(RemoteChannel value) {
        this.value = value;
        this.order = 0;
    }

    public RemoteChannel getPayload() {
        return value;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer(KeyedDecoder.decodeStringKey("", (short) (SeedProvider.getSeedValue() ^ 0x7add)));
        buffer.append(ScanUtils.decodeShifted("", (short) (SeedGenerator.nextInt() ^ 0xffffd85f), (short) (SeedGenerator.nextInt() ^ 0xffffbb65)))
                .append(value.toString());
        short orderSeed = (short) (ScrambledRandom.getSeedInt() ^ 0x6c64);
        int[] orderCodes = new int["".length()];
        CharCursor orderCursor = new CharCursor("");
        int orderIndex = 0;
        while (orderCursor.hasNext()) {
            int ch = orderCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Each character here is lowered by the seed plus its index.
            orderCodes[orderIndex] = kind.encode(kind.decode(ch) - (orderSeed + orderIndex));
            orderIndex++;
        }
        buffer.append(new String(orderCodes, 0, orderIndex))
                .append(order);
        short endSeed = (short) (SeedSource.getSeedInt() ^ 0x32fc);
        short endOffset = (short) (SeedSource.getSeedInt() ^ 0x6a84);
        int[] endCodes = new int["".length()];
        CharCursor endCursor = new CharCursor("");
        int endIndex = 0;
        while (endCursor.hasNext()) {
            int ch = endCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // The net change to each character is seed plus index minus offset; at index 1 that is
            // seed+1−offset.
            endCodes[endIndex] = kind.encode(endSeed + endIndex + kind.decode(ch) - endOffset);
            endIndex++;
        }
        return buffer.append(new String(endCodes, 0, endIndex)).toString();
    }
}
