/*
 * Holds the three 32-bit keys of the traditional PKWARE ZIP stream cipher. initKeys resets them to
 * fixed constants and feeds each password character through updateKeys. nextKeyStreamByte then
 * derives key-stream bytes from the third key.
 */
package app.scanner;

public class ZipCipherKeys {
    public final int[] keys;
    /**
     * Reflected CRC-32 table for polynomial 0xEDB88320, filled once at class load.
     */
    public static final int[] CRC_TABLE = new int[256];
    
    static {
        for(int i = 0; i < 256; ++i) {
            int r = i;
            
            for(int j = 0; j < 8; ++j) {
                if ((r & 1) == 1) {
                    r = (r >>> 1) ^ 0xEDB88320;
                } else {
                    r >>>= 1;
                }
            }
            
            CRC_TABLE[i] = r;
        }
    }
    
    public ZipCipherKeys() {
        this.keys = new int[3];
    }
    
    public void initKeys(char[] password) {
        this.keys[0] = 0x12345678;
        this.keys[1] = 0x23456789;
        this.keys[2] = 0x34567890;
        
        for(int i = 0; i < password.length; ++i) {
            // Only the low 8 bits of each char are used, so characters above 0xFF lose their high
            // byte.
            this.updateKeys((byte)(password[i] & 0xFF));
        }
    }
    
    public void updateKeys(byte charAt) {
        this.keys[0] = crc32Update(this.keys[0], charAt);
        this.keys[1] += this.keys[0] & 0xFF;
        this.keys[1] = this.keys[1] * 134775813 + 1;
        this.keys[2] = crc32Update(this.keys[2], (byte)(this.keys[1] >> 24));
    }
    
    private int crc32Update(int oldCrc, byte b) {
        return (oldCrc >>> 8) ^ CRC_TABLE[(oldCrc ^ b) & 0xFF];
    }
    
    public byte nextKeyStreamByte() {
        int temp = this.keys[2] | 2;
        // Bit 1 is set, the value is multiplied by itself XOR 1, and bits 8 to 15 of the product
        // form the key-stream byte.
        return (byte) ((temp * (temp ^ 1)) >>> 8);
    }
}
