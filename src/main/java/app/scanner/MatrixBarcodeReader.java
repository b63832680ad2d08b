package app.scanner;

import java.util.Hashtable;

/**
 * Reader that detects and decodes a matrix barcode in an image.
 *
 */
public final class MatrixBarcodeReader implements BarcodeReader2 {

  public static final FloatPoint[] NO_POINTS = new FloatPoint[0];

  public final MatrixDecoder2 decoder = new MatrixDecoder2();

  /**
   * Locates and decodes a barcode in an image.
   *
   * @return the decoded result
   */
  @Override
  public Payload decode(BitmapWrapper image)
      throws NoMatchException, SharedInstance {
    return decodeWithHints(image, null);
  }

  @Override
  public Payload decodeWithHints(BitmapWrapper image, Hashtable hints)
      throws NoMatchException, SharedInstance {
    RawResponse decoderResult;
    FloatPoint[] points;
    if (hints != null && hints.containsKey(StateFlag.Beta)) {
      BitMatrix bits = QrCodeReader.sampleGrid(image.getBlackMatrix());
      decoderResult = decoder.decodeBitMatrix(bits);
      points = NO_POINTS;
    } else {
      ParsedEntry4 detectResult = new BinaryDetector(image).detect();
      decoderResult = decoder.decodeBitMatrix(detectResult.getBits());
      points = detectResult.getPoints();
    }
    return new Payload(decoderResult.getErrorText(), decoderResult.getData(), points,
        BarcodeFormats.PDF_417);
  }

  @Override
  public void reset() {
    // do nothing
  }

}
