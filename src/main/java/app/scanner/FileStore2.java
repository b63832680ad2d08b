/*
 * Keeps one process-wide RemoteChannel subclass, created on first request with a port and a bind
 * address that defaults to a decoded value. Both factory methods are synchronized on the class and
 * share one instance field. Whichever of them runs first fixes the port and address for every
 * later caller.
 */
package app.scanner;

import java.io.IOException;

public class FileStore2 extends RemoteChannel {
   public static FileStore2 instance;
   public static final String defaultName;


   public FileStore2(int port) throws IOException {
      this(port, ScanUtils.decodeKeyed("", (short)(XorShiftRandom.getSeedInt() ^ 13479), (short)(XorShiftRandom.getSeedInt() ^ 13366)));
   }

   public FileStore2(int port, String bindAddress) throws IOException {
      super(port, bindAddress);
   }

   public static synchronized FileStore2 getInstance(int port) throws IOException {
      // Once created, later calls return the same instance and their port argument is ignored.
      if(instance == null) {
         instance = new FileStore2(port);
      }

      return instance;
   }

   public static synchronized FileStore2 getInstanceNamed(int port, String bindAddress) throws IOException {
      // Shares the instance field with getInstance, so if that method ran first the bindAddress
      // given here has no effect.
      if(instance == null) {
         instance = new FileStore2(port, bindAddress);
      }

      return instance;
   }

   static {
      short key = (short)(XorKeyD.getKey() ^ 12513);
      short offset = (short)(XorKeyD.getKey() ^ 16055);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");

      // decode the obfuscated default name
      int index = 0;
      while(cursor.hasNext()) {
         int code = cursor.nextChar();
         CharKind kind = CharKind.kindOf(code);
         // Each character is shifted by key + index - offset.
         decoded[index] = kind.encode(key + index + kind.decode(code) - offset);
         index++;
      }

      defaultName = new String(decoded, 0, index);
      // Runs after the field's default null, so it only restates the starting state that the lazy
      // getters rely on.
      instance = null;
   }
}
