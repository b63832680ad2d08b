/*
 * Defines fifteen labeled integer codes, 0 to 10, 20 to 22 and 255. Each label is produced while
 * the class loads, and byCode indexes the instances by their code. fromCode looks a constant up by
 * number. fromName lowercases a name, narrows it by hashCode, confirms it with equals against a
 * generated candidate, and then maps the match to code 0, 1, 2, 3, 5 or 7. The named aliases refer
 * to the same instances as the numbered constants.
 */
package app.scanner;

import java.util.TreeMap;

public class SymbologyType {
   /**
    * This initializer runs before the static block below, because static initializers run in
    * textual order, so CODE_0 is already set when byCode is filled.
    */
   public static final SymbologyType CODE_0 = new SymbologyType(ScannerHelpers.decodeSubtract("", (short)(XorShiftRandom.getSeedInt() ^ 0x1b36)), 0);
   public static final SymbologyType CODE_1;
   public static final SymbologyType CODE_2;
   public static final SymbologyType CODE_3;
   public static final SymbologyType CODE_4;
   public static final SymbologyType CODE_5;
   public static final SymbologyType CODE_6;
   public static final SymbologyType CODE_7;
   public static final SymbologyType CODE_8;
   public static final SymbologyType CODE_9;
   public static final SymbologyType CODE_10;
   public static final SymbologyType CODE_22;
   public static final SymbologyType CODE_21;
   public static final SymbologyType CODE_20;
   public static final SymbologyType CODE_255;
   /**
    * A raw TreeMap from Integer code to instance, filled at the end of the static block. Keys are
    * compared by numeric value, so a freshly boxed Integer finds its entry.
    */
   public static TreeMap byCode;
   public final String label;
   public final int code;

