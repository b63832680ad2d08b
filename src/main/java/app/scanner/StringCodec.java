/*
 * A ResponseFetcher that sends one fixed text as bytes through a Transport3 and returns the
 * transport's reply. The fetch methods chain fetchAll to fetchChunk to fetchSegment, each filling
 * in defaults, so only fetchSegment talks to the transport. The class also carries many static
 * decode-named helpers; each returns its text argument unchanged and ignores every key.
 */
package app.scanner;

public class StringCodec implements ResponseFetcher {
   /**
    * The empty default is replaced by the constructor, which runs after field initializers.
    */
   public String text = "";


   public StringCodec(String text) {
      this.text = text;
   }

   @Override
   public byte[] fetchAll(Transport3 transport) throws ReaderException {
      // Uses the transport's own first-byte and more-data timeouts.
      return this.fetchChunk(transport, transport.getFirstByteTimeout(), transport.getMoreDataTimeout());
   }

   @Override
   public byte[] fetchChunk(Transport3 transport, int firstByteTimeout, int moreDataTimeout) throws ReaderException {
      // A null terminator is passed on, leaving end-of-reply detection to the transport.
      return this.fetchSegment(transport, firstByteTimeout, moreDataTimeout, null);
   }

   @Override
   public byte[] fetchSegment(Transport3 transport, int firstByteTimeout, int moreDataTimeout, String terminator) throws ReaderException {
      // getBytes without a charset uses the platform default, so non-ASCII text may be sent as
      // different bytes on different platforms.
      return transport.sendText(this.text.getBytes(), firstByteTimeout, moreDataTimeout, terminator);
   }

   // Other forms that the callers use (a decode form returns the text it is given)
   public static String decode(String text, short key) {
      return text;
   }

   /**
    * Two-key forms behave the same way, ignoring both keys.
    */
   public static String decode(String text, short key, short key2) {
      return text;
   }

   public static String decodeAddTwoKey(String text, short key, short key2) {
      return text;
   }

   public static String decodeAntiTamper(String text, short key) {
      return text;
   }

   public static String decodeCipher(String text, short key) {
      return text;
   }

   public static String decodeIndexed(String text, short key) {
      return text;
   }

   public static String decodeKeyed(String text, short key, short key2) {
      return text;
   }

   public static String decodeMask(String text, short key) {
      return text;
   }

   public static String decodeMessage(String text, short key) {
      return text;
   }

   public static String decodeOffset(String text, short key) {
      return text;
   }

   /**
    * Overloads differ only in how many keys they accept, not in result.
    */
   public static String decodeOffset(String text, short key, short key2) {
      return text;
   }

   public static String decodePair(String text, short key, short key2) {
      return text;
   }

   public static String decodeRotated(String text, short key) {
      return text;
   }

   public static String decodeShift(String text, short key) {
      return text;
   }

   public static String decodeSingleKey(String text, short key) {
      return text;
   }

   public static String decodeSum(String text, short key) {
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

   public static String decodeWithOffset(String text, short key) {
      return text;
   }

   public static String decodeXor(String text, short key) {
      return text;
   }

   public static String decodeXorB(String text, short key) {
      return text;
   }

   public static String decodeXorStringA(String text, short key) {
      return text;
   }

   public static String decodeXorStringB(String text, short key) {
      return text;
   }

   /**
    * Like every helper here, null text is returned as null.
    */
   public static String decodeXorStringC(String text, short key, short key2) {
      return text;
   }

   public static String decodeXorTwoKey(String text, short key, short key2) {
      return text;
   }

   public static String dispatchOrResolve(String text, short key) {
      return text;
   }

   public static String unmask(String text, short key) {
      return text;
   }

   public static String unscramble(String text, short key) {
      return text;
   }

   /**
    * The two-key overload of unscramble also returns its input unchanged.
    */
   public static String unscramble(String text, short key, short key2) {
      return text;
   }
}
