/*
 * Turns a grid of modules into content. encodeMatrix copies a boolean image into a BitMatrix and
 * hands it to encodeBits. encodeBits reads the version and codewords and splits them into blocks.
 * It then corrects each block with the Reed-Solomon decoder and passes the interleaved data bytes
 * to StreamTextDecoder.
 */
package app.scanner;

public final class QrCodeEncoder {

  public final ReedSolomonDecoder reedSolomonEncoder;

  public QrCodeEncoder() {
    this.reedSolomonEncoder = new ReedSolomonDecoder(GaloisField.QR_FIELD);
  }

  public RawResponse encodeMatrix(boolean[][] image) throws SharedInstance, Singleton {
    int dimension = image.length;
    // Only image.length sizes the matrix, so the image is taken as square; set receives the column
    // first and then the row.
    BitMatrix bits = new BitMatrix(dimension);
    for (int i = 0; i < dimension; i++) {
      for (int j = 0; j < dimension; j++) {
        if (image[i][j]) {
          bits.set(j, i);
        }
      }
    }
    return encodeBits(bits);
  }

  public RawResponse encodeBits(BitMatrix bits) throws SharedInstance, Singleton {
    BitMatrixParser parser = new BitMatrixParser(bits);
    SymbolVersion version = parser.readVersion(bits);
    CodewordBlock[] dataBlocks = CodewordBlock.deinterleave(parser.readCodewords(), version);
    // The output array holds only data codewords, so the error-correction codewords are left out
    // once correction is done.
    int totalBytes = 0;
    for (int i = 0; i < dataBlocks.length; i++) {
      CodewordBlock dataBlock = dataBlocks[i];
      totalBytes += dataBlock.getDataCount();
    }
    byte[] resultBytes = new byte[totalBytes];
    for (int i = 0; i < dataBlocks.length; i++) {
      CodewordBlock dataBlock = dataBlocks[i];
      byte[] codewordBytes = dataBlock.getCodewords();
      int numDataCodewords = dataBlock.getDataCount();
      correctBlock(codewordBytes, numDataCodewords);
      for (int j = 0; j < numDataCodewords; j++) {
        // Byte j of block i goes to index j * blockCount + i, which interleaves the blocks: with 2
        // blocks, block 0 fills 0, 2, 4 and block 1 fills 1, 3, 5.
        resultBytes[j * dataBlocks.length + i] = codewordBytes[j];
      }
    }
    return StreamTextDecoder.decode(resultBytes);
  }

  /**
   * Corrects one block in place. Bytes are widened to unsigned ints, the decoder repairs them
   * using the trailing error-correction codewords, and only the leading data codewords are copied
   * back.
   */
  private void correctBlock(byte[] codeWordBytes, int numDataCodewords) throws Singleton {
    int numCodewords = codeWordBytes.length;
    int[] codeWordsInts = new int[numCodewords];
    for (int i = 0; i < numCodewords; i++) {
      // The & 255 mask keeps values in 0..255, so a byte of -1 becomes 255.
      codeWordsInts[i] = codeWordBytes[i] & 255;
    }
    // Everything after the first numDataCodewords entries counts as error correction; for example,
    // 26 codewords with 16 data codewords leave 10.
    int numECCodewords = codeWordBytes.length - numDataCodewords;
    try {
      this.reedSolomonEncoder.decode(codeWordsInts, numECCodewords);
      for (int i2 = 0; i2 < numDataCodewords; i2++) {
        codeWordBytes[i2] = (byte) codeWordsInts[i2];
      }
    } catch (ScanException6 ignored) {
      throw Singleton.getInstance();
    }
  }
}
