/*
 * Derives key bytes from a password using a MAC keyed with that password. Blocks are computed in
 * the same way as PBKDF2. The salt and iteration count come from the params (payload and timeout),
 * and verifyPassword compares a derived key with the params' extra bytes. The MAC is built lazily
 * from the params' key on the first derivation and is re-keyed with each new password, so params
 * must be set before any derivation.
 */
package app.scanner;

public class PbkdfDeriver {
   public KdfParams params;
   public MacAlgorithm mac;

   public PbkdfDeriver() {
      super();
      this.params = null;
      this.mac = null;
   }

   public PbkdfDeriver(KdfParams params) {
      super();
      this.params = params;
      this.mac = null;
   }

   public PbkdfDeriver(KdfParams params, MacAlgorithm macAlgorithm) {
      super();
      this.params = params;
      this.mac = macAlgorithm;
   }

   /**
    * A length of 0 means one MAC output's worth of bytes.
    */
   public byte[] deriveKey(char[] password) {
      return this.deriveKey(password, 0);
   }

   public byte[] deriveKey(char[] password, int keyLength) {
      if (password != null) {
         // Re-keys the shared MAC with the password bytes, so the instance holds state between
         // calls.
         this.initMac(ByteUtils2.charsToBytes(password));
         if (keyLength == 0) {
            keyLength = this.mac.getMacLength();
         }

         KdfParams kdfParams = this.params;
         // The params' payload is the salt and its timeout is the iteration count.
         return this.computeKey(this.mac, kdfParams.getPayload(), kdfParams.getTimeout(), keyLength);
      } else {
         throw new NullPointerException();
      }
   }

   /**
    * Returns false when the params hold no expected bytes; otherwise it derives exactly that many
    * bytes and compares them position by position, stopping at the first byte that differs.
    */
   public boolean verifyPassword(char[] password) {
      boolean verified = false;
      byte[] expectedHash = this.getParams().getExtra();
      if (expectedHash != null && expectedHash.length != 0) {
         byte[] derivedHash = this.deriveKey(password, expectedHash.length);
         if (derivedHash != null && derivedHash.length == expectedHash.length) {
            verified = true;

            for (int i = 0; i < derivedHash.length; i++) {
               if (derivedHash[i] != expectedHash[i]) {
                  verified = false;
                  break;
               }
            }
         }
      }

      return verified;
   }

   public void initMac(byte[] password) {
      if (this.mac == null) {
         // Created only once; after that, each call just swaps the key.
         this.mac = new MacHolder(this.params.getKey());
      }

      this.mac.setKey(password);
   }

   public MacAlgorithm getMac() {
      return this.mac;
   }

   /**
    * Fills whole MAC-sized blocks and trims the result. With keyLength 40 and macLength 32 there
    * are 2 blocks, so pos is 32 and remainingBytes is 8; since 8 < 32, the first 40 of the 64
    * bytes are copied. With keyLength 64 the 64-byte buffer is returned as is.
    */
   public byte[] computeKey(MacAlgorithm macAlgorithm, byte[] salt, int iterations, int keyLength) {
      if (salt == null) {
         salt = new byte[0];
      }

      int macLength = macAlgorithm.getMacLength();
      byte[] buffer = null;
      byte[] result = null;
      int numBlocks = this.blockCount(keyLength, macLength);
      int pos = (numBlocks - 1) * macLength;
      int remainingBytes = keyLength - pos;
      buffer = new byte[numBlocks * macLength];
      int offset = 0;

      // Block numbers start at 1 and each block fills the next macLength bytes of the buffer.
      for (int blockNum = 1; blockNum <= numBlocks; offset += macLength) {
         this.computeBlock(buffer, offset, macAlgorithm, salt, iterations, blockNum);
         blockNum++;
      }

      if (remainingBytes < macLength) {
         result = new byte[keyLength];
         System.arraycopy(buffer, 0, result, 0, keyLength);
      } else {
         result = buffer;
      }

      return result;
   }

   /**
    * Ceiling division with both lengths in the same unit: 40 and 32 give 2, and 64 and 32 also
    * give 2.
    */
   public int blockCount(int keyLenBits, int macLenBits) {
      return keyLenBits % macLenBits > 0 ? 1 + keyLenBits / macLenBits : keyLenBits / macLenBits;
   }

   /**
    * In each iteration, intermediate key of the previous iteration is
    * computed. Key size is always equal to the output size of the underlying
    * mac. <p> The result of iterations is xor-ed with total result.
    */
   public void computeBlock(byte[] result, int pos, MacAlgorithm macAlgorithm, byte[] salt, int iterations, int blockNum) {
      int macLength = macAlgorithm.getMacLength();
      byte[] tmpResult = new byte[macLength];
      // The first MAC input is the salt followed by the 4-byte block number.
      byte[] currBytes = new byte[salt.length + 4];
      System.arraycopy(salt, 0, currBytes, 0, salt.length);
      this.writeInt(currBytes, salt.length, blockNum);

      // Each MAC output is fed back as the next input and XOR-ed into the running block; with 0
      // iterations the block stays all zeros.
      for (int j = 0; j < iterations; j++) {
         currBytes = macAlgorithm.computeMac(currBytes);
         this.xorInto(tmpResult, currBytes);
      }

      System.arraycopy(tmpResult, 0, result, pos, macLength);
   }

   public void xorInto(byte[] target, byte[] newData) {
      // newData must be at least as long as target, which here is one MAC length.
      for (int i = 0; i < target.length; i++) {
         target[i] ^= newData[i];
      }

   }

   /*
    * Writes a 32 bit int value as 4 bytes, most significant first, starting
    * at buffer[pos]. Example value 1 will be written as [0 0 0 1].
    */
   public void writeInt(byte[] buffer, int pos, int value) {
      // Truncating division extracts each byte; for example, 258 is written as [0 0 1 2].
      buffer[pos + 0] = (byte) (value / 16777216);
      buffer[pos + 1] = (byte) (value / 65536);
      buffer[pos + 2] = (byte) (value / 256);
      buffer[pos + 3] = (byte) value;
   }

   public KdfParams getParams() {
      return this.params;
   }

   public void setParams(KdfParams params) {
      this.params = params;
   }

   public void setMac(MacAlgorithm mac) {
      this.mac = mac;
   }
}
