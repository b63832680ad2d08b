/*
 * Mutable key/value holder that implements Source, with an optional input stream and content type.
 * Each setter validates its argument and returns this, which lets create and createWithStream
 * chain them. withValue has to run before withStream, because withStream checks the value already
 * stored, and createWithStream follows that order. toString joins the key and the value with a
 * decoded separator.
 */
package app.scanner;

import java.io.InputStream;

public class SessionSettings implements Source {
   public String value;
   public String key;
   public InputStream stream;
   public String contentType;

   public static SessionSettings create(String key, String value) {
      // The key is checked and set before the value, so a key rejected by withKey fails before any
      // value is stored.
      return (new SessionSettings()).withKey(key).withValue(value);
   }

   public static SessionSettings createWithStream(String key, String value, InputStream stream) {
      return (new SessionSettings()).withKey(key).withValue(value).withStream(stream);
   }

   @Override
   public SessionSettings withKey(String key) {
      // The check's message is decoded on every call, even when the key is accepted.
      Preconditions2.checkNotEmptyWithMessage(key, CryptoUtil.decodeXorStringC("", (short)(ScrambledRandom.getSeedInt() ^ 0x12ab), (short)(ScrambledRandom.getSeedInt() ^ 0x1f59)));
      this.key = key;
      return this;
   }

   @Override
   public String getKey() {
      return this.key;
   }

   @Override
   public SessionSettings withValue(String value) {
      // Decode the message used when the value is missing.
      short key = (short)(ScrambledRandom.getSeedInt() ^ 0x71c8);
      int[] codes = new int["".length()];
      CodePointIterator it = new CodePointIterator("");
      int index = 0;
      while (it.hasNext()) {
         int codePoint = it.next();
         CharTransform transform = CharTransform.forCodePoint(codePoint);
         // Each value is raised by the key XORed with its position.
         codes[index] = transform.fromValue((key ^ index) + transform.toValue(codePoint));
         index++;
      }
      // The value is stored only after this check returns normally.
      Preconditions2.checkNotNullWithMessage(value, new String(codes, 0, index));
      this.value = value;
      return this;
   }

   @Override
   public String getValue() {
      return this.value;
   }

   @Override
   public SessionSettings withStream(InputStream stream) {
      // The value set by withValue must be present before a stream is attached.
      String currentValue = this.value;
      short key = (short)(KeySeedA.getSeedInt() ^ 0x1f63);
      int[] codes = new int["".length()];
      CodePointIterator it = new CodePointIterator("");
      int index = 0;
      while (it.hasNext()) {
         int codePoint = it.next();
         CharTransform transform = CharTransform.forCodePoint(codePoint);
         // The subtracted shift is three times the key plus the index.
         codes[index] = transform.fromValue(transform.toValue(codePoint) - (key + key + key + index));
         index++;
      }
      // Only the stored value is checked here, never the stream. A null stream is stored as given
      // and makes hasInputStream return false.
      Preconditions2.checkNotNullWithMessage(currentValue, new String(codes, 0, index));
      this.stream = stream;
      return this;
   }

   @Override
   public InputStream getInputStream() {
      return this.stream;
   }

   @Override
   public boolean hasInputStream() {
      return this.stream != null;
   }

   @Override
   public Source withType(String type) {
      // Unlike the key and value checks, this one passes no custom message.
      Preconditions2.checkNotEmpty(type);
      this.contentType = type;
      return this;
   }

   @Override
   public String getType() {
      return this.contentType;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      String separator = ApkIntegrityChecker.decodeMixed("", (short)(PcgRandom.getSalt() ^ 0x4cd3), (short)(PcgRandom.getSalt() ^ 0x4109));
      sb.append(this.key).append(separator);
      // A null key or value appears as the text "null", because StringBuilder.append writes that
      // for a null String.
      return sb.append(this.value).toString();
   }
}
