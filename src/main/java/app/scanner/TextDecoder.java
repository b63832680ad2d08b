/*
 * Static text helpers for callers in this package. decodeBytes turns a byte range into a String in
 * a named charset and converts the checked UnsupportedEncodingException into an unchecked
 * RuntimeException, so callers need no throws clause. Every other method hands back its text
 * argument and never reads its short keys, so the output equals the input for any key values.
 */
package app.scanner;

import java.io.UnsupportedEncodingException;

public abstract class TextDecoder extends HttpUtils {
  /**
   * off and len pick the slice of b; a bad range makes the String constructor throw
   * IndexOutOfBoundsException, which is not caught here, so only an unknown charset name reaches
   * the catch.
   */
  public static String decodeBytes(byte[] b, int off, int len, String ch) {
    try {
      return new String(b, off, len, ch);
    } catch (UnsupportedEncodingException e) {
      // The message is a built prefix joined with the exception's text, and the original exception
      // is not attached as the cause.
      throw new RuntimeException(
            Mixer.decodeStringTwoKeys("",
                  (short) (ScrambledRandom.getSeed() ^ 0x48a9),
                  (short) (ScrambledRandom.getSeed() ^ 0xefa)) + e);
    }
  }

  // Other forms that the callers use (a decode form returns the text it is given)
  public static String decode(String text, short key) {
    return text;
  }

  /**
   * Two-key overload; like the one-key form it ignores both keys, so a null text comes back as
   * null without error.
   */
  public static String decode(String text, short key, short key2) {
    return text;
  }

  public static String decodeAddDifference(String text, short key) {
    return text;
  }

  /**
   * Same pass-through; the one-key and two-key forms of each name give identical output.
   */
  public static String decodeAddDifference(String text, short key, short key2) {
    return text;
  }

  public static String decodeAlternate(String text, short key) {
    return text;
  }

  public static String decodeBlend(String text, short key, short key2) {
    return text;
  }

  /**
   * Keys are ignored here as well, so a caller passing different keys gets the same string back.
   */
  public static String decodeCombined(String text, short key, short key2) {
    return text;
  }

  public static String decodeComplementFloor(String text, short key) {
    return text;
  }

  public static String decodeCross(String text, short key, short key2) {
    return text;
  }

  public static String decodeDouble(String text, short key, short key2) {
    return text;
  }

  public static String decodeFlipXor(String text, short key) {
    return text;
  }

  public static String decodeKey(String text, short key) {
    return text;
  }

  public static String decodeKeyed(String text, short key, short key2) {
    return text;
  }

  public static String decodeLabel(String text, short key) {
    return text;
  }

  public static String decodeLinear(String text, short key, short key2) {
    return text;
  }

  public static String decodeMasked(String text, short key) {
    return text;
  }

  public static String decodeMixed(String text, short key, short key2) {
    return text;
  }

  /**
   * Both decodeOffset overloads return text as given, whatever the keys.
   */
  public static String decodeOffset(String text, short key) {
    return text;
  }

  public static String decodeOffset(String text, short key, short key2) {
    return text;
  }

  public static String decodeOneKey(String text, short key) {
    return text;
  }

  public static String decodePair(String text, short key, short key2) {
    return text;
  }

  public static String decodeRoll(String text, short key) {
    return text;
  }

  public static String decodeRotated(String text, short key) {
    return text;
  }

  public static String decodeRotated(String text, short key, short key2) {
    return text;
  }

  public static String decodeSalted(String text, short key, short key2) {
    return text;
  }

  public static String decodeSeeded(String text, short key) {
    return text;
  }

  /**
   * decodeShift and both decodeShifted forms return the input unchanged.
   */
  public static String decodeShift(String text, short key) {
    return text;
  }

  public static String decodeShifted(String text, short key) {
    return text;
  }

  public static String decodeShifted(String text, short key, short key2) {
    return text;
  }

  public static String decodeSingle(String text, short key) {
    return text;
  }

  public static String decodeStepped(String text, short key, short key2) {
    return text;
  }

  public static String decodeStr(String text, short key, short key2) {
    return text;
  }

  public static String decodeStride(String text, short key, short key2) {
    return text;
  }

  public static String decodeStrideDiff(String text, short key, short key2) {
    return text;
  }

  /**
   * decodeString returns its input; the key has no effect.
   */
  public static String decodeString(String text, short key) {
    return text;
  }

  public static String decodeStringTwoKeys(String text, short key, short key2) {
    return text;
  }

  public static String decodeSubtract(String text, short key) {
    return text;
  }

  public static String decodeSum(String text, short key) {
    return text;
  }

  public static String decodeText(String text, short key) {
    return text;
  }

  public static String decodeTwoKey(String text, short key, short key2) {
    return text;
  }

  public static String decodeTwoKeys(String text, short key, short key2) {
    return text;
  }

  public static String decodeWithKey(String text, short key) {
    return text;
  }

  public static String decodeWithKeys(String text, short key, short key2) {
    return text;
  }

  public static String decodeWithMask(String text, short key) {
    return text;
  }

  public static String decodeWithOffset(String text, short key) {
    return text;
  }

  public static String decodeWithOffsets(String text, short key, short key2) {
    return text;
  }

  public static String decodeWithPair(String text, short key, short key2) {
    return text;
  }

  public static String decodeWithSeed(String text, short key) {
    return text;
  }

  /**
   * Returns text; key is not read.
   */
  public static String decodeWithTable(String text, short key) {
    return text;
  }

  public static String decodeWithTwoKeys(String text, short key, short key2) {
    return text;
  }

  public static String decodeXor(String text, short key) {
    return text;
  }

  public static String decodeXorIndex(String text, short key) {
    return text;
  }

  /**
   * decrypt, restore and unmask also return text as given; none of them reads a key.
   */
  public static String decrypt(String text, short key, short key2) {
    return text;
  }

  public static String restore(String text, short key) {
    return text;
  }

  public static String unmask(String text, short key) {
    return text;
  }

  public static String unmask(String text, short key, short key2) {
    return text;
  }

  /**
   * Both unscramble forms and unscrambleWithPair return text as given.
   */
  public static String unscramble(String text, short key) {
    return text;
  }

  public static String unscramble(String text, short key, short key2) {
    return text;
  }

  public static String unscrambleWithPair(String text, short key, short key2) {
    return text;
  }

  /**
   * Both unshift overloads, though declared apart, return text unchanged.
   */
  public static String unshift(String text, short key, short key2) {
    return text;
  }

  public static String decodeRotate(String text, short key) {
    return text;
  }

  public static String unshift(String text, short key) {
    return text;
  }

  /**
   * Last pass-through form; as with the rest, the keys are never read.
   */
  public static String unshuffle(String text, short key, short key2) {
    return text;
  }
}
