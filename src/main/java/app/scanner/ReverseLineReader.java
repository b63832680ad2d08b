/*
 * Reads a file's lines from last to first, one fixed-size chunk at a time. Each instance holds one
 * chunk plus the carry bytes left over from the chunk after it. scanLine hands out lines from the
 * end of the buffer backward until the buffer is used up. loadPrevious then builds the instance
 * for the chunk before, passing along the bytes that did not start with a delimiter. Chunk
 * positions count from 1, and in the chunk at position 1 those leftover bytes become the topmost
 * line.
 */
package app.scanner;

import java.io.IOException;

public class ReverseLineReader
{
    public final byte[]           buffer;
    /**
     * 1-based chunk index; the chunk starts at byte (position - 1) times the chunk size.
     */
    public final long             position;
    /**
     * Index of the last byte not yet handed out, or -1 once the buffer is used up.
     */
    public int                    offset;
    /**
     * Leading bytes of this buffer with no delimiter before them, saved so the previous chunk's
     * reader can append them.
     */
    public byte[]                 carry;
    public final LineReader2          reader;

    public static String readLine(ReverseLineReader instance)
            throws IOException {
        return instance.scanLine();
    }

    public static ReverseLineReader openPrevious(ReverseLineReader instance)
            throws IOException {
        return instance.loadPrevious();
    }

