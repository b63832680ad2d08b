/*
 * Parses and writes tag-length-value byte encodings, where each element is one tag byte, a length
 * in short or long form, and that many value bytes. parse and parseElement read the tag and the
 * length from a stream, copy the value bytes into a separate in-memory stream and hand them to
 * createElement. createElement picks a concrete subclass by tag and stamps the tag, header size
 * and lengths on the new element. writeHeader and lengthOctetCount produce the length encoding
 * that readLength decodes, and subclasses supply writeContent for their value bytes. A static
 * debugLevel, shared by every element, gates diagnostic printing to standard output, and describe
 * gives a per-tag label for those messages.
 */
package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base for every element kind. An instance also serves as the parser, because parseElement and
 * createElement write the tag they see into this object's own tag field before building and
 * returning a different, new element.
 */
public abstract class TlvElement implements TlvNode{

    /**
     * The tag is held as a signed Java byte, so tags of 0x80 and above appear as negative numbers
     * in the switches below; for example 0xA0 is -96, while 0x30 is 48.
     */
    public byte tag;
    public int valueLength = 0;
    /**
     * Number of bytes taken by the tag and length octets; writeHeader sets it to the length octet
     * count plus one for the tag byte.
     */
    public int headerLength = 0;
    /**
     * writeHeader stores the value length here, and getTotalLength adds it to headerLength.
     */
    public int depth = 0;
    /**
     * Starts true. It is cleared when fewer value bytes were available than the length declared,
     * or when the tag has no matching element type.
     */
    public boolean complete = true;
    public static final String EMPTY_TEXT;
    /**
     * Static, so one setting applies to every element. Above 0, unknown tags are reported; above
     * 10, each parse and header write is printed with its sizes.
     */
    public static int debugLevel;

    static {
        EMPTY_TEXT = TextCipher.decodeKeyed("", (short)(PcgRandom.getSalt() ^ 0x67a7));
        debugLevel = 0;
    }


