package app.scanner;

import java.io.UnsupportedEncodingException;

public abstract class TextDecoder extends HttpUtils {
  public static String decodeBytes(byte[] b, int off, int len, String ch) {
    try {
      return new String(b, off, len, ch);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(
            Mixer.decodeStringTwoKeys("",
                  (short) (ScrambledRandom.getSeed() ^ 0x48a9),
                  (short) (ScrambledRandom.getSeed() ^ 0xefa)) + e);
    }
  }

}
