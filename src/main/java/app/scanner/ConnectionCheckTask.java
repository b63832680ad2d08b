/*
 * Refreshes a ReaderConnection and, when it reports not connected, logs trace messages through
 * Logger.T and then acts on the connection's status. If the status is enabled, it logs, resets the
 * attempt count and schedules nothing. If it is not enabled, it logs the attempt count and
 * reschedules itself on the connection's scheduler in 10 seconds while fewer than 50 attempts are
 * recorded. A connected reader ends the run with no logging and no reschedule. Each tag and
 * message piece is rebuilt at run time from encoded text and keys taken from seed sources.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;

import java.util.concurrent.TimeUnit;

public class ConnectionCheckTask implements Runnable {
   /**
    * Every static ReaderConnection call in run receives this connection, and a rescheduled run
    * checks the same one because the same instance is queued.
    */
   public final ReaderConnection connection;

   public ConnectionCheckTask(ReaderConnection connection) {
      this.connection = connection;
   }

   public void run() {
      // Called before isConnected and getStatus, so both checks read the state after this refresh.
      ReaderConnection.refresh(connection);
      if (!ReaderConnection.isConnected(connection)) {
         if (ReaderConnection.getStatus(connection).isEnabled()) {
            String encoded = "";
            // The salt is XORed with a constant and cast to short, so only the low 16 bits are
            // kept as the tag key.
            short tagKey = (short)(PcgRandom.getSalt() ^ 23378);
            String tag = ScannerHelpers.decodeXorIndex(encoded, tagKey);
            StringBuilder builder = new StringBuilder();
            String prefix = "";
            short key = (short)(XorKeyD.getKey() ^ 234);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor(prefix);

            int index;
            // Rebuilds the message prefix one character at a time: CharKind maps the char to a
            // number, three times the key plus the position is added, and the result is mapped
            // back. With key 5 at index 2, the shift is 5+5+5+2 = 17.
            for(index = 0; cursor.hasNext(); ++index) {
               int ch = cursor.nextChar();
               CharKind kind = CharKind.kindOf(ch);
               int decoded = kind.decode(ch);
               int shift = key + key + key + index;
               codes[index] = kind.encode(decoded + shift);
            }

            // Only the first index entries are used; index counts the characters the cursor
            // produced.
            prefix = new String(codes, 0, index);
            builder = builder.append(prefix);
            // The current attempt count goes between the rebuilt prefix and the decoded suffix.
            int attempts = ReaderConnection.getAttempts(connection);
            builder = builder.append(attempts);
            String suffix = StringDecoder.decodeRotated("", (short)(XorShiftRandom.getSeedInt() ^ 0x5c40));
            String message = builder.append(suffix).toString();
            Logger.T(tag, message);

            short tagOffset = (short)(SeedSource.getSeedInt() ^ 0x7fc9);
            codes = new int["".length()];
            cursor = new CharCursor("");

            // This is the same per-character rebuild, but the shift is tagOffset plus the
            // position, with no multiple of the key.
            for(index = 0; cursor.hasNext(); ++index) {
               int ch = cursor.nextChar();
               CharKind kind = CharKind.kindOf(ch);
               codes[index] = kind.encode(tagOffset + index + kind.decode(ch));
            }

            tag = new String(codes, 0, index);
            message = Mixer.decodeStringSum("", (short)(XorShiftRandom.getSeedInt() ^ 24483));
            Logger.T(tag, message);

            short tagBase = (short)(PseudoRandom.getSeed() ^ 0xffff9e97);
            codes = new int["".length()];
            cursor = new CharCursor("");

            // Here twice tagBase plus the position is subtracted, so with tagBase 4 at index 1 the
            // code moves down by 9.
            for(index = 0; cursor.hasNext(); ++index) {
               int ch = cursor.nextChar();
               CharKind kind = CharKind.kindOf(ch);
               int decoded = kind.decode(ch);
               codes[index] = kind.encode(decoded - (tagBase + tagBase + index));
            }

            tag = new String(codes, 0, index);
            message = ScanUtils.decodeShifted("", (short)(ScrambledRandom.getSeedInt() ^ 10380), (short)(ScrambledRandom.getSeedInt() ^ 0x6225));
            Logger.T(tag, message);
            // Attempts are reset only in this enabled branch, and this branch schedules no further
            // check.
            ReaderConnection.resetAttempts(connection);
            tag = ScannerHelpers.decodeSubtract("", (short)(RandomSource2.getSeedValue() ^ 19036));
            message = ScannerHelpers.decodeAddDifference("", (short)(PcgRandom.getSalt() ^ 0x1d3), (short)(PcgRandom.getSalt() ^ 31551));
            Logger.T(tag, message);
         } else {
            // Not connected and not enabled: log the attempt count, then possibly queue another
            // check.
            String tag = ScanUtils.decodeKeyed("", (short)(XorShiftRandom.getSeedInt() ^ 27014), (short)(XorShiftRandom.getSeedInt() ^ 29586));
            StringBuilder builder = new StringBuilder()
                  .append(Mixer.decodeStringTable("", (short)(XorKeyD.getKey() ^ 0x475d)))
                  .append(ReaderConnection.getAttempts(connection));
            short mask = (short)(MersenneTwister.nextInt() ^ 0xffffa5b3);
            short step = (short)(MersenneTwister.nextInt() ^ 0xffffd52c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");

            int index;
            for(index = 0; cursor.hasNext(); ++index) {
               int ch = cursor.nextChar();
               CharKind kind = CharKind.kindOf(ch);
               int decoded = kind.decode(ch);
               // By precedence this subtracts (index * step) ^ mask, so at index 0 the shift is
               // mask alone.
               codes[index] = kind.encode(decoded - (index * step ^ mask));
            }

            // The rebuilt text is appended after the attempt count.
            String message = builder.append(new String(codes, 0, index)).toString();
            Logger.T(tag, message);
            // check again shortly until the attempt limit is reached
            if (ReaderConnection.getAttempts(connection) < 50) {
               // Queues this same instance again, so the count is read afresh on the next run:
               // with 49 attempts another run follows in 10 seconds, with 50 none does.
               ReaderConnection.getScheduler(connection).schedule(this, 10L, TimeUnit.SECONDS);
            }
         }
      }

   }
}
