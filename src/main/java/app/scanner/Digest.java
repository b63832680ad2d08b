/*
 * Declares a digest contract that is fed single bytes or array slices, is finished into an output
 * array at an offset, and can be reset.
 */
package app.scanner;

public interface Digest {

  int getDigestSize();
  String getAlgorithmName();
  int doFinal(byte[] out, int outOff);
  void updateByte(byte in);
  void reset();
  void update(byte[] in, int inOff, int len);
}
