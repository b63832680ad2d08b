/*
 * Derives two timing figures from one time-protocol packet and the local time its reply arrived,
 * recording a text message for each odd condition it finds. Which of the packet's origin, receive
 * and transmit timestamps are zero selects one of three cases. Each case fills remainder, delay,
 * both or neither. compute runs at most once, by default from the constructor. The getters expose
 * the results, which stay null when a case leaves them unset.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.List;

public class ReceiveTiming {

    public final NtpPacketView source;

    public final long rcvTime;

    /**
     * Null until compute reaches a case that sets it.
     */
    public Long remainder;

    public Long delay;

    /**
     * May be the caller's list from the constructor, which is then appended to directly; otherwise
     * it is created on first need.
     */
    public List<String> messages;

    public boolean computed;

    public ReceiveTiming(NtpPacketView input, long receiveTime) {
        this(input, receiveTime, null, true);
    }

    public ReceiveTiming(NtpPacketView input, long receiveTime, List<String> initMessages) {
        this(input, receiveTime, initMessages, true);
    }

    /**
     * Passing false defers the work until compute is called.
     */
    public ReceiveTiming(NtpPacketView input, long receiveTime, boolean compute) {
        this(input, receiveTime, null, compute);
    }

    public ReceiveTiming(NtpPacketView input, long receiveTime, List<String> initMessages, boolean compute) {
        // A null packet is rejected before any field is set.
        if (input == null) {
            throw new IllegalArgumentException(StringDecoderJ.decodeOffset("", (short) (FieldKeyProvider.getSeedInt() ^ 0x56c3)));
        } else {
            rcvTime = receiveTime;
            source = input;
            messages = initMessages;
            if (compute) compute();
        }
    }

    public void addMessage(String message) {
        if (messages == null) {
            messages = new ArrayList<String>();
        }
        messages.add(message);
    }

    public void compute() {
        // This guard keeps repeated calls from redoing the arithmetic or adding duplicate
        // messages.
        if (computed) {
            return;
        }
        computed = true;
        if (messages == null) {
            messages = new ArrayList<String>();
        }
        NtpTimestamp origin = source.getOriginTimestamp();
        long origin_time = origin.getTime();

        NtpTimestamp recv = source.getReceiveTimestamp();
        long recv_time = recv.getTime();

        NtpTimestamp xmt = source.getTransmitTimestamp();
        long xmt_time = xmt.getTime();

        // A zero raw origin value leaves no request time, so only transmit minus local receive can
        // be formed.
        if (origin.getValue() == 0) {
            if (xmt.getValue() != 0) {
                delay = xmt_time - rcvTime;
                short key = (short) (SeedKeyC.getSeedValue() ^ 0x4108);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    int code = codec.toCode(codePoint);
                    short[] table = KeyTable.VALUES;
                    codes[count] = codec.fromCode(code - (table[count % table.length] ^ key + count));
                    count++;
                }
                messages.add(new String(codes, 0, count));
            } else {
                short key = (short) (KeyC.getSalt() ^ 0x4030);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codes[count] = codec.fromCode(key + count + codec.toCode(codePoint));
                    count++;
                }
                messages.add(new String(codes, 0, count));
            }
        } else {
            // The origin is known but the peer's receive or transmit time is zero. A message is
            // always added, and the figures use whichever timestamps exist.
            if (recv.getValue() == 0 || xmt.getValue() == 0) {
                messages.add(StringDecoderB2.decodeStringSum("", (short) (FieldKeyProvider.getSeedInt() ^ 0x1cd1)));
                // An origin later than the local receive time is reported instead of producing a
                // negative remainder.
                if (origin_time > rcvTime) {
                    short key = (short) (SeedKeyC.getSeedValue() ^ 0x4329);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        codes[count] = codec.fromCode(codec.toCode(codePoint) - (key + key + count));
                        count++;
                    }
                    messages.add(new String(codes, 0, count));
                } else {
                    remainder = rcvTime - origin_time;
                }
                // The peer's receive time is preferred; with both peer times zero, delay stays
                // null.
                if (recv.getValue() != 0) {
                    delay = recv_time - origin_time;
                } else if (xmt.getValue() != 0) {
                    delay = xmt_time - rcvTime;
                }
            } else {
                long offset;
                // Starts as the full local span from origin to local receive.
                offset = rcvTime - origin_time;
                // A peer transmit earlier than the peer receive is reported and leaves the span
                // unchanged.
                if (xmt_time < recv_time) {
                    messages.add(StringDecoderD.decodeRange("", (short) (KeySeedB.key() ^ 0x2a7d), (short) (KeySeedB.key() ^ 0x30be)));
                } else {
                    long delay0 = xmt_time - recv_time;
                    // When the peer hold time exceeds the local span, a gap of exactly 1 with a
                    // nonzero span is clamped to 0 with a message. Any other gap only adds a
                    // message and keeps the span.
                    if (delay0 > offset) {
                        if (delay0 - offset != 1) {
                            messages.add(StringDecoderD.decodeKeyed("", (short) (KeySeedA.getSeedInt() ^ 0x4b16), (short) (KeySeedA.getSeedInt() ^ 0x2c9c)));
                        } else if (offset != 0) {
                            messages.add(StringDecoderB.decodeAddDifference("", (short) (KeyC.getSalt() ^ 0x40ae), (short) (KeyC.getSalt() ^ 0x4759)));
                            offset = 0;
                        }
                    } else {
                        // In the normal case the peer's hold time is removed from the span.
                        // Example: origin 1000, peer receive 1100, peer transmit 1105 and local
                        // receive 1020 give 20 - 5 = 15.
                        offset -= delay0;
                    }
                }
                remainder = offset;
                if (origin_time > rcvTime) {
                    short key = (short) (FieldKeyProvider.getSeedInt() ^ 0x4474);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        codes[count] = codec.fromCode(codec.toCode(codePoint) - (key + count));
                        count++;
                    }
                    messages.add(new String(codes, 0, count));
                }
                // Mean of the two one-way differences, using integer division. For the numbers
                // above, ((1100 - 1000) + (1105 - 1020)) / 2 = 185 / 2 = 92.
                delay = ((recv_time - origin_time) + (xmt_time - rcvTime)) / 2;
            }
        }
    }

    public List<String> getMessages() {
        return messages;
    }

    public Long getRemainder() {
        return remainder;
    }

    public Long getDelay() {
        return delay;
    }

    public NtpPacketView getSource() {
        return source;
    }

    public long getRcvTime() {
        return rcvTime;
    }
}