    /**
     * Changes the shared level for all elements at once, including ones already built.
     */
    public static void setDebugLevel(int level) { debugLevel = level; }
    /**
     * Entry point starting at depth 0. It returns the new element built for the first tag, or null
     * at end of stream, and leaves this object's tag set to the byte that was read.
     */
    public TlvElement parse(InputStream in) throws IOException{
        return parseElement(in, 0);
    };
    /**
     * Reads one element: the tag, the length, then up to length value bytes, and builds the
     * element through createElement. The depth argument goes to createElement, whose constructed
     * kinds add the header size to it before passing it on to their contents.
     */
    public TlvElement parseElement(InputStream in, int depth) throws IOException {
        TlvElement parsed = null;
        // available() is sampled before the tag and again after the length, so the difference is
        // the number of header bytes consumed. This relies on available() reporting the exact
        // remaining count, as a ByteArrayInputStream does. Example: reading the bytes 30 82 01 2C
        // lowers available by four, giving a headerLength of 4.
        int mark = in.available();
        tag = (byte)in.read();
        // read() returns -1 at end of stream, which casts to byte -1. A tag byte of 0xFF also
        // casts to -1, and in either case nothing more is read and null is returned.
        if (tag != -1) {
            int length = readLength(in);
            int m = in.available();
            int headerLength = mark-m;
            // The buffer is sized to the smaller of the declared length and what the stream still
            // reports available, so a large declared length allocates no more than the input
            // holds. The max call keeps a negative count from reaching the array size. Example: a
            // length of 10 with 6 bytes left gives a 6-byte buffer.
            byte[] bytes = new byte[Math.min(length, Math.max(m, 0))];
            int read = 0;
            // A zero length skips the read, leaving read at 0 and the buffer empty, so an empty
            // value still yields an element.
            if (length > 0) {
                read = in.read(bytes,0,bytes.length);
            }

            // A value of -1 means the stream ended before any value byte. That case builds no
            // element, and the method returns null.
            if (read > -1) {
                byte[] valueBytes = bytes;
                // create the element class that corresponds to the value read
                parsed = createElement(new ByteArrayInputStream(valueBytes), tag ,length, depth, (headerLength));
                // Continuing the example, 6 bytes read against a declared 10 marks the element
                // incomplete but still returns it, so callers must check complete.
                if (read != length) {
                    // if there is less data in the stream than expected, a data exception happened
                    parsed.complete = false;
                    if (debugLevel > 10) {
                        // At debug level above 10, prints the declared length and the count
                        // actually read.
                        System.out.println(StringDecoderJ.decodeOffset("", (short)(SeedSource.getSeedInt() ^ 15299)) + length + CryptoUtil.decodeXorStringC("", (short)(ScrambledRandom.getSeedInt() ^ 21068), (short)(ScrambledRandom.getSeedInt() ^ 9765)) + read);
                    }
                }
            } else {
                // Reached only when read returned -1; above level 10, the declared length and that
                // -1 are printed.
                if (debugLevel > 10) {
                    String message = StringDecoderJ.decodeTwoKeys("", (short)(XorKeyD.getKey() ^ 9209), (short)(XorKeyD.getKey() ^ 11243)) + length + CryptoUtil.decodeXorStringB("", (short)(PseudoRandom.getSeed() ^ -14717)) + read;
                    short key = (short)(SeedSource.getSeedInt() ^ 32234);
                    short step = (short)(SeedSource.getSeedInt() ^ 3181);
                    // decode the hidden text one code point at a time
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int c = reader.next();
                        CharTable table = CharTable.forChar(c);
                        codes[n] = table.charAt((n * step ^ key) + table.indexOf(c));
                        n++;
                    }
                    System.out.println(message + new String(codes, 0, n));
                }
            }
        }
        return parsed;
    }

    /**
     * Maps the tag to a concrete element built from the value stream, then records the tag, header
     * size and lengths on it. The cases use signed byte values: -128 to -126 are 0x80 to 0x82, -96
     * to -88 are 0xA0 to 0xA8, 48 is 0x30, and 64 to 71 are 0x40 to 0x47. tagclass also overwrites
     * this object's own tag.
     */
    public TlvElement createElement(InputStream valueStream, byte tagclass, int length, int depth, int headerLnegth) throws IOException {
        tag = tagclass;
        TlvElement parsed = null;
        switch (tag) {
            // These three tags build an element from the tag alone. The value stream is not passed
            // in, so its bytes are not read here.
            case -128:
            case -127:
            case -126: {
                parsed = new StatusCode4(tag);
                break;
            }
            // Constructed kinds receive depth plus this element's header size, so the value passed
            // down grows by each enclosing header. Example: depth 0 with a 2-byte header gives the
            // contents a depth of 2. 0xA4 is absent from this list and is handled separately
            // below.
            case -96:
            case -95:
            case -94:
            case -93:
            case -91:
            case -90:
            case -89:
            case -88: {
                parsed = new BindingNode(valueStream, length, depth + headerLnegth);
                break;
            }
            // 0xA4 is split out of the 0xA0 to 0xA8 range into ContainerBox, and still receives
            // depth plus the header size.
            case -92: {
                parsed = new ContainerBox(valueStream, length, depth + headerLnegth);
                break;
            }
            // Primitive kinds receive only the value stream and the length, with no depth.
            case 2: {
                parsed = new IntValue(valueStream, length);
                break;
            }
            // Four tags share one string element type: 0x04, 0x40, 0x44 and 0x45.
            case 4:
            case 64:
            case 68:
            case 69: {
                parsed = new StringValue(valueStream, length);
                break;
            }
            case 5: {
                parsed = new FixedValueType(valueStream, length);
                break;
            }
            case 6: {
                parsed = new Frame(valueStream, length);
                break;
            }
            // 0x30 is the third constructed kind that passes depth plus the header size on to its
            // contents.
            case 48: {
                parsed = new TypedReader(valueStream, length, depth + headerLnegth);
                break;
            }
            // 0x41, 0x42, 0x43 and 0x47 share one type, while 0x46 below gets Counter64Value.
            case 65:
            case 66:
            case 67:
            case 71: {
                parsed = new LongValue(valueStream, length);
                break;
            }
            case 70: {
                parsed = new Counter64Value(valueStream, length);
                break;
            }
            // Any other tag is still consumed as a FixedValueType so that parsing can go on, but
            // complete is cleared so callers can tell the tag was not matched. At debug level
            // above 0, a message ending with FileWriter2.describeTag of the tag is printed first.
            default: {
                if (debugLevel > 0) {
                    short key = (short)(XorKeyD.getKey() ^ 0x7f5);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int c = reader.next();
                        CharTable table = CharTable.forChar(c);
                        codes[n] = table.charAt(key + key + n + table.indexOf(c));
                        n++;
                    }
                    System.out.println(new String(codes, 0, n) + FileWriter2.describeTag(tag));
                }
                parsed = new FixedValueType(valueStream, length);
                parsed.complete = false;
            }
        }
        // These assignments run after every branch. parsed is non-null here because each branch,
        // including default, creates an element.
        parsed.tag = tag;
        parsed.valueLength = depth;
        parsed.headerLength = headerLnegth;
        parsed.depth = length;

        // Above level 10, prints the new element's header size, depth field, describe(), class
        // name, toString(), valueLength field and complete flag.
        if (debugLevel > 10) {
            short key = (short)(XorShiftRandom.getSeedInt() ^ 0x201b);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int c = reader.next();
                CharTable table = CharTable.forChar(c);
                codes[n] = table.charAt(table.indexOf(c) - (key + key + n));
                n++;
            }
            System.out.println(new String(codes, 0, n) + parsed.headerLength + ScanUtils.decodeShifted("", (short)(PseudoRandom.getSeed() ^ 0xffffd436), (short)(PseudoRandom.getSeed() ^ 0xffffeba3)) + parsed.depth);

            String typeText = TextCipher.decodeCipher("", (short)(PseudoRandom.getSeed() ^ 0xffff9509)) + FileWriter2.describeTag(tag);
            short key1 = (short)(MersenneTwister.nextInt() ^ 0x6565);
            short key2 = (short)(MersenneTwister.nextInt() ^ 0x46d4);
            int[] codes1 = new int["".length()];
            CodePointReader reader1 = new CodePointReader("");
            int n1 = 0;
            while (reader1.hasNext()) {
                int c = reader1.next();
                CharTable table = CharTable.forChar(c);
                codes1[n1] = table.charAt(key1 + n1 + table.indexOf(c) - key2);
                n1++;
            }
            String nameText = typeText + new String(codes1, 0, n1) + parsed.describe();
            short key3 = (short)(XorShiftRandom.getSeedInt() ^ 0x6e67);
            short key4 = (short)(XorShiftRandom.getSeedInt() ^ 0x19b2);
            int[] codes2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int n2 = 0;
            while (reader2.hasNext()) {
                int c = reader2.next();
                CharTable table = CharTable.forChar(c);
                int index = table.indexOf(c);
                short[] keys = KeyTable.KEYS;
                codes2[n2] = table.charAt(index - (keys[n2 % keys.length] ^ n2 * key4 + key3));
                n2++;
            }
            String classText = nameText + new String(codes2, 0, n2) + parsed.getClass().getName() + Mixer.decodeStringTable("", (short)(PseudoRandom.getSeed() ^ 0xffffb679)) + parsed.toString();
            short key5 = (short)(FieldKeyProvider.getSeedInt() ^ 0xffffc576);
            short key6 = (short)(FieldKeyProvider.getSeedInt() ^ 0xffff8bc7);
            int[] codes3 = new int["".length()];
            CodePointReader reader3 = new CodePointReader("");
            int n3 = 0;
            while (reader3.hasNext()) {
                int c = reader3.next();
                CharTable table = CharTable.forChar(c);
                codes3[n3] = table.charAt(table.indexOf(c) - (n3 * key6 ^ key5));
                n3++;
            }
            System.out.println(classText + new String(codes3, 0, n3) + parsed.valueLength + ScanUtils.decodeOffset("", (short)(XorKeyD.getKey() ^ 0x48b), (short)(XorKeyD.getKey() ^ 0x9d3)) + parsed.complete);

        }
        return parsed;
    }

    /**
     * Returns its argument unchanged in this base class.
     */
    public TlvElement unwrap(TlvElement nested) {
        return nested;
    }

    /**
     * The base implementation returns null, so callers must handle null from both getNext and
     * getChild.
     */
    public TlvElement getNext() { return null; };

    public TlvElement getChild() { return null; };

    /**
     * Writes the tag byte and the encoded length, and records headerLength and depth for later
     * getTotalLength calls; the value bytes are left to writeContent. A length up to 127 takes one
     * byte. Larger lengths get a count byte with the high bit set, followed by the length in
     * big-endian order. Example: 300 is 0x12C, lengthOctetCount gives 3, the bytes written are 82
     * 01 2C, and headerLength becomes 4.
     */
    public void writeHeader(OutputStream out, byte tag, int valueClength) throws IOException {
        this.tag = tag;
        out.write(this.tag);
        int lenghtBytes = lengthOctetCount(valueClength);
        headerLength = lenghtBytes + 1;
        depth = valueClength;
        // Above level 10, prints the tag's description, the header size and the value length
        // before the length bytes are written.
        if (debugLevel > 10) {
            short key = (short)(XorKeyD.getKey() ^ 0x3b80);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int c = reader.next();
                CharTable table = CharTable.forChar(c);
                codes[n] = table.charAt(key + key + key + n + table.indexOf(c));
                n++;
            }
            System.out.println(new String(codes, 0, n) + (FileWriter2.describeTag(this.tag))+( StringDecoderJ.decodeRotated("", (short)(FieldKeyProvider.getSeedInt() ^ 0xffffc72c)) +headerLength+ CryptoUtil.decodeXorStringA("", (short)(XorShiftRandom.getSeedInt() ^ 0x1cfe)) +depth));
        }

        // In long form one of the counted octets is the count byte itself. The count is therefore
        // reduced before it is written with 0x80 set, leaving the number of length bytes to
        // follow.
        if (lenghtBytes > 1) {
            lenghtBytes -= 1;
            out.write((byte)(lenghtBytes | 0x80));
        }
        // Emits the remaining bytes most significant first. With 2 bytes left for 300, the shifts
        // are 8 then 0, giving 01 then 2C. In short form this loop runs once and writes the length
        // itself.
        while (lenghtBytes != 0) {
            lenghtBytes--;
            out.write((byte)((valueClength >> (lenghtBytes<<3)) & 0x000000FF));
        }
    }

    /**
     * Subclasses write their value bytes here; writeHeader emits only the tag and the length.
     */
    public abstract void writeContent(OutputStream out, int valueLength) throws IOException, TlvException;

    /**
     * The base class adds no padding and returns 0.
     */
    public int getPadding() throws TlvException{
        return 0;
    }

    /**
     * Returns how many octets the length field needs: 1 in short form, otherwise the number of
     * significant bytes plus one for the count byte.
     */
    public int lengthOctetCount(int valueLength) {
        int count = 1;
        if (valueLength > 127) {
            // The mask starts at the top byte. Because it is negative, >>= shifts in ones, so each
            // step widens the mask by one byte instead of moving it. The loop stops at the first
            // mask that overlaps a set bit. Example: 300 tests FF000000, then FFFF0000, then
            // FFFFFF00, and stops with count 2; the increment makes 3. For 200 the loop ends with
            // count 1, which becomes 2.
            int padding = 0xFF000000;
            for (count = 4; (valueLength & padding) == 0; count--) {
                padding >>= 8;
            }
            count++;
        }
        return count;
    }

    /**
     * Decodes the length field that follows a tag, the inverse of the encoding in writeHeader.
     */
    public int readLength(InputStream in) throws IOException {
        int valueClength = 0;
        // The cast to byte makes both end of stream (-1) and any byte at or above 0x80 test true
        // for the high bit.
        int size = (byte)in.read();
        // Long form: the low seven bits give how many length octets follow. At end of stream, size
        // becomes 127.
        if ((size & 0x80) != 0) {
            size &= 0x7f;
            // Only counts below 4 are read. For 4 or more, including the 127 from end of stream,
            // the octets stay in the stream and 0 is returned. A count of 0 also returns 0 with
            // nothing read.
            if (size < 4) {
                byte[] b = new byte[size];
                int read = in.read(b, 0, size);
                // A short read of the length octets throws IOException instead of returning a
                // partial length.
                if (read != size) {
                    int key = (short)(PseudoRandom.getSeed() ^ 0xffffdd53);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int c = reader.next();
                        CharTable table = CharTable.forChar(c);
                        codes[n] = table.charAt(table.indexOf(c) - (key ^ n));
                        n++;
                    }
                    throw new IOException(new String(codes, 0, n));
                }
                // readUnsignedByte keeps each octet in the range 0 to 255, so a byte such as 0x82
                // does not sign-extend into the sum. Example: the bytes 01 2C accumulate to 0x01,
                // then 0x012C, which is 300.
                DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(b));
                for (int i = 0; i < size; i++) {
                    valueClength = (valueClength << 8) + dataStream.readUnsignedByte();
                }
            }
        } else {
            // Short form: the byte itself is the length, from 0 to 127.
            valueClength = size & 0x7f;
        }
        return valueClength;
    }

    /**
     * Adds the depth field to the header size; after writeHeader for a 300-byte value with a
     * 4-byte header, the total is 304.
     */
    public int getTotalLength() { return depth + headerLength; }
    public int getDepth() { return depth; }
    public byte getTag() { return tag; }
    /**
     * Each subclass must supply toString; its result is included in the debug output of
     * createElement.
     */
    @Override
    public abstract String toString();
    /**
     * Returns a text label for the current tag, used in debug output. It has labels for some tags,
     * such as 0, 16, 31 and -64, that createElement sends to its default branch.
     */
    public String describe() {
        String out;
        switch (tag) {
            case -128: {
                out = Mixer.decodeStringSum("", (short)(MersenneTwister.nextInt() ^ 0x21e8));
                break;
            }
            case -127: {
                out = ScanUtils.decodeShifted("", (short)(XorShiftRandom.getSeedInt() ^ 0x6341), (short)(XorShiftRandom.getSeedInt() ^ 0x4e55));
                break;
            }
            case -126: {
                out = TextCipher.decodeCipher("", (short)(ScrambledRandom.getSeedInt() ^ 0x457c));
                break;
            }
            case -96: {
                out = TextCipher.decodeMixed("", (short)(PcgRandom.getSalt() ^ 0x53aa), (short)(PcgRandom.getSalt() ^ 0x36f7));
                break;
            }
            case -95: {
                short key = (short)(XorKeyD.getKey() ^ 0x6773);
                short step = (short)(XorKeyD.getKey() ^ 0x5347);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    int index = table.indexOf(c);
                    short[] keys = KeyTable.KEYS;
                    codes[n] = table.charAt(index - (keys[n % keys.length] ^ n * step + key));
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case -94: {
                out = StringDecoderJ.decodeOffset("", (short)(XorKeyD.getKey() ^ 0x6dc7));
                break;
            }
            case -93: {
                short key = (short)(MersenneTwister.nextInt() ^ 0x4a4);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    int index = table.indexOf(c);
                    short[] keys = KeyTable.KEYS;
                    codes[n] = table.charAt((keys[n % keys.length] ^ key + key + n) + index);
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case -92: {
                short key = (short)(XorKeyD.getKey() ^ 0x1ad2);
                short step = (short)(XorKeyD.getKey() ^ 0x16bd);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    int index = table.indexOf(c);
                    short[] keys = KeyTable.KEYS;
                    codes[n] = table.charAt((keys[n % keys.length] ^ key + key + n * step) + index);
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case -91: {
                out = Mixer.decodeStringTwoKeys("", (short)(XorKeyD.getKey() ^ 0x55f4), (short)(XorKeyD.getKey() ^ 0x5f95));
                break;
            }
            case -90: {
                short key = (short)(XorKeyD.getKey() ^ 0x2f31);
                short step = (short)(XorKeyD.getKey() ^ 0x2bc5);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    codes[n] = table.charAt(table.indexOf(c) - (key + n) + step);
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case -89: {
                short key = (short)(PseudoRandom.getSeed() ^ 0xffff92b1);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    codes[n] = table.charAt((key ^ n) + table.indexOf(c));
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case -88: {
                short key = (short)(FieldKeyProvider.getSeedInt() ^ 0xffff8955);
                short step = (short)(FieldKeyProvider.getSeedInt() ^ 0xffffc486);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    codes[n] = table.charAt(key + n + table.indexOf(c) + step);
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case -64: {
                out = Mixer.decodeStringTwoKeys("", (short)(MersenneTwister.nextInt() ^ 0x451c), (short)(MersenneTwister.nextInt() ^ 0x6e4c));
                break;
            }
            case 0: {
                short key = (short)(FieldKeyProvider.getSeedInt() ^ 0xffffe61a);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    int index = table.indexOf(c);
                    short[] keys = KeyTable.KEYS;
                    codes[n] = table.charAt((keys[n % keys.length] ^ key + key + n) + index);
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case 1: {
                out = StringDecoderJ.decodeRotated("", (short)(FieldKeyProvider.getSeedInt() ^ 0xffffba36));
                break;
            }
            case 2: {
                short key = (short)(FieldKeyProvider.getSeedInt() ^ 0xffffa440);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    codes[n] = table.charAt(key + n + table.indexOf(c));
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case 3: {
                short key = (short)(FieldKeyProvider.getSeedInt() ^ 0xffffeaa6);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    codes[n] = table.charAt(key + key + n + table.indexOf(c));
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case 4: {
                short key = (short)(XorShiftRandom.getSeedInt() ^ 0x2440);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    codes[n] = table.charAt(table.indexOf(c) - (key + key + n));
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case 5: {
                short key = (short)(ScrambledRandom.getSeedInt() ^ 0x614c);
                short step = (short)(ScrambledRandom.getSeedInt() ^ 0x1997);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    codes[n] = table.charAt(table.indexOf(c) - (key + n) - step);
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case 6: {
                short key = (short)(FieldKeyProvider.getSeedInt() ^ 0xffffc3f2);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    codes[n] = table.charAt(table.indexOf(c) - (key + n));
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case 16: {
                out = TextCipher.decodeMixed("", (short)(SeedSource.getSeedInt() ^ 0x4e7c), (short)(SeedSource.getSeedInt() ^ 0x7755));
                break;
            }
            case 17: {
                short key = (short)(PcgRandom.getSalt() ^ 0x2ad2);
                short step = (short)(PcgRandom.getSalt() ^ 0x112d);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    int index = table.indexOf(c);
                    short[] keys = KeyTable.KEYS;
                    codes[n] = table.charAt(index - (keys[n % keys.length] ^ n * step + key));
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case 31: {
                out = StringDecoderJ.decodeOffset("", (short)(XorKeyD.getKey() ^ 0x46a));
                break;
            }
            case 32: {
                out = ScanUtils.decodeOffset("", (short)(PcgRandom.getSalt() ^ 0x3dbf), (short)(PcgRandom.getSalt() ^ 0x6818));
                break;
            }
            case 48: {
                out = Mixer.decodeStringKey("", (short)(FieldKeyProvider.getSeedInt() ^ 0xffffbf10));
                break;
            }
            case 64: {
                out = CryptoUtil.decodeXorStringC("", (short)(PcgRandom.getSalt() ^ 0x4fa7), (short)(PcgRandom.getSalt() ^ 0x5c79));
                break;
            }
            case 65: {
                out = StringDecoderJ.decodeTwoKeys("", (short)(PcgRandom.getSalt() ^ 0x44a1), (short)(PcgRandom.getSalt() ^ 0x57a1));
                break;
            }
            case 66: {
                short key = (short)(MersenneTwister.nextInt() ^ 0x3e1f);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    codes[n] = table.charAt((key ^ n) + table.indexOf(c));
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case 67: {
                short key = (short)(SeedSource.getSeedInt() ^ 0x4ab5);
                short step = (short)(SeedSource.getSeedInt() ^ 0x3d16);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    codes[n] = table.charAt((n * step ^ key) + table.indexOf(c));
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case 68: {
                short key = (short)(XorKeyD.getKey() ^ 0x5b7);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    codes[n] = table.charAt(table.indexOf(c) - (key ^ n));
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case 69: {
                out = StringDecoderJ.decodeXor("", (short)(XorKeyD.getKey() ^ 0x6882));
                break;
            }
            case 70: {
                short key = (short)(PseudoRandom.getSeed() ^ 0xffffc6db);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    int index = table.indexOf(c);
                    short[] keys = KeyTable.KEYS;
                    codes[n] = table.charAt(index - (keys[n % keys.length] ^ key + n));
                    n++;
                }
                out = new String(codes, 0, n);
                break;
            }
            case 71: {
                out = CryptoUtil.decodeXorStringA("", (short)(XorKeyD.getKey() ^ 0x19be));
                break;
            }
            // Tags not listed get a fixed prefix followed by FileWriter2.describeTag of the tag.
            default: {
                StringBuffer buffer = new StringBuffer();
                short key = (short)(XorShiftRandom.getSeedInt() ^ 0x439f);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharTable table = CharTable.forChar(c);
                    codes[n] = table.charAt(key + key + key + n + table.indexOf(c));
                    n++;
                }
                buffer.append(new String(codes, 0, n));
                out = buffer.append(FileWriter2.describeTag(tag)).toString();
                break;
            }
        }

        // out is assigned on every branch, including default, so a string is always returned.
        return out;
    }

}
