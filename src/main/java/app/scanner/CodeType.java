/*
 * Defines three fixed code types with codes 0, 1 and 2, each paired with a label that the static
 * initializer builds from keyed decoding calls. All three are registered in a TreeMap keyed by
 * their code, so fromCode can turn an int back into the shared instance.
 */
package app.scanner;

import java.util.TreeMap;

public class CodeType {
   public static final CodeType FIRST;
   public static final CodeType SECOND;
   public static final CodeType THIRD;
   /**
    * Public and mutable; fromCode reads whatever it holds at call time.
    */
   public static TreeMap byCode;
   public final int code;
   public final String label;


   static {
      FIRST = new CodeType(ApkIntegrityChecker.decodeCipher("", (short)(SeedSource.getSeedInt() ^ 8407)), 0x0);
      SECOND = new CodeType(CryptoUtil.decodeXorStringC("", (short)(RandomSource2.getSeedValue() ^ 6848), (short)(RandomSource2.getSeedValue() ^ 24046)), 0x1);
      short key = (short)(PcgRandom.getSalt() ^ 698);
      short factor = (short)(PcgRandom.getSalt() ^ 4472);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;

      // decode the obfuscated label of the third type
      while(cursor.hasNext()) {
         int code = cursor.nextChar();
         CharKind kind = CharKind.kindOf(code);
         short[] keys = KeyTable.keys;
         // The shift for position i is a table entry (cycling with i modulo the table length)
         // XORed with 2*key + i*factor, added to the character's decoded value.
         decoded[index] = kind.encode((keys[index % keys.length] ^ (key + key + index * factor)) + kind.decode(code));
         index++;
      }

      THIRD = new CodeType(new String(decoded, 0, index), 0x2);
      byCode = new TreeMap();
      // Keys are boxed Integers, matching the boxing in fromCode so lookups compare equal.
      byCode.put(new Integer(FIRST.code), FIRST);
      byCode.put(new Integer(SECOND.code), SECOND);
      byCode.put(new Integer(THIRD.code), THIRD);
   }

   public CodeType(String label, int code) {
      this.label = label;
      this.code = code;
   }

   public static CodeType fromCode(int code) {
      // Unless byCode has been changed, any code other than 0, 1 or 2 yields null.
      return (CodeType)byCode.get(new Integer(code));
   }

   /**
    * Compares only the numeric code; the label plays no part.
    */
   public boolean matches(int code) {
      return code == this.code;
   }

   public int getCode() {
      return this.code;
   }

   @Override
   public String toString() {
      return this.label;
   }
}
