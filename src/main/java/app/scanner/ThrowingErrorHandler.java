/*
 * A ReaderHandle that accepts every reader name and rejects only frames with a reserved flag set.
 * checkFrame throws a ScannerException2 whose message lists all three flag values. All instances
 * are equal and share one hash code, and copy returns a new one.
 */
package app.scanner;

public class ThrowingErrorHandler implements ReaderHandle {
   /**
    * Does nothing, whatever frame is given.
    */
   @Override
   public void addListener(Buffered frame) throws CodedException2 {
   }

   @Override
   public void setListener(Buffered frame) {
   }

   /**
    * Reports true for every name, including null.
    */
   @Override
   public boolean isEnabled(String readerName) {
      return true;
   }

   @Override
   public boolean isConnected(String readerName) {
      return true;
   }

   @Override
   public void checkFrame(Buffered frame) throws CodedException2 {
      // Fails as soon as any of the three flags is set
      if (!frame.isRSV1() && !frame.isRSV2() && !frame.isRSV3()) {
         return;
      }
      // The message is three text segments, each followed by the value of RSV1, RSV2 and RSV3 in
      // turn; each segment is rebuilt with its own shift.
      StringBuilder builder = new StringBuilder();
      short readyKey = (short)(XorShiftRandom.getSeedInt() ^ 0x48d2);
      short readyOffset = (short)(XorShiftRandom.getSeedInt() ^ 0x22dc);
      int[] readyCodePoints = new int["".length()];
      CodePointIterator readyIterator = new CodePointIterator("");
      int readyCount = 0;
      while (readyIterator.hasNext()) {
         int codePoint = readyIterator.nextCodePoint();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         readyCodePoints[readyCount] = codec.fromValue(codec.toValue(codePoint) - (readyKey + readyCount) - readyOffset);
         readyCount++;
      }
      StringBuilder rsv1Builder = builder.append(new String(readyCodePoints, 0, readyCount)).append(frame.isRSV1());
      short flushedKey = (short)(MersenneTwister.nextInt() ^ 0xffffaa92);
      int[] flushedCodePoints = new int["".length()];
      CodePointIterator flushedIterator = new CodePointIterator("");
      int flushedCount = 0;
      while (flushedIterator.hasNext()) {
         int codePoint = flushedIterator.nextCodePoint();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         flushedCodePoints[flushedCount] = codec.fromValue(codec.toValue(codePoint) - (flushedKey + flushedCount));
         flushedCount++;
      }
      StringBuilder rsv2Builder = rsv1Builder.append(new String(flushedCodePoints, 0, flushedCount)).append(frame.isRSV2());
      short fullKey = (short)(SeedSource.getSeed() ^ 0x74e9);
      short fullOffset = (short)(SeedSource.getSeed() ^ 0x478b);
      int[] fullCodePoints = new int["".length()];
      CodePointIterator fullIterator = new CodePointIterator("");
      int fullCount = 0;
      while (fullIterator.hasNext()) {
         int codePoint = fullIterator.nextCodePoint();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         fullCodePoints[fullCount] = codec.fromValue(fullKey + fullCount + codec.toValue(codePoint) - fullOffset);
         fullCount++;
      }
      String message = rsv2Builder.append(new String(fullCodePoints, 0, fullCount)).append(frame.isRSV3()).toString();
      // Thrown even when only one flag is set, because the message always reports all three.
      throw new ScannerException2(message);
   }

   @Override
   public String getAddress() {
      // Empty strings, not null, so callers can use the values directly.
      return "";
   }

   @Override
   public String getName() {
      return "";
   }

   @Override
   public ReaderHandle copy() {
      // A fresh instance; it carries no state, so it equals this one.
      return new ThrowingErrorHandler();
   }

   @Override
   public void reset() {
   }

   @Override
   public String toString() {
      return getClass().getSimpleName();
   }

   /**
    * Hashing by class fits equals, which treats every instance of this exact class as equal.
    */
   @Override
   public int hashCode() {
      return getClass().hashCode();
   }

   @Override
   public boolean equals(Object obj) {
      // The same reference is equal; null or another class, including a subclass, is not; any
      // other instance of this class is equal.
      if (this != obj) {
         if (obj == null) {
            return false;
         } else if (getClass() != obj.getClass()) {
            return false;
         }
      }
      return true;
   }
}
