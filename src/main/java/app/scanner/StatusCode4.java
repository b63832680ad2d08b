/*
 * TLV element that carries a single status byte. Equality and the hash use only that byte, and
 * writeContent emits it through writeHeader. toString gives separate texts for the byte values
 * -128, -127 and -126; for any other value it returns a text built by shifting characters with a
 * key and a step.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public class StatusCode4 extends TlvElement {
   public static final String TEXT = ApkIntegrityChecker.decodeRotated("", (short)(KeyProvider.getKey() ^ (0x73d5a3f2 ^ 0x8c2a1b8c)));
   public byte value;

   public StatusCode4(byte value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal;
      if (other instanceof StatusCode4 && this.value == ((StatusCode4)other).value) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public int hashCode() {
      // The signed byte widens to int, so hash codes range from -128 to 127 and agree with equals,
      // which compares the same byte.
      return this.value;
   }

   @Override
   public String toString() {
      short key = (short)(MersenneTwister.nextInt() ^ -6769);
      short step = (short)(MersenneTwister.nextInt() ^ -11667);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;

      while(cursor.hasNext()) {
         int ch = cursor.nextChar();
         CharKind kind = CharKind.kindOf(ch);
         int decoded = kind.decode(ch);
         int offset = index * step;
         codePoints[index] = kind.encode(decoded + (offset ^ key));
         ++index;
      }

      String text = new String(codePoints, 0, index);
      // Checked after the default text is built, so these three values replace it; every other
      // byte keeps the default.
      if (this.value == -128) {
         text = ScannerHelpers.decodeXorIndex("", (short)(MersenneTwister.nextInt() ^ -2435));
      } else if (this.value == -127) {
         text = TextDecoder.decodeRotated("", (short)(MersenneTwister.nextInt() ^ -2054));
      } else if (this.value == -126) {
         text = TextDecoder.decodeAlternate("", (short)(SeedSource.getSeedInt() ^ 8710));
      }

      return text;
   }

   @Override
   public void writeContent(OutputStream stream, int depth) throws IOException {
      // Only the byte is written, with 0 as the last argument; the depth parameter is not used.
      this.writeHeader(stream, this.value, 0);
   }
}
