package app.scanner;

import java.io.InputStream;

public class SessionSettings implements Source {
   public String host;
   public String name;
   public InputStream stream;
   public String password;

   public static SessionSettings create(String name, String host) {
      return (new SessionSettings()).withPath(name).withName(host);
   }

   public static SessionSettings createWithStream(String name, String host, InputStream stream) {
      return (new SessionSettings()).withPath(name).withName(host).withStream(stream);
   }

   @Override
   public SessionSettings withPath(String path) {
      Preconditions2.checkNotEmptyWithMessage(path, CryptoUtil.decodeXorStringC("", (short)(ScrambledRandom.getSeedInt() ^ 0x12ab), (short)(ScrambledRandom.getSeedInt() ^ 0x1f59)));
      this.name = path;
      return this;
   }

   @Override
   public String getValue() {
      return this.name;
   }

   @Override
   public SessionSettings withName(String name) {
      // Decode the message used when the name is missing.
      short key = (short)(ScrambledRandom.getSeedInt() ^ 0x71c8);
      int[] codes = new int["".length()];
      CodePointIterator it = new CodePointIterator("");
      int index = 0;
      while (it.hasNext()) {
         int codePoint = it.next();
         CharTransform transform = CharTransform.forCodePoint(codePoint);
         codes[index] = transform.fromValue((key ^ index) + transform.toValue(codePoint));
         index++;
      }
      Preconditions2.checkNotNullWithMessage(name, new String(codes, 0, index));
      this.host = name;
      return this;
   }

   @Override
   public String getName() {
      return this.host;
   }

   @Override
   public SessionSettings withStream(InputStream stream) {
      // The name set by withName must be present before a stream is attached.
      String currentHost = this.host;
      short key = (short)(KeySeedA.getSeedInt() ^ 0x1f63);
      int[] codes = new int["".length()];
      CodePointIterator it = new CodePointIterator("");
      int index = 0;
      while (it.hasNext()) {
         int codePoint = it.next();
         CharTransform transform = CharTransform.forCodePoint(codePoint);
         codes[index] = transform.fromValue(transform.toValue(codePoint) - (key + key + key + index));
         index++;
      }
      Preconditions2.checkNotNullWithMessage(currentHost, new String(codes, 0, index));
      this.stream = stream;
      return this;
   }

   @Override
   public InputStream getInputStream() {
      return this.stream;
   }

   @Override
   public boolean isEnabled() {
      return this.stream != null;
   }

   @Override
   public Source withType(String type) {
      Preconditions2.checkNotEmpty(type);
      this.password = type;
      return this;
   }

   @Override
   public String getType() {
      return this.password;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      String separator = ApkIntegrityChecker.decodeMixed("", (short)(PcgRandom.getSalt() ^ 0x4cd3), (short)(PcgRandom.getSalt() ^ 0x4109));
      sb.append(this.name).append(separator);
      return sb.append(this.host).toString();
   }
}
