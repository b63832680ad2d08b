/*
 * Turns byte ranges of a buffer into text or numbers: uppercase hex, decimal lists, big-endian
 * integers, zero-terminated strings, and a test for any byte equal to 1. Each method reads the
 * indexes offset to offset + len - 1 of the given array, and toUnsigned is the shared step that
 * maps signed bytes to 0–255.
 */
package app.scanner;

public class ByteUtils3 {

    /**
     * Indexes past the array end throw ArrayIndexOutOfBoundsException, and a len of zero or less
     * gives an empty string. Nothing is placed between bytes, so the output is a run of hex
     * digits.
     */
    public static String toHexString(byte[] ucBuffer, int offset, int len)
    {
        int i;
        String str;
        StringBuffer sb = new StringBuffer("");

        for(i = offset; i < offset + len; i++)
        {
            str = Integer.toHexString(toUnsigned(ucBuffer[i])).toUpperCase();
            // Values below 0x10 give one hex digit, so a decoded prefix is appended before them.
            // For example, 0x0A becomes the prefix followed by "A", while 0xAB is appended as
            // "AB".
            if(str.length() == 1)
            {
                sb.append(StringDecoderJ.decode(":", (short) (XorKeyD.get()^0x5b9a), (short) (XorKeyD.get()^0x489d)));
            }
            sb.append(str);
        }

        return sb.toString();
    }

    public static String toDecimalString(byte[] ucBuffer, int offset, int len)
    {
        int i;
        String str;
        StringBuffer sb = new StringBuffer("");

        for(i = offset; i < offset + len; i++)
        {
            str = Integer.toString(toUnsigned(ucBuffer[i]));
            sb.append(str);
            // The decoded separator goes between values but not after the last one, so the bytes
            // {1, (byte)0xFF} give "1", then the separator, then "255".
            if(i+1 != offset+len)
            {
                sb.append(StringDecoderD2.decode("", (short) (SeedKeyD.get()^0x3b3e), (short) (SeedKeyD.get()^0x545c)));
            }
        }

        return sb.toString();
    }

    /**
     * Reads the bytes big-endian: the first byte lands in the highest position, (len - 1) * 8 bits
     * up.
     */
    public static int bytesToInt(byte[] ucBuffer, int offset, int len) {
        int iPos = (len - 1) * 8;
        int iRet = 0;

        for(int i = offset; i < offset + len; i++)
        {
            // The shift binds tighter than &, so this is (byte << iPos) & (255 << iPos). The mask
            // drops the sign-extended high bits of negative bytes. For {0x01, (byte)0x82}, the
            // first pass gives 0x100, and the second turns -126 into 0xFFFFFF82 & 0xFF = 0x82, so
            // the total is 0x182 = 386.
            iRet |= ucBuffer[i] << iPos & (255 << iPos);
            iPos -= 8;
        }

        return iRet;
    }

    /**
     * Adds 256 to negative values, so -1 becomes 255 and -128 becomes 128; zero and positive
     * values are returned as they are.
     */
    public static int toUnsigned(byte val)
    {
        int iRet = val;
        if(iRet < 0)
        {
            iRet += 256;
        }

        return iRet;
    }

    /**
     * Stops at the first zero byte or after len bytes, whichever comes first. Each byte is cast
     * straight to char, so only bytes 0x01–0x7F keep their numeric value as the char code.
     */
    public static String readCString(byte[] ucBuffer, int offset, int len) {
        StringBuffer sb = new StringBuffer("");

        for(int i = offset; i < offset + len; i++)
        {
            if(ucBuffer[i] == 0) {
                break;
            }
            sb.append(new String(new char[]{(char)ucBuffer[i]}));
        }

        return sb.toString();
    }

    /**
     * Returns true only when a byte equals exactly 1; other non-zero values don't count, and an
     * empty range gives false.
     */
    public static boolean hasFlag(byte[] ucMsg, int start, int len)
    {
        for(int i = start; i < start + len; i++) {
            if(ucMsg[i] == 1) {
                return true;
            }
        }

        return false;
    }

    }