    public ReverseLineReader(LineReader2 reader, long startFrom, int length, byte[] carry) throws IOException
    {
        this.reader = reader;
        this.position = startFrom;

        final int carryLength = carry != null ? carry.length : 0;
        // The carry goes after the chunk because it came from later in the file. For example, with
        // chunk size 4, startFrom 3 and a 2-byte carry, file bytes 8 to 11 fill indices 0 to 3 and
        // the carry fills indices 4 and 5.
        final int bufferLength = length + carryLength;

        this.buffer = new byte[bufferLength];

        final long pos = (startFrom - 1) *
                         LineReader2.getChunkSize(reader);

        if (startFrom > 0)
        {
            LineReader2.getFile(reader).seek(pos);

            final int bytesRead = LineReader2.getFile(reader)
                                         .read(buffer, 0,
                                             length);

            // A read shorter than requested fails construction instead of leaving zero bytes in
            // the buffer.
            if (bytesRead != length)
            {
                short key = (short)(PcgRandom.getSalt() ^ 0x556E);
                int[] chars = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int charCount = 0;
                while (iterator.hasNext())
                {
                    int codePoint = iterator.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    chars[charCount] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + charCount));
                    charCount++;
                }
                throw new IllegalStateException(new String(chars, 0, charCount));
            }
        }

        if (carry != null)
        {
            System.arraycopy(carry, 0, buffer, length, carry.length);
        }

        this.offset = buffer.length - 1;
        this.carry = null;
    }

    private ReverseLineReader loadPrevious() throws IOException
    {
        // Moving to the previous chunk is allowed only after scanLine has used up this buffer;
        // otherwise the unread offset goes into the exception.
        if (offset > -1)
        {
            // The current part still holds unread bytes
            short key = (short)(XorKeyD.getKey() ^ 0x6A37);
            short step = (short)(XorKeyD.getKey() ^ 0x4927);
            int[] chars = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int charCount = 0;
            while (iterator.hasNext())
            {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] keys = KeyTable.KEYS;
                chars[charCount] = mapper.fromIndex(index - (keys[charCount % keys.length] ^ charCount * step + key));
                charCount++;
            }
            throw new IllegalStateException(new StringBuilder().append(new String(chars, 0, charCount)).append(offset).toString());
        }

        ReverseLineReader nextReader = null;

        // Position 1 has nothing before it, so null is returned there. Carry still present at that
        // point means scanLine did not consume it, and that is reported as an error.
        if (position > 1)
        {
            nextReader = new ReverseLineReader(reader,
                    position - 1, LineReader2.getChunkSize(reader),
                    carry);
        }
        else if (carry != null)
        {
            throw new IllegalStateException(
                    DataWrapper.decodePositional("",(short)(SeedProvider.getSeed()^0x373C))
                            + new String(carry,
                            LineReader2.getCharset(reader)));
        }

        return nextReader;
    }

    private String scanLine()
            throws IOException
    {
        boolean isFirstLine = (position == 1);
        String result = null;
        int readEnd = offset;

        while (readEnd > -1)
        {
            // Outside the first chunk, once fewer bytes remain than the longest delimiter, a
            // delimiter could straddle the chunk boundary. The rest therefore becomes carry, and
            // null is returned so the caller loads the previous chunk.
            if (!isFirstLine && (readEnd < LineReader2.getLongestBreakLength(reader)))
            {
                saveCarry();

                break;
            }

            // Nonzero when a delimiter ends exactly at readEnd; the line is then the bytes after
            // it, up to offset.
            final int delimiterByteCount = findDelimiter(buffer, readEnd);

            if (delimiterByteCount > 0)
            {
                final int start = readEnd + 1;
                final int length = (offset - start) + 1;

                if (length >= 0)
                {
                    final byte[] bytes = new byte[length];

                    System.arraycopy(buffer, start, bytes, 0, length);

                    result = new String(bytes,
                            LineReader2.getCharset(reader));

                    // Skips past the delimiter so the next call starts at the end of the line
                    // before it.
                    offset = readEnd - delimiterByteCount;

                    break;
                }
                else
                {
                    int key = (short)(XorKeyD.getKey() ^ 0x72FA);
                    short shift = (short)(XorKeyD.getKey() ^ 0x2B45);
                    int[] chars = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int charCount = 0;
                    while (iterator.hasNext())
                    {
                        int codePoint = iterator.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        chars[charCount] = mapper.fromIndex(key + charCount + mapper.toIndex(codePoint) - shift);
                        charCount++;
                    }
                    throw new IllegalStateException(new StringBuilder().append(new String(chars, 0, charCount)).append(length).toString());
                }
            }

            readEnd -= LineReader2.getCharStep(reader);

            if (readEnd < 0)
            {
                saveCarry();

                break;
            }
        }

        // In the first chunk, the remaining bytes have no delimiter before them, so they are the
        // file's first line. Clearing carry lets loadPrevious return null afterwards.
        if (isFirstLine && (carry != null))
        {
            result = new String(carry,
                    LineReader2.getCharset(reader));
            carry = null;
        }

        return result;
    }

    private void saveCarry()
    {
        // Copies buffer[0..offset]; an empty remainder leaves carry null.
        final int length = offset + 1;

        if (length > 0)
        {
            carry = new byte[length];

            System.arraycopy(buffer, 0, carry, 0, length);
        }
        else
        {
            carry = null;
        }

        offset = -1;
    }

    /**
     * Returns the length of the first entry in getLineBreaks whose bytes end exactly at readEnd,
     * or 0 if none does. Array order decides the match: with CR LF listed before LF, a CR LF
     * ending at readEnd gives 2. The index check before each byte comparison stops a match from
     * reading before the buffer start.
     */
    private int findDelimiter(byte[] data, int readEnd)
    {
        int result = 0;
        final byte[][] breaks = LineReader2.getLineBreaks(reader);

        for (int i = 0; i < breaks.length; i++)
        {
            final byte[] toCheck = breaks[i];
            boolean matchesAll = true;

            for (int j = toCheck.length - 1; j >= 0; j--)
            {
                matchesAll &= (((readEnd + j) -
                                (toCheck.length - 1) >= 0) &&
                               (data[(readEnd + j) -
                                     (toCheck.length - 1)] ==
                                toCheck[j]));
            }

            if (matchesAll)
            {
                result = toCheck.length;

                break;
            }
        }

        return result;
    }
}
