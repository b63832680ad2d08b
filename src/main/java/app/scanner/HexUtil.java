package app.scanner;

/**
 * <p/>
 * The internal class used to generate hex values from bytes.
 */
public class HexUtil {

    /**
     * Converts the <code>arrBytBuffer</code> byte array into an upper case
     * hexadecimal string of the bitwise complement of each byte.
     *
     * @param arrBytBuffer the byte array to convert into the hexadecimal string.
     * @return String the hexadecimal string.
     */
    public static String toHex(byte[] arrBytBuffer) {
        int intFlippedVal;
        StringBuffer retSB = new StringBuffer();
        for (int i = 0; i < arrBytBuffer.length; i++) {
            intFlippedVal = ~arrBytBuffer[i] & 0xFF; // mask to an unsigned byte
            String hexString = Integer.toHexString(intFlippedVal);
            retSB.append(StringHelper.padWithCharBuffer(hexString, '0', 2, true));
        }

        return retSB.toString().toUpperCase();
    }
}
