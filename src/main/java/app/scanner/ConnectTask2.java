/*
 * Runs one settings query on a Session4 and reports the outcome to its ResultListener. It checks
 * three things in order: whether the session has a reader, whether the session's connection is
 * connected, and then whether reading the reader's string settings succeeds. When the read
 * succeeds, run builds a Hashtable that holds one fixed string entry and one list of the settings,
 * and hands it to onData. Every other path, including a ReaderException or ConfigException7 from
 * the read, ends in a single onComplete call with a message string.
 */
package app.scanner;

import java.util.Hashtable;
import java.util.LinkedList;

public class ConnectTask2 extends BaseTask {
   /**
    * Typed Session4 reference, kept alongside the copy given to BaseTask so run can use the
    * Session4 static accessors.
    */
   public final Session4 connection;

   public ConnectTask2(Session4 connection, ResultListener listener) {
      super(connection, listener);
      this.connection = connection;
   }

   @Override
   public void run() {
      // A null reader stops the run at once, before the connection is checked.
      if (Session4.getReader(this.connection) == null) {
         this.getListener().onComplete(Mixer.decodeStringTwoKeys("", (short)(SeedSource.getSeedInt() ^ 0x4eae), (short)(SeedSource.getSeedInt() ^ 0x7e2f)));
      } else if (!Session4.getConnection(this.connection).isConnected()) {
         ResultListener listener = this.getListener();
         // The loop below builds the message one character at a time: it maps the character
         // through its CharKind, shifts it by offset minus (base + position), and re-encodes it.
         short base = (short)(PcgRandom.getSalt() ^ 0x6168);
         short offset = (short)(PcgRandom.getSalt() ^ 0xa40);
         int[] codePoints = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int length = 0;
         while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Example: with base 3 and offset 5, the character at position 2 shifts by 5 - (3 + 2)
            // = 0.
            codePoints[length] = kind.encode(kind.decode(ch) - (base + length) + offset);
            length++;
         }
         listener.onComplete(new String(codePoints, 0, length));
      } else {
         try {
            String[] entries = Session4.getReader(this.connection).readStringSettings();
            // Hashtable rejects null keys and values, so a null decoded key would throw
            // NullPointerException out of run, past both catches.
            Hashtable<String, Object> result = new Hashtable<>();
            String firstKey = ApkIntegrityChecker.decodeCipher("", (short)(PseudoRandom.getSeed() ^ 0xffffb481));
            short base = (short)(XorKeyD.getSeedInt() ^ 0x3f47);
            short offset = (short)(XorKeyD.getSeedInt() ^ 0x708a);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
               int ch = cursor.nextChar();
               CharKind kind = CharKind.kindOf(ch);
               // Here the shift is added: base + position + offset; with base 1 and offset 2,
               // position 4 shifts by 7.
               codePoints[length] = kind.encode(base + length + kind.decode(ch) + offset);
               length++;
            }
            String firstValue = new String(codePoints, 0, length);
            result.put(firstKey, firstValue);
            // Copies the settings array in its order into a LinkedList, which is stored under the
            // second key.
            LinkedList<String> entryList = new LinkedList<>();
            for (int i = 0; i < entries.length; i++) {
               entryList.add(entries[i]);
            }
            String listKey = ApkIntegrityChecker.decodeMixed("", (short)(XorShiftRandom.getSeedInt() ^ 0x7deb), (short)(XorShiftRandom.getSeedInt() ^ 0x352b));
            result.put(listKey, entryList);
            // On success the listener gets the map through onData only; onComplete is not called
            // on this path.
            this.getListener().onData(result);
         } catch (ReaderException e) {
            // Each failure prints the stack trace and then reports through onComplete with its own
            // message.
            e.printStackTrace();
            this.getListener().onComplete(CryptoUtil.decodeXorStringB("", (short)(XorShiftRandom.getSeedInt() ^ 0x87b)));
         } catch (ConfigException7 e) {
            e.printStackTrace();
            ResultListener listener = this.getListener();
            short base = (short)(XorKeyD.getSeedInt() ^ 0x7e33);
            short step = (short)(XorKeyD.getSeedInt() ^ 0x1808);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
               int ch = cursor.nextChar();
               CharKind kind = CharKind.kindOf(ch);
               // Multiplication binds before XOR, so the shift is (position * step) ^ base; with
               // step 2 and base 1, position 3 gives 6 ^ 1 = 7.
               codePoints[length] = kind.encode((length * step ^ base) + kind.decode(ch));
               length++;
            }
            listener.onComplete(new String(codePoints, 0, length));
         }
      }
   }
}
