/*
 * Computes a SHA-1 hash. processBlock stores one big-endian 32-bit word at a time in schedule, and
 * once 16 words are in, transform expands them to 80, runs four 20-step rounds and adds the result
 * into the five state words. writeLength puts the 64-bit message length in words 14 and 15.
 * doFinal calls the inherited finish, writes the state as 20 big-endian bytes and resets, so the
 * object can be reused for a new message.
 */
package app.scanner;

public class Sha1Digest
    extends BlockDigest
{
    /**
     * Output size in bytes: five 32-bit state words.
     */
    public static final int DIGEST_LENGTH = 20;

    /*
     * round constants
     */
    public static final int ROUND1_K = 0x5a827999;
    /**
     * Constants for steps 20–39, 40–59 and 60–79 follow; each is added at every step of its round.
     */
    public static final int ROUND2_K = 0x6ed9eba1;
    public static final int ROUND3_K = 0x8f1bbcdc;
    public static final int ROUND4_K = 0xca62c1d6;

    /*
     * internal data
     */
    public int stateA;
    public int stateB;
    public int stateC;
    public int stateD;
    public int stateE;
    /**
     * Message schedule: slots 0–15 hold input words, and transform fills 16–79.
     */
    public int[]  schedule = new int[80];
    /**
     * Number of words already stored for the current block; between calls it stays from 0 to 15.
     */
    public int wordCount;

    public Sha1Digest()
    {
        reset();
    }

    /**
     * Copy constructor.  This will copy the state of the provided
     * message digest.
     */
    public Sha1Digest(Sha1Digest t)
    {
        super(t);

        stateA   = t.stateA;
        stateB   = t.stateB;
        stateC   = t.stateC;
        stateD   = t.stateD;
        stateE   = t.stateE;
        // The whole schedule is copied, so later updates to either digest don't affect the other.
        System.arraycopy(t.schedule, 0, schedule, 0, t.schedule.length);
        wordCount   = t.wordCount;
    }

    @Override
    public String getAlgorithmName()
    {
        // The name is built by shifting each code point of a literal down by (s + i) + s1, with
        // both salts taken from PseudoRandom.
        short s = (short) (PseudoRandom.getSeedInt() ^ 0x15ef);
        short s1 = (short) (PseudoRandom.getSeedInt() ^ 0x1b2a);
        int[] is = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            is[i] = codec.fromValue(codec.toValue(codePoint) - (s + i) - s1);
            i++;
        }
        return new String(is, 0, i);
    }

    @Override
    public int getDigestSize()
    {
        return DIGEST_LENGTH;
    }

    @Override
    public void processBlock(byte[] in, int inOff)
    {
        // read one big-endian word
        schedule[wordCount++] = (in[inOff] & 0xff) << 24 | (in[inOff + 1] & 0xff) << 16 | (in[inOff + 2] & 0xff) << 8 | in[inOff + 3] & 0xff;

        // A full 16-word block is compressed at once, and transform sets wordCount back to 0.
        if (wordCount == 16)
        {
            transform();
        }
    }

    /**
     * Stores n big-endian: 0x67452301 becomes bytes 67 45 23 01.
     */
    private void writeInt(int n, byte[] out, int outOff)
    {
        out[outOff + 3] = (byte)n;
        out[outOff + 2] = (byte)(n >>> 8);
        out[outOff + 1] = (byte)(n >>> 16);
        out[outOff + 0] = (byte)(n >>> 24);
    }

    @Override
    public void writeLength(long bitLength)
    {
        // The length needs words 14 and 15; if more than 14 words are filled, the current block is
        // compressed first so the length goes into a fresh, zeroed block.
        if (wordCount > 14)
        {
            transform();
        }

        // High 32 bits go in word 14 and low 32 in word 15; a 448-bit message gives 0 and 0x1C0.
        // The mask 0xffffffff is int -1, widened to long -1, so the int cast alone picks the low
        // half.
        schedule[14] = (int)(bitLength >>> 32);
        schedule[15] = (int)(bitLength &  0xffffffff);
    }

    @Override
    public int doFinal(byte[] out, int outOff)
    {
        // finish is inherited; the state words are read only after it returns.
        finish();

        writeInt(stateA, out, outOff + 0);
        writeInt(stateB, out, outOff + 4);
        writeInt(stateC, out, outOff + 8);
        writeInt(stateD, out, outOff + 12);
        writeInt(stateE, out, outOff + 16);

        // Reset after output so the next message starts from the initial values.
        reset();

        return DIGEST_LENGTH;
    }

    /**
     * Reset the message digest to its initial state.
     */
    @Override
    public void reset()
    {
        super.reset();

        stateA = 0x67452301;
        stateB = 0xefcdab89;
        stateC = 0x98badcfe;
        stateD = 0x10325476;
        stateE = 0xc3d2e1f0;

        wordCount = 0;
        for (int i = 0; i != schedule.length; i++)
        {
            schedule[i] = 0;
        }
    }

    private int choose(int x, int y, int z)
    {
        // Bitwise select: each bit takes y where x is 1 and z where x is 0; used in steps 0–19.
        return ((x & y) | ((~x) & z));
    }

    private int parity(int x, int y, int z)
    {
        // Used in steps 20–39 and 60–79.
        return x ^ y ^ z;
    }

    private int majority(int x, int y, int z)
    {
        // A bit is set where at least two of the three inputs are set; used in steps 40–59.
        return ((x & y) ^ (x & z) ^ (y & z));
    }

    private int rotateLeft(int x, int n)
    {
        // Called with n of 1, 5 and 30.
        return (x << n) | x >>> (32 - n);
    }

    @Override
    public void transform()
    {
        /*
         * expand 16 word block into 80 word block.
         */
        for (int i = 16; i <= 79; i++)
        {
            // Each new word is the XOR of the words 3, 8, 14 and 16 places back, rotated left by
            // 1.
            schedule[i] = rotateLeft((schedule[i-3] ^ schedule[i-8] ^ schedule[i-14] ^ schedule[i-16]), 1);
        }

        /*
         * set up working variables.
         */
        int a = stateA;
        int b = stateB;
        int c = stateC;
        int d = stateD;
        int e = stateE;

        // Each step computes t, then shifts the five working words down one place, rotating b by
        // 30 as it becomes c.
        for (int j = 0; j <= 19; j++)
        {
            // t = (a <<< 5) + f(b, c, d) + e + schedule[j] + k
            int t = rotateLeft(a, 5) + choose(b, c, d) + e + schedule[j] + ROUND1_K;
            // The assignments run from e up to a, so each one takes its neighbour's old value
            // before that is overwritten.
            e = d;
            d = c;
            c = rotateLeft(b, 30);
            b = a;
            a = t;
        }

        for (int j = 20; j <= 39; j++)
        {
            // t = (a <<< 5) + f(b, c, d) + e + schedule[j] + k
            int t = rotateLeft(a, 5) + parity(b, c, d) + e + schedule[j] + ROUND2_K;
            e = d;
            d = c;
            c = rotateLeft(b, 30);
            b = a;
            a = t;
        }

        for (int j = 40; j <= 59; j++)
        {
            // t = (a <<< 5) + f(b, c, d) + e + schedule[j] + k
            int t = rotateLeft(a, 5) + majority(b, c, d) + e + schedule[j] + ROUND3_K;
            e = d;
            d = c;
            c = rotateLeft(b, 30);
            b = a;
            a = t;
        }

        for (int j = 60; j <= 79; j++)
        {
            // t = (a <<< 5) + f(b, c, d) + e + schedule[j] + k
            int t = rotateLeft(a, 5) + parity(b, c, d) + e + schedule[j] + ROUND4_K;
            e = d;
            d = c;
            c = rotateLeft(b, 30);
            b = a;
            a = t;
        }


        /*
         * add the working vars back into state.
         */
        stateA += a;
        stateB += b;
        stateC += c;
        stateD += d;
        stateE += e;

        /*
         * reset the offset and clean out the word buffer.
         */
        wordCount = 0;
        // All 80 words are cleared, so any word not written before the next transform reads as
        // zero.
        for (int i = 0; i != schedule.length; i++)
        {
            schedule[i] = 0;
        }
    }

}
