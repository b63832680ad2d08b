/*
 * Computes Reed-Solomon correction symbols over a Galois field and writes them into the tail of
 * the caller's array. Generator polynomials are built on demand and cached in a list indexed by
 * degree, so later calls with the same or a smaller correction count reuse them. encode treats the
 * leading entries as the message, shifts it up by the correction count, divides it by the
 * generator and takes the remainder as the correction symbols.
 */
package app.scanner;

import java.util.Vector;

public final class ReedSolomonEncoder {
  public final GaloisField field;
  /**
   * Entry d holds the generator of degree d; entry 0 is the constant polynomial 1, and the list
   * only ever grows.
   */
  public final Vector generators;

  public ReedSolomonEncoder(GaloisField field) {
    // Only a field equal to GaloisField.AES_FIELD is accepted; any other field, or null, throws.
    if (!GaloisField.AES_FIELD.equals(field)) {
      // decode the exception message
      short messageKey = (short) (RandomSource2.getSeedValue() ^ 0x5231);
      int[] messageChars = new int["".length()];
      CodePointReader messageReader = new CodePointReader("");
      int messageLength = 0;
      while (messageReader.hasNext()) {
        int codePoint = messageReader.nextCodePoint();
        CharCodec codec = CharCodec.of(codePoint);
        messageChars[messageLength] = codec.fromValue(codec.toValue(codePoint) - (messageKey + messageKey + messageKey + messageLength));
        messageLength++;
      }
      throw new IllegalArgumentException(new String(messageChars, 0, messageLength));
    }
    this.field = field;
    generators = new Vector();
    generators.addElement(new FieldPolynomial(field, new int[]{1}));
  }

  private FieldPolynomial getGenerator(int degree) {
    // Missing degrees are built one at a time from the largest cached one; for example, with
    // degrees 0 and 1 cached, a request for degree 3 builds degree 2 and then degree 3.
    if (degree >= generators.size()) {
      FieldPolynomial lastGenerator = (FieldPolynomial)generators.elementAt(generators.size() - 1);
      for (int d = generators.size(); d <= degree; d++) {
        // The generator of degree d is the degree d-1 generator times the linear factor with
        // coefficients 1 and expOf(d-1).
        FieldPolynomial nextGenerator = lastGenerator.multiply(
            new FieldPolynomial(field, new int[] { 1, field.expOf(d - 1) }));
        generators.addElement(nextGenerator);
        lastGenerator = nextGenerator;
      }
    }
    return (FieldPolynomial)generators.elementAt(degree);
  }

  /**
   *
   * @param toEncode data to encode + garbage space for error correction codes, mutated in place with ec codes
   * @param ecBytes number of error correction bytes to append
   */
  public void encode(int[] toEncode, int ecBytes) {
    if (ecBytes == 0) {
      throw new IllegalArgumentException(NavImpl.getR("", (short) (ScrambledRandom.getSeedInt() ^ 0xe12), (short) (ScrambledRandom.getSeedInt() ^ 0x3f29)));
    }
    int dataCount = toEncode.length - ecBytes;
    // At least one data entry must remain; for example, length 10 with ecBytes 4 gives dataCount
    // 6.
    if (dataCount <= 0) {
      throw new IllegalArgumentException(EventHandler3.recNested("", (short) (XorKeyD.getSeedInt() ^ 0x556), (short) (XorKeyD.getSeedInt() ^ 0x241)));
    }
    FieldPolynomial generator = getGenerator(ecBytes);
    int[] infoCoefficients = new int[dataCount];
    System.arraycopy(toEncode, 0, infoCoefficients, 0, dataCount);
    FieldPolynomial info = new FieldPolynomial(field, infoCoefficients);
    // Shifting by ecBytes leaves room for the remainder, whose degree is below the generator's, so
    // it fits in ecBytes slots.
    info = info.multiplyByMonomial(ecBytes, 1);
    FieldPolynomial[] qr = info.divide(generator);
    int[] ecC = qr[1].getCoefficients();

    // A remainder shorter than ecBytes is padded with zeros at the front of the tail; for example,
    // with ecBytes 4 and three remainder coefficients, index dataCount is zeroed and the remainder
    // fills the last three slots.
    int numZeroCoefficients = ecBytes - ecC.length;
    for (int i = 0; i < numZeroCoefficients; i++) {
      toEncode[dataCount + i] = 0;
    }
    System.arraycopy(ecC, 0, toEncode, dataCount + numZeroCoefficients, ecC.length);
  }
}