   static {
      {
         // In each block a CharKind splits every source character into a value, which is shifted
         // using a key and the character's position and then encoded again. Here the shift is key
         // plus position minus offset: key 5, offset 2 and value 10 at position 3 give 10 + 5 + 3
         // - 2 = 16.
         short key = (short)(XorShiftRandom.getSeedInt() ^ 0x3c79);
         short offset = (short)(XorShiftRandom.getSeedInt() ^ 0x2c06);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            decoded[count] = kind.encode(key + count + kind.decode(ch) - offset);
            count++;
         }
         CODE_1 = new SymbologyType(new String(decoded, 0, count), 1);
      }
      {
         short key = (short)(SeedSource.getSeedInt() ^ 0x6bdc);
         short step = (short)(SeedSource.getSeedInt() ^ 0x218d);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = CipherKeys.TABLE;
            // Java precedence reads this as table[count % table.length] ^ (count * step + key).
            // The table index wraps, so a source longer than the table reuses its entries from the
            // start.
            decoded[count] = kind.encode(value - (table[count % table.length] ^ count * step + key));
            count++;
         }
         CODE_2 = new SymbologyType(new String(decoded, 0, count), 2);
      }
      {
         short key = (short)(SeedGenerator.getSeedInt() ^ 0xffffed1c);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = CipherKeys.TABLE;
            // Read as (table entry ^ (2 * key + count)) + value, because + binds tighter than ^.
            decoded[count] = kind.encode((table[count % table.length] ^ key + key + count) + value);
            count++;
         }
         CODE_3 = new SymbologyType(new String(decoded, 0, count), 3);
      }
      {
         short key = (short)(SeedGenerator.getSeedInt() ^ 0xfffff605);
         short step = (short)(SeedGenerator.getSeedInt() ^ 0xffffdfb5);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            // Read as value - ((count * step) ^ key), because * binds tighter than ^.
            decoded[count] = kind.encode(kind.decode(ch) - (count * step ^ key));
            count++;
         }
         CODE_4 = new SymbologyType(new String(decoded, 0, count), 4);
      }
      {
         short key = (short)(XorShiftRandom.getSeedInt() ^ 0x79b8);
         short offset = (short)(XorShiftRandom.getSeedInt() ^ 0xbd3);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            // Subtracts key plus position and then adds offset back: value 20 at position 1 with
            // key 4 and offset 3 gives 20 - 5 + 3 = 18.
            decoded[count] = kind.encode(kind.decode(ch) - (key + count) + offset);
            count++;
         }
         CODE_5 = new SymbologyType(new String(decoded, 0, count), 5);
      }
      // The labels for codes 6, 7, 10 and 20 come from helper decoders instead of an inline loop,
      // each given the source string and one or two seed-derived keys.
      CODE_6 = new SymbologyType(ApkIntegrityChecker.decodeCipher("", (short)(PcgRandom.getSalt() ^ 0x6c38)), 6);
      CODE_7 = new SymbologyType(CryptoUtil.decodeXorStringC("", (short)(PcgRandom.getSalt() ^ 0x583e), (short)(PcgRandom.getSalt() ^ 0x3833)), 7);
      {
         short key = (short)(XorShiftRandom.getSeedInt() ^ 0x6d2b);
         short step = (short)(XorShiftRandom.getSeedInt() ^ 0x3719);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = CipherKeys.TABLE;
            // Read as (table entry ^ (2 * key + count * step)) + value.
            decoded[count] = kind.encode((table[count % table.length] ^ key + key + count * step) + value);
            count++;
         }
         CODE_8 = new SymbologyType(new String(decoded, 0, count), 8);
      }
      {
         short key = (short)(ScrambledRandom.getSeedInt() ^ 0x7816);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            // The position is XORed into the key before the addition: key 6 at position 3 adds 6 ^
            // 3 = 5.
            decoded[count] = kind.encode((key ^ count) + kind.decode(ch));
            count++;
         }
         CODE_9 = new SymbologyType(new String(decoded, 0, count), 9);
      }
      CODE_10 = new SymbologyType(ScannerHelpers.decodeIndexXor("", (short)(ScrambledRandom.getSeedInt() ^ 0x7909), (short)(ScrambledRandom.getSeedInt() ^ 0x7b94)), 10);
      {
         short key = (short)(ScrambledRandom.getSeedInt() ^ 0x4f42);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            // Uses the same key ^ position term as the CODE_9 block, but subtracts it.
            decoded[count] = kind.encode(kind.decode(ch) - (key ^ count));
            count++;
         }
         CODE_22 = new SymbologyType(new String(decoded, 0, count), 22);
      }
      {
         short key = (short)(MersenneTwister.nextInt() ^ 0xffffb310);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            // Adds three times the key plus the position to each value.
            decoded[count] = kind.encode(key + key + key + count + kind.decode(ch));
            count++;
         }
         CODE_21 = new SymbologyType(new String(decoded, 0, count), 21);
      }
      CODE_20 = new SymbologyType(ApkIntegrityChecker.decodeRotated("", (short)(RandomSource2.getSeedValue() ^ 0x7b5a)), 20);
      {
         short key = (short)(MersenneTwister.nextInt() ^ 0xffffdffb);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            // Adds the key plus the position to each value.
            decoded[count] = kind.encode(key + count + kind.decode(ch));
            count++;
         }
         CODE_255 = new SymbologyType(new String(decoded, 0, count), 255);
      }
      // byCode is filled only after every constant exists, so each put stores a non-null instance.
      // Codes 22, 21 and 20 are inserted in descending order, but the TreeMap keeps its keys
      // sorted.
      byCode = new TreeMap();
      byCode.put(new Integer(0), CODE_0);
      byCode.put(new Integer(1), CODE_1);
      byCode.put(new Integer(2), CODE_2);
      byCode.put(new Integer(3), CODE_3);
      byCode.put(new Integer(4), CODE_4);
      byCode.put(new Integer(5), CODE_5);
      byCode.put(new Integer(6), CODE_6);
      byCode.put(new Integer(7), CODE_7);
      byCode.put(new Integer(8), CODE_8);
      byCode.put(new Integer(9), CODE_9);
      byCode.put(new Integer(10), CODE_10);
      byCode.put(new Integer(22), CODE_22);
      byCode.put(new Integer(21), CODE_21);
      byCode.put(new Integer(20), CODE_20);
      byCode.put(new Integer(255), CODE_255);
   }
   // The access operations by the kind of tag access that they run (the labels are hidden).
   public static final SymbologyType FILTER = CODE_0;
   public static final SymbologyType EPC = CODE_1;
   public static final SymbologyType EPC_TAG = CODE_2;
   public static final SymbologyType TAG_SPEC = CODE_3;
   public static final SymbologyType BLOCK = CODE_4;
   public static final SymbologyType TAG_PAYLOAD = CODE_5;
   public static final SymbologyType IDENTITY = CODE_6;
   /**
    * These aliases are assigned after the static block because they appear later in the source.
    * They are the same objects as the numbered constants, so == between an alias and its constant
    * holds.
    */
   public static final SymbologyType READ_OP = CODE_22;

   public SymbologyType(String label, int code) {
      this.label = label;
      this.code = code;
   }

   /**
    * Returns null for any name matching none of the six candidates. A null name throws
    * NullPointerException at toLowerCase, and lowercasing uses the default locale.
    */
   public static SymbologyType fromName(String name) {
      SymbologyType result = null;
      String lower = name.toLowerCase();
      int index = -1;
      // The hash only narrows the input to one candidate per case. equals against the generated
      // candidate confirms the match, because different strings can share a hash, and a hash hit
      // that fails equals leaves index at -1.
      switch (lower.hashCode()) {
      case 3291998: {
         // The index 3 candidate is generated with the same table-based shift as the CODE_2 label,
         // and it is regenerated on every call.
         short key = (short)(MersenneTwister.nextInt() ^ 0xffff8e5a);
         short step = (short)(MersenneTwister.nextInt() ^ 0xffffbbc8);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            short[] table = CipherKeys.TABLE;
            decoded[count] = kind.encode(value - (table[count % table.length] ^ count * step + key));
            count++;
         }
         if (lower.equals(new String(decoded, 0, count))) {
            index = 3;
         }
         break;
      }
      case 3327275:
         if (lower.equals(ScannerHelpers.decodeAddDifference("", (short)(ScrambledRandom.getSeedInt() ^ 0x7713), (short)(ScrambledRandom.getSeedInt() ^ 0x6453)))) {
            index = 2;
         }
         break;
      case 3496342:
         if (lower.equals(ScannerHelpers.decodeSubtract("", (short)(ScrambledRandom.getSeedInt() ^ 0x6465)))) {
            index = 0;
         }
         break;
      case 113399775: {
         short key = (short)(MersenneTwister.nextInt() ^ 0xffffa063);
         short offset = (short)(MersenneTwister.nextInt() ^ 0xffffb843);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            // Subtracts key plus position, and then offset, from each value.
            decoded[count] = kind.encode(kind.decode(ch) - (key + count) - offset);
            count++;
         }
         if (lower.equals(new String(decoded, 0, count))) {
            index = 1;
         }
         break;
      }
      case 1127193135: {
         short key = (short)(ScrambledRandom.getSeedInt() ^ 0x3ea4);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            // Subtracts twice the key plus the position from each value.
            decoded[count] = kind.encode(kind.decode(ch) - (key + key + count));
            count++;
         }
         if (lower.equals(new String(decoded, 0, count))) {
            index = 5;
         }
         break;
      }
      case 1292017209:
         if (lower.equals(Mixer.decodeStringSum("", (short)(XorKeyD.getSeedInt() ^ 0x670e)))) {
            index = 4;
         }
         break;
      default:
         break;
      }

      // Maps the match index to a byCode key. Indexes 0 to 3 keep their number, index 4 selects
      // code 5 and index 5 selects code 7, so codes 4, 6, 8, 9, 10, 20, 21, 22 and 255 are not
      // reachable by name.
      switch (index) {
      case 0:
         result = (SymbologyType)byCode.get(new Integer(0));
         break;
      case 1:
         result = (SymbologyType)byCode.get(new Integer(1));
         break;
      case 2:
         result = (SymbologyType)byCode.get(new Integer(2));
         break;
      case 3:
         result = (SymbologyType)byCode.get(new Integer(3));
         break;
      case 4:
         result = (SymbologyType)byCode.get(new Integer(5));
         break;
      case 5:
         result = (SymbologyType)byCode.get(new Integer(7));
         break;
      default:
         break;
      }

      return result;
   }

   /**
    * Returns null for any code without a constant, for example 11 or 19.
    */
   public static SymbologyType fromCode(int code) {
      return (SymbologyType)byCode.get(new Integer(code));
   }

   /**
    * True only when value equals this instance's code: CODE_255.hasCode(255) is true and
    * CODE_255.hasCode(-1) is false.
    */
   public boolean hasCode(int value) {
      boolean matches;
      if (value == this.code) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   /**
    * Returns the generated label, not the code.
    */
   @Override
   public String toString() {
      return this.label;
   }

   public int getCode() {
      return this.code;
   }
}
