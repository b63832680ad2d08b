/*
 * Request option that carries an offset and a length, and passes both to performRequest from
 * AbstractOption when validated. The constructor fixes the command byte, so callers set only the
 * two fields before calling validate. toString extends the parent's text by dropping its last
 * character, then appends decoded labels with the offset and length values, followed by decoded
 * closing text.
 */
package app.scanner;

import java.io.IOException;

public class BufferedRequest extends AbstractOption {
   public static final String DEFAULT_TAG;
   public int offset = 0;
   public int length = 0;

   public BufferedRequest(Source2 targetRegex) {
      super(targetRegex);
      // The command byte is fixed here; no method in this class changes it afterwards.
      this.setCommand((byte) -91);
   }

   public void setOffset(int offset) {
      this.offset = offset;
   }

   public int getOffset() {
      return this.offset;
   }

   public void setLength(int length) {
      this.length = length;
   }

   /**
    * Delegates to setLength, so an override of setLength also applies here.
    */
   public void assignLength(int amount) {
      this.setLength(amount);
   }

   public int getLength() {
      return this.length;
   }

   @Override
   public boolean validate() throws IOException, ConfigException5 {
      // Both fields start at 0, so a request validated without calling the setters passes offset 0
      // and length 0.
      return this.performRequest(this.offset, this.length);
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer(super.toString());
      // Removes the parent's last character so the added fields go inside its text; an empty
      // parent string would make this setLength(-1), which throws.
      buffer.setLength(buffer.length() - 1);
      String offsetLabel = ApkIntegrityChecker.decodeOffset("", (short)(SeedSource.getSeedInt() ^ 0xdc));
      buffer.append(offsetLabel).append(this.getOffset());

      // Decode the label placed before the length.
      short key = (short)(XorShiftRandom.getSeedInt() ^ 0x7858);
      int[] codes = new int["".length()];
      CodePointIterator it = new CodePointIterator("");
      int index = 0;
      while (it.hasNext()) {
         int codePoint = it.next();
         CharTransform transform = CharTransform.forCodePoint(codePoint);
         int value = transform.toValue(codePoint);
         short[] keys = KeyTable.keys;
         // Each value is lowered by a key-table entry, picked by index modulo the table length,
         // XORed with key plus index; + binds tighter than ^.
         codes[index] = transform.fromValue(value - (keys[index % keys.length] ^ key + index));
         index++;
      }
      buffer.append(new String(codes, 0, index)).append(this.getLength());

      // Decode the closing text.
      short closingKey = (short)(SeedSource.getSeedInt() ^ 0x40c5);
      int[] closingCodes = new int["".length()];
      CodePointIterator closingIt = new CodePointIterator("");
      int closingIndex = 0;
      while (closingIt.hasNext()) {
         int codePoint = closingIt.next();
         CharTransform transform = CharTransform.forCodePoint(codePoint);
         // Here the shift is added and no key table is used: each value gains closingKey plus its
         // position.
         closingCodes[closingIndex] = transform.fromValue(closingKey + closingIndex + transform.toValue(codePoint));
         closingIndex++;
      }
      buffer.append(new String(closingCodes, 0, closingIndex));
      return buffer.toString();
   }

   static {
      // Computed once when the class loads, using a key derived from a seed.
      DEFAULT_TAG = TextDecoder.decodeWithKey("",
              (short)(KeySeedA.getSeedInt() ^ (0x718df53f ^ 0x718dc5d5)));
   }
}
