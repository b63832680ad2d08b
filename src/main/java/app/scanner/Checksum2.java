package app.scanner;

/**
 * The checksum that follows a graphic's data: the CRC-16 (polynomial 0x1021, start value 0) of the text's
 * bytes, as four upper-case hexadecimal digits.
 */
public class Checksum2 {

    public static String computeChecksum(String text) {
        int crc = 0;
        for (byte b : text.getBytes()) {
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return String.format("%04X", crc & 0xffff);
    }
}
