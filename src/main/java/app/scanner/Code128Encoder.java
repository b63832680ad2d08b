/*
 * Turns a string into a list of bar patterns for a Code 128 symbol and keeps a running weight
 * total beside it. The constructor stores the text and runs encode, which fills codes and
 * checksum; callers then read them through the getters. Start and stop patterns are packed from
 * decimal digit strings by the digit helpers. Each digit is reduced by one and stored in a two-bit
 * field. Per-character patterns and weights come from the static lookup tables, indexed by
 * character code.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Code128Encoder {

   public String data;
   public int[] codes;
   public int checksum;
   /**
    * Each of the six digits of 211214, minus one, becomes a two-bit field, lowest first. The
    * digits 2,1,1,2,1,4 give 1,0,0,1,0,3, packed as 1 + 1*64 + 3*1024 = 3137.
    */
   public static final int START_CODE = Code128Encoder.encodeDigits(211214);
   /**
    * Uses the same packing as encodeDigits over seven digits, so a seventh field lands at 4096.
    * The digits 2331112 give 1 + 2*4 + 2*16 + 1*4096 = 4137.
    */
   public static final int STOP_CODE = Code128Encoder.digitMillions(2331112) | (Code128Encoder.digitHundredThousands(2331112) * 4) | (Code128Encoder.digitTenThousands(2331112) * 16) | (Code128Encoder.digitThousands(2331112) * 64) | (Code128Encoder.digitHundreds(2331112) * 256) | (Code128Encoder.digitTens(2331112) * 1024) | (Code128Encoder.digitOnes(2331112) * 4096);
   /**
    * Indexed by character code in encode; a zero entry marks a character that has no pattern.
    */
   public static final int[] patternIndex = new int[]{};
   public static final char[] charWeights = new char[]{};
   public static final int[] checkPatterns = new int[]{};
   public static final char[] checkWeights = new char[]{};

   public Code128Encoder(String content) {
      this.data = content;
      this.encode ();
   }
   
   /**
    * Returns the hundreds digit minus one. For example, 211214 / 100 = 2112, whose last digit 2
    * gives 1.
    */
   public static int digitHundreds ( int num ) { return ( (num / 100) % 10 - 1 ); }

   /**
    * Builds the list as start, one pattern per character, check pattern, then stop. A character
    * above 127 or one with a zero pattern entry aborts the run with an empty codes array. In that
    * case checksum keeps whatever it had summed so far.
    */
   private void encode() {
      this.checksum = 0;
      // The check value starts at 104. Each character adds its symbol value times its position,
      // and the position is the current list size, so the start entry makes the first character
      // position 1.
      int checkValue = 104;
      List codeList = new ArrayList();
      codeList.add(new Integer(Code128Encoder.START_CODE));
      // The weight total starts at 13 for the start pattern; the stop pattern adds another 13 at
      // the end.
      this.checksum = 13;
      for (int i = 0; i < this.data.length (); i++) {
         char c = this.data.charAt(i);
         if (c > '\177') {
            this.codes = new int[0];
            return;
         }
         int code = Code128Encoder.patternIndex[c];
         this.checksum += Code128Encoder.charWeights[c];
         if (code == 0) {
            this.codes = new int[0];
            return;
         }
         // Control characters 1 to 4 take the fixed symbol values 102, 97, 96 and 100. Any other
         // character uses its offset from space, so 'A' (65) at position 1 adds 33.
         switch (c) {
            case 1 : {
               checkValue += codeList.size() * 102;
               break;
            }
            case 2 : {
               checkValue += codeList.size() * 97;
               break;
            }
            case 3 : {
               checkValue += codeList.size() * 96;
               break;
            }
            case 4 : {
               checkValue += codeList.size() * 100;
               break;
            }
            default : {
               checkValue += (c - ' ') * codeList.size();
               break;
            }
         }
         codeList.add(new Integer(code));
      }
      // For example, data "A" gives 104 + 33 = 137, and 137 % 103 = 34 picks both the check
      // pattern and its weight.
      int checkIndex = checkValue % 103;
      codeList.add(new Integer(Code128Encoder.checkPatterns[checkIndex]));
      this.checksum += Code128Encoder.checkWeights[checkIndex];
      codeList.add(new Integer(Code128Encoder.STOP_CODE));
      this.checksum += 13;
      this.codes = new int[codeList.size()];
      int index = 0;
      Iterator it = codeList.iterator();
      while (it.hasNext()) {
         int item = ((Integer) it.next()).intValue();
         this.codes[index++] = item;
      }
   }

   /**
    * Packs six decimal digits into two-bit fields, with the hundred-thousands digit in the lowest
    * bits. Each digit is expected to be 1 to 4 so that digit minus one fits its field.
    */
   public static int encodeDigits (int i1) {
     return (
       Code128Encoder.digitHundredThousands (i1) |
       ( Code128Encoder.digitTenThousands (i1) * 4 ) |
       ( Code128Encoder.digitThousands (i1) * 16)   |
       ( Code128Encoder.digitHundreds (i1) * (64))    |
       ( Code128Encoder.digitTens (i1) * (256))    |
       ( Code128Encoder.digitOnes (i1) * (1024))
     );
   }

   public static int digitThousands ( int i1 ) { return ( ( ( i1 / 1000 ) % 10 ) - 1 ); }
   public static int digitOnes ( int i1 ) { return ( ( i1 % 10 ) - 1 ); }
   public static int digitTenThousands ( int i1 ) { return ( ( ( i1 / 10000 ) % 10 ) - 1 ); }
   public static int digitHundredThousands ( int i1 ) { return ( ( ( i1 / 100000 ) % 10 ) - 1 ); }
   public static int digitTens ( int i1 ) { return ( ( ( i1 / 10 ) % 10 ) - 1 ); }
   public static int digitMillions ( int i1 ){ return ((i1 / 1000000 % 10) - 1); }
   public int getChecksum() { return this.checksum; }
   public int[] getCodes() { return this.codes; }

}
