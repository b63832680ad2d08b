package app.scanner;

public final class BitReader
{

    public BitReader(byte abyte0[])
    {
        data = abyte0;
    }

    public int readBits(int i)
    {
        if(i < 1 || i > 32)
            throw new IllegalArgumentException();
        int j = 0;
        if(bitPos > 0)
        {
            int k = 8 - bitPos;
            int l;
            if(i < k)
                l = i;
            else
                l = k;
            int i1 = l;
            int j1 = k - i1;
            int k1 = 255 >> 8 - i1 << j1 & data[bytePos];
            int l1 = k1;
            int i2 = j1;
            j = l1 >> i2;
            i -= i1;
            int j2 = bitPos + i1;
            bitPos = j2;
            if(bitPos == 8)
            {
                bitPos = 0;
                int k2 = bytePos + 1;
                bytePos = k2;
            }
        }
        if(i > 0)
        {
            for(; i >= 8; i -= 8)
            {
                int l2 = j << 8;
                int i3 = data[bytePos] & 0xff;
                int j3 = l2 | i3;
                j = j3;
                int k3 = bytePos + 1;
                bytePos = k3;
            }

            if(i > 0)
            {
                int l3 = 8 - i;
                int i4 = 255 >> l3 << l3;
                int j4 = j << i;
                int k4 = data[bytePos] & i4;
                int l4 = k4 >> l3;
                int i5 = j4 | l4;
                j = i5;
                int j5 = bitPos + i;
                bitPos = j5;
            }
        }
        return j;
    }

    public int remainingBits()
    {
        int i = (data.length - bytePos) * 8;
        int j = bitPos;
        int k = i - j;
        return k;
    }

    public final byte data[];
    public int bitPos;
    public int bytePos;
}
