/*
 * A worker thread that drains a reader's event queue, handing each event to RfidReader3 for
 * dispatch. It loops until the reader reports stopped or this thread is interrupted. On leaving
 * the loop it records on the reader that the thread is no longer started and is stopped.
 */
package app.scanner;

import java.util.logging.Level;

public class QueueWorker3 extends Thread {
   public final RfidReader3 reader;


   public QueueWorker3(RfidReader3 reader) {
      this.reader = reader;
   }

   @Override
   public void run() {
      // Both conditions are checked only between events, so a stop request waits until the current
      // take returns.
      while(!RfidReader3.isStopped(this.reader) && !this.isInterrupted()) {
         try {
            // take blocks until an event arrives; with an empty queue only an interrupt or a new
            // event wakes the thread.
            RfidEventState event = (RfidEventState)RfidReader3.getEventQueue(this.reader).take();
            RfidReader3.dispatchEvent(this.reader, event);
         } catch (InterruptedException e) {
            AppLogger logger = RfidReader3.DEFAULT_CONFIG;
            Level level = Level.INFO;
            StringBuilder builder = new StringBuilder();
            short key = (short)(XorKeyD.getKey() ^ 19039);
            short factor = (short)(XorKeyD.getKey() ^ 23450);
            int[] decoded = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;

            // decode the obfuscated log message
            while(cursor.hasNext()) {
               int code = cursor.nextChar();
               CharKind kind = CharKind.kindOf(code);
               decoded[index] = kind.encode((index * factor ^ key) + kind.decode(code));
               index++;
            }

            logger.logLeveled(level, builder.append(new String(decoded, 0, index)).append(this).toString());
            break;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Runs on both exits from the loop, after a break or once the loop condition fails.
      RfidReader3.setThreadStarted(this.reader, false);
      RfidReader3.setThreadStopped(this.reader, true);
   }
}
