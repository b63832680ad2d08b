/*
 * Reads big-endian bit fields of 1 to 32 bits from a byte array, most significant bit first. The
 * byte index and the bit offset inside that byte form one cursor that each readBits call moves
 * forward, and remainingBits counts the bits past that cursor.
 */
package app.scanner;

public final class BitReader
{

    public BitReader(byte bytes[])
    {
        data = bytes;
    }

    public int readBits(int numBits)
    {
        // Sizes outside 1 to 32 are rejected before the cursor moves, since an int result holds at
        // most 32 bits.
        if(numBits < 1 || numBits > 32)
            throw new IllegalArgumentException();
        int result = 0;
        if(bitPos > 0)
        {
            int bitsLeft = 8 - bitPos;
            int toRead;
            if(numBits < bitsLeft)
                toRead = numBits;
            else
                toRead = bitsLeft;
            int bitsToNotRead = bitsLeft - toRead;
            // Selects the toRead bits just after the current offset: with bitPos 3 and numBits 2,
            // bitsLeft is 5, bitsToNotRead is 3 and the mask is 255>>6<<3 = 0x18.
            int bits = 255 >> 8 - toRead << bitsToNotRead & data[bytePos];
            result = bits >> bitsToNotRead;
            numBits -= toRead;
            bitPos = bitPos + toRead;
            if(bitPos == 8)
            {
                bitPos = 0;
                bytePos = bytePos + 1;
            }
        }
        if(numBits > 0)
        {
            // Whole bytes are shifted in 8 bits at a time, and & 0xff stops negative bytes from
            // sign-extending into the result.
            for(; numBits >= 8; numBits -= 8)
            {
                result = result << 8 | data[bytePos] & 0xff;
                bytePos = bytePos + 1;
            }

            // The remaining bits come from the top of the next byte, and bitPos is left at numBits
            // so that the next call starts in the partial-byte branch.
            if(numBits > 0)
            {
                int bitsToNotRead = 8 - numBits;
                int mask = 255 >> bitsToNotRead << bitsToNotRead;
                result = result << numBits | (data[bytePos] & mask) >> bitsToNotRead;
                bitPos = bitPos + numBits;
            }
        }
        return result;
    }

    public int remainingBits()
    {
        // Counts from the cursor to the end of the array, so a reader that has read 3 bits of a
        // 2-byte array reports 13.
        return (data.length - bytePos) * 8 - bitPos;
    }

    public final byte data[];
    /**
     * Offset inside data[bytePos], 0 to 7, counted from the most significant bit.
     */
    public int bitPos;
    public int bytePos;
}
