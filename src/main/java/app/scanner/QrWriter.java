package app.scanner;

import java.util.Hashtable;

/**
 * This object renders a QR Code as a BitMatrix.
 */
public final class QrWriter implements BarcodeEncoder {

  public static final int MODE = 4;

  @Override
  public BitMatrix encodeSimple(String contents, NamedConstant format, int width, int height) throws DeviceException3 {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, NamedConstant format, int width, int height, Hashtable hints)
      throws DeviceException3 {
    if (contents == null || contents.length() == 0) {
      short key1 = (short) (PseudoRandom.getSeed() ^ 0xffffb2e6);
      short key2 = (short) (PseudoRandom.getSeed() ^ 0xffff9e78);
      int[] chars = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        chars[i] = codec.encode(key1 + i + codec.decode(codePoint) + key2);
        i++;
      }
      throw new IllegalArgumentException(new String(chars, 0, i));
    }
    if (format != BarcodeFormats.entry1) {
      short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0x720);
      short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x73ad);
      int[] chars = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        int value = codec.decode(codePoint);
        short[] table = KeyTable.KEYS;
        chars[i] = codec.encode((table[i % table.length] ^ key1 + key1 + i * key2) + value);
        i++;
      }
      throw new IllegalArgumentException(new String(chars, 0, i) + format);
    }
    if (width < 0 || height < 0) {
      short key = (short) (XorKeyD.getKey() ^ 0x4ef9);
      int[] chars = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        chars[i] = codec.encode((key ^ i) + codec.decode(codePoint));
        i++;
      }
      throw new IllegalArgumentException(new String(chars, 0, i) + width + 'x' + height);
    }

    Mode2 errorCorrectionLevel = Mode2.MODE_ZERO;
    if (hints != null) {
      Mode2 requestedECLevel = (Mode2) hints.get(ModeToken.MODE_A);
      if (requestedECLevel != null) {
        errorCorrectionLevel = requestedECLevel;
      }
    }

    QrCode code = new QrCode();
    QrEncoderCore.encodeInto(contents, errorCorrectionLevel, hints, code);
    return renderMatrix(code, width, height);
  }

  public static BitMatrix renderMatrix(QrCode code, int width, int height) {
    ByteMatrix input = code.getMatrix();
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    int qrWidth = inputWidth + 8;
    int qrHeight = inputHeight + 8;
    int outputWidth = Math.max(width, qrWidth);
    int outputHeight = Math.max(height, qrHeight);

    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
    // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
    // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
    // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
    // handle all the padding from 100x100 (the actual QR) up to 200x160.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }
}
