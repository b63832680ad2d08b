/*
 * An OutputStream that fails on every single-byte write by throwing an IOException. The exception
 * message joins a fixed text prefix, the rejected byte value and a suffix rebuilt one code point
 * at a time.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public class ErrorOutputStream extends OutputStream {
   /**
    * Shared instance; the class keeps no state, so one object serves all callers.
    */
   public static final ErrorOutputStream INSTANCE = new ErrorOutputStream();

   /**
    * The inherited array writes pass each byte through this method, so a non-empty array write
    * fails on its first byte.
    */
   @Override
   public void write(int b) throws IOException {
      StringBuilder builder = new StringBuilder().append(ApkIntegrityChecker.decodeCipher("", (short)(XorShiftRandom.getSeedInt() ^ 0x1694)))
              .append(b);
      short key = (short)(PseudoRandom.getSeed() ^ 0xffffd950);
      short offset = (short)(PseudoRandom.getSeed() ^ 0xffffd1a7);
      int[] codePoints = new int["".length()];
      CodePointIterator iterator = new CodePointIterator("");
      int count = 0;
      while (iterator.hasNext()) {
         int codePoint = iterator.nextCodePoint();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         // Each code point is shifted by key plus its index plus offset before being turned back
         // into a character.
         codePoints[count] = codec.fromValue(key + count + codec.toValue(codePoint) + offset);
         count++;
      }
      String message = builder.append(new String(codePoints, 0, count)).toString();
      throw new IOException(message);
   }
}
