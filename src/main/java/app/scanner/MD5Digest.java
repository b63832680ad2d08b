/*
 * Computes MD5 digests on top of BlockDigest: the base class feeds input in four-byte units to
 * processBlock, which packs them little-endian into the 16-word block and runs transform when it
 * is full. writeLength stores the message bit length in the last two words, and doFinal calls
 * finish, writes the four state words little-endian into 16 output bytes, then resets. The state
 * words A to D and the word buffer are the only mutable state, shared by all these methods and
 * copied by the copy constructor.
 */
package app.scanner;

/**
 * implementation of MD5 as standard
 */
public class MD5Digest
    extends BlockDigest
{
    public static final int  DIGEST_LENGTH  = 16;
    
    /**
     * The four 32-bit chaining values; reset loads the initial constants and each transform adds
     * its round result into them.
     */
    public int    stateA, stateB, stateC, stateD;

    /**
     * Holds the current 64-byte block as 16 little-endian ints; wordOffset is the next free slot,
     * from 0 to 15 between calls.
     */
    public int[]  words = new int[16];
    public int    wordOffset;

    /**
     * Per-step left-rotation amounts, four for each of the four rounds; all lie in 4 to 23, which
     * rotateLeft needs.
     */
    static public final int S11 = 7;
    static public final int S12 = 12;
    static public final int S13 = 17;
    static public final int S14 = 22;
    static public final int S21 = 5;
    static public final int S22 = 9;
    static public final int S23 = 14;
    static public final int S24 = 20;
    static public final int S31 = 4;
    static public final int S32 = 11;
    static public final int S33 = 16;
    static public final int S34 = 23;
    static public final int S41 = 6;
    static public final int S42 = 10;
    static public final int S43 = 15;
    static public final int S44 = 21;

    /**
     * Standard constructor
     */
    public MD5Digest()
    {
        reset();
    }

    /**
     * Copy constructor.  This will copy the state of the provided
     * message digest.
     */
    public MD5Digest(MD5Digest t)
    {
        super(t);

        stateA = t.stateA;
        stateB = t.stateB;
        stateC = t.stateC;
        stateD = t.stateD;

        // The array is copied rather than shared, so the two digests can be updated independently
        // afterwards.
        System.arraycopy(t.words, 0, words, 0, t.words.length);
        wordOffset = t.wordOffset;
    }

    @Override
    public String getAlgorithmName()
    {
        // The name is rebuilt at each call from a string shifted by the cycling masks and a
        // per-index key, without caching.
        short key = (short)(0x2ee5 ^ RandomSource2.getSeedValue());
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext())
        {
            int cp = it.next();
            CharCodec codec = CharCodec.forCodePoint(cp);
            int value = codec.toValue(cp);
            short[] masks = KeyTable.MASKS;
            chars[n] = codec.fromValue(value - (masks[n % masks.length] ^ key + n));
            n++;
        }
        return new String(chars, 0, n);
    }

    @Override
    public int getDigestSize()
    {
        return DIGEST_LENGTH;
    }

    /**
     * Expects at least four bytes from inOff; for example bytes 01 02 03 04 become the int
     * 0x04030201 with the first byte in the low bits.
     */
    @Override
    public void processBlock(byte [] in, int inOff)
    {
        //
        // convert four input bytes into the next int of the block.
        //
		words[wordOffset++] = ((in[inOff] & 0xff))
				| ((in[inOff + 1] & 0xff)) << 8
				| ((in[inOff + 2] & 0xff)) << 16
				| ((in[inOff + 3] & 0xff)) << 24;

        //
        // if we have done 16 words (64 bytes), then process the block.
        //
        if (wordOffset == 16)
        {
            transform();
        }
    }

    @Override
    public void writeLength(long bitLength)
    {
        //
        // if we are "filling", then process a block
        //
        if (wordOffset > 14)
        {
            transform();
        }

        // Low 32 bits go into word 14 and high bits into word 15, matching the little-endian word
        // order used for data.
        words[14] = (int)((bitLength) & 0xffffffff);
        words[15] = (int)(bitLength >>> 32);
    }

	/**
	 * Writes n low byte first; for 0x04030201 the bytes at off through off+3 are 01, 02, 03, 04.
	 */
	private void writeIntLE(int n, byte[] dest, int off) {
		dest[off] = (byte) n;
		dest[off+1] = (byte) (n >>> 8);
		dest[off+2] = (byte) (n >>> 16);
		dest[off+3] = (byte) (n >>> 24);
	}

    @Override
    public int doFinal(byte[] out, int outOff)
    {
        // finish in the base class runs before any output is read, so the state words hold the
        // final values; out needs 16 bytes free from outOff.
        finish();
        
		writeIntLE(stateA, out, outOff);
		writeIntLE(stateB, out, outOff+4);
		writeIntLE(stateC, out, outOff+8);
		writeIntLE(stateD, out, outOff+12);
        
        // Resetting after output lets the same object start a new message without an explicit
        // reset call.
        reset();
        
        return DIGEST_LENGTH;
    }

    /**
     * reset the digest back to the original state.
     */
    @Override
    public void reset()
    {
        super.reset();

        stateA = 0x67452301;
        stateB = 0xefcdab89;
        stateC = 0x98badcfe;
        stateD = 0x10325476;

        wordOffset = 0;

        for (int i = 0; i != words.length; i++)
        {
            words[i] = 0;
        }
    }

    /*
     * rotate int x left n bits.
     */
    private int rotateLeft(
        int     x,
        int     n)
    {
        // Valid for n from 1 to 31; for example rotateLeft(0x80000001, 1) gives 0x00000003 as the
        // top bit wraps to bit 0.
        return (x << n) | (x >>> (32 - n));
    }

    /*
     * F, G, H and K are the basic MD5 functions.
     */
    private int F(
        int    u,
        int    v,
        int    w)
    {
        // Bitwise select: each result bit comes from v where u has a 1 and from w where u has a 0.
        return (u & v) | (~u & w);
    }

    private int G(
        int    u,
        int    v,
        int    w)
    {
        // Also a bitwise select, but keyed on w: bits of u where w is 1, bits of v where w is 0.
        return (u & w) | (v & ~w);
    }

    private int H(
        int    u,
        int    v,
        int    w)
    {
        // Result bit is 1 where an odd number of the three inputs have a 1.
        return u ^ v ^ w;
    }

    private int K(
        int    u,
        int    v,
        int    w)
    {
        // ORs u with the complement of w before XOR with v, so it is not symmetric in its
        // arguments.
        return v ^ (u | ~w);
    }

    @Override
    public void transform()
    {
    	// Works on local copies so every step of the 64 uses the values from the step before; the
    	// state words change only once at the end.
    	int a = stateA;
    	int b = stateB;
    	int c = stateC;
    	int d = stateD;
    	
        //
        // Round 1 - F cycle, 16 times.
        //
        a = rotateLeft( a + F( b, c, d ) + words[0] - 0x28955b88, S11 ) + b;
        d = rotateLeft( d + F( a, b, c ) + words[1] - 0x173848aa, S12 ) + a; 
        c = rotateLeft( c + F( d, a, b ) + words[2] + 0x242070db, S13 ) + d;
        b = rotateLeft( b + F( c, d, a ) + words[3] - 0x3e423112, S14 ) + c;
        a = rotateLeft( a + F( b, c, d ) + words[4] - 0x0a83f051, S11 ) + b;
        d = rotateLeft( d + F( a, b, c ) + words[5] + 0x4787c62a, S12 ) + a;
        c = rotateLeft( c + F( d, a, b ) + words[6] - 0x57cfb9ed, S13 ) + d;
        b = rotateLeft( b + F( c, d, a ) + words[7] - 0x02b96aff, S14 ) + c;
        a = rotateLeft( a + F( b, c, d ) + words[8] + 0x698098d8, S11 ) + b;
        d = rotateLeft( d + F( a, b, c ) + words[9] - 0x74bb0851, S12 ) + a;
        c = rotateLeft( c + F( d, a, b ) + words[10] - 0x0000a44f, S13 ) + d;
        b = rotateLeft( b + F( c, d, a ) + words[11] - 0x76a32842, S14 ) + c; 
        a = rotateLeft( a + F( b, c, d ) + words[12] + 0x6b901122, S11 ) + b; 
        d = rotateLeft( d + F( a, b, c ) + words[13] - 0x02678e6d, S12 ) + a; 
        c = rotateLeft( c + F( d, a, b ) + words[14] - 0x5986bc72, S13 ) + d; 
        b = rotateLeft( b + F( c, d, a ) + words[15] + 0x49b40821, S14 ) + c; 
        //
        // Round 2 - G cycle, 16 times.
        //
        a = rotateLeft( a + G( b, c, d ) + words[1] - 0x09e1da9e, S21 ) + b;
        d = rotateLeft( d + G( a, b, c ) + words[6] - 0x3fbf4cc0, S22 ) + a;
        c = rotateLeft( c + G( d, a, b ) + words[11] + 0x265e5a51, S23 ) + d;
        b = rotateLeft( b + G( c, d, a ) + words[0] - 0x16493856, S24 ) + c;
        a = rotateLeft( a + G( b, c, d ) + words[5] - 0x29d0efa3, S21 ) + b;
        d = rotateLeft( d + G( a, b, c ) + words[10] + 0x02441453, S22 ) + a;
        c = rotateLeft( c + G( d, a, b ) + words[15] - 0x275e197f, S23 ) + d;
        b = rotateLeft( b + G( c, d, a ) + words[4] - 0x182c0438, S24 ) + c;
        a = rotateLeft( a + G( b, c, d ) + words[9] + 0x21e1cde6, S21 ) + b;
        d = rotateLeft( d + G( a, b, c ) + words[14] - 0x3cc8f82a, S22 ) + a;
        c = rotateLeft( c + G( d, a, b ) + words[3] - 0x0b2af279, S23 ) + d;
        b = rotateLeft( b + G( c, d, a ) + words[8] + 0x455a14ed, S24 ) + c; 
        a = rotateLeft( a + G( b, c, d ) + words[13] - 0x561c16fb, S21 ) + b; 
        d = rotateLeft( d + G( a, b, c ) + words[2] - 0x03105c08, S22 ) + a; 
        c = rotateLeft( c + G( d, a, b ) + words[7] + 0x676f02d9, S23 ) + d; 
        b = rotateLeft( b + G( c, d, a ) + words[12] - 0x72d5b376, S24 ) + c; 

        //
        // Round 3 - H cycle, 16 times.
        //
        a = rotateLeft( a + H( b, c, d ) + words[5] - 0x0005c6be, S31 ) + b;
        d = rotateLeft( d + H( a, b, c ) + words[8] - 0x788e097f, S32 ) + a;
        c = rotateLeft( c + H( d, a, b ) + words[11] + 0x6d9d6122, S33 ) + d;
        b = rotateLeft( b + H( c, d, a ) + words[14] - 0x021ac7f4, S34 ) + c;
        a = rotateLeft( a + H( b, c, d ) + words[1] - 0x5b4115bc, S31 ) + b;
        d = rotateLeft( d + H( a, b, c ) + words[4] + 0x4bdecfa9, S32 ) + a;
        c = rotateLeft( c + H( d, a, b ) + words[7] - 0x0944b4a0, S33 ) + d;
        b = rotateLeft( b + H( c, d, a ) + words[10] - 0x41404390, S34 ) + c;
        a = rotateLeft( a + H( b, c, d ) + words[13] + 0x289b7ec6, S31 ) + b;
        d = rotateLeft( d + H( a, b, c ) + words[0] - 0x155ed806, S32 ) + a;
        c = rotateLeft( c + H( d, a, b ) + words[3] - 0x2b10cf7b, S33 ) + d;
        b = rotateLeft( b + H( c, d, a ) + words[6] + 0x04881d05, S34 ) + c;
        a = rotateLeft( a + H( b, c, d ) + words[9] - 0x262b2fc7, S31 ) + b; 
        d = rotateLeft( d + H( a, b, c ) + words[12] - 0x1924661b, S32 ) + a; 
        c = rotateLeft( c + H( d, a, b ) + words[15] + 0x1fa27cf8, S33 ) + d; 
        b = rotateLeft( b + H( c, d, a ) + words[2] - 0x3b53a99b, S34 ) + c;

        //
        // Round 4 - K cycle, 16 times.
        //
        a = rotateLeft( a + K( b, c, d ) + words[0] - 0x0bd6ddbc, S41 ) + b;
        d = rotateLeft( d + K( a, b, c ) + words[7] + 0x432aff97, S42 ) + a;
        c = rotateLeft( c + K( d, a, b ) + words[14] - 0x546bdc59, S43 ) + d;
        b = rotateLeft( b + K( c, d, a ) + words[5] - 0x036c5fc7, S44 ) + c;
        a = rotateLeft( a + K( b, c, d ) + words[12] + 0x655b59c3, S41 ) + b;
        d = rotateLeft( d + K( a, b, c ) + words[3] - 0x70f3336e, S42 ) + a;
        c = rotateLeft( c + K( d, a, b ) + words[10] - 0x00100b83, S43 ) + d; 
        b = rotateLeft( b + K( c, d, a ) + words[1] - 0x7a7ba22f, S44 ) + c; 
        a = rotateLeft( a + K( b, c, d ) + words[8] + 0x6fa87e4f, S41 ) + b; 
        d = rotateLeft( d + K( a, b, c ) + words[15] - 0x01d31920, S42 ) + a; 
        c = rotateLeft( c + K( d, a, b ) + words[6] - 0x5cfebcec, S43 ) + d; 
        b = rotateLeft( b + K( c, d, a ) + words[13] + 0x4e0811a1, S44 ) + c; 
        a = rotateLeft( a + K( b, c, d ) + words[4] - 0x08ac817e, S41 ) + b; 
        d = rotateLeft( d + K( a, b, c ) + words[11] - 0x42c50dcb, S42 ) + a; 
        c = rotateLeft( c + K( d, a, b ) + words[2] + 0x2ad7d2bb, S43 ) + d; 
        b = rotateLeft( b + K( c, d, a ) + words[9] - 0x14792c6f, S44 ) + c; 

        // Adding the round output back into the previous state, rather than replacing it, chains
        // each block to all earlier blocks.
        stateA += a;
        stateB += b;
        stateC += c;
        stateD += d;

        //
        // reset the offset and clean out the word buffer.
        //
        wordOffset = 0;
        for (int i = 0; i != words.length; i++)
        {
            words[i] = 0;
        }
    }
}
