/*
 * Runs a background thread that reads text lines from a connected Bluetooth socket and hands each
 * non-null line to the owning BluetoothService's listener. The constructor opens a line reader on
 * the socket's input and keeps its output stream for write. If either stream lookup fails, the
 * error is logged and the affected fields stay null. A read failure in run or a write failure in
 * write is logged and, unless the owner's state is 4, reported through callConnectionFailed. close
 * interrupts the loop and then closes the output stream, the reader and the socket, in that order.
 */
package app.scanner;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.logging.Level;

public class BluetoothReaderThread extends Thread {
   /**
    * Null when getInputStream failed in the constructor; run and close both check it before use.
    */
   public BufferedReader reader;
   public final BluetoothSocket socket;
   /**
    * Null when either stream lookup threw in the constructor; close checks it before flushing.
    */
   public final OutputStream outputStream;
   public final BluetoothDevice device;
   public final BluetoothService owner;
   /**
    * Most recent line from readLine, which is null once the stream has ended.
    */
   public String line;

   public BluetoothReaderThread(BluetoothService bluetoothService, BluetoothSocket bluetoothSocket, BluetoothDevice bluetoothDevice) {
      this.owner = bluetoothService;
      this.socket = bluetoothSocket;
      this.device = bluetoothDevice;
      // A local holds the stream so the final field is assigned exactly once, after the try, even
      // when an exception skips the assignment.
      OutputStream stream = null;

      try {
         InputStream inputStream = bluetoothSocket.getInputStream();
         this.reader = new BufferedReader(new InputStreamReader(inputStream));
         stream = bluetoothSocket.getOutputStream();
      } catch (IOException e) {
         AppLogger logger = BluetoothService.LOGGER;
         Level level = Level.WARNING;
         // The log message is built character by character: each CharKind turns a character into a
         // value, the key plus the position is added, and the kind encodes the result again.
         short key = (short)(MersenneTwister.nextInt() ^ 0xffffbc00);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            decoded[count] = kind.encode(key + count + kind.decode(ch));
            count++;
         }
         logger.logException(level, new String(decoded, 0, count), e);
      }

      this.outputStream = stream;
   }

   public void close() {
      try {
         // run checks isInterrupted only between reads, so the interrupt alone ends the loop only
         // after the current readLine returns.
         this.interrupt();
         if (this.outputStream != null) {
            // Flushing before close pushes any buffered bytes out before the stream goes away.
            this.outputStream.flush();
            this.outputStream.close();
         }

         if (this.reader != null) {
            this.reader.close();
         }

         // The socket is closed last, after the streams taken from it.
         this.socket.close();
      } catch (IOException e) {
         // The first close that throws skips the ones after it; the exception is logged at INFO
         // and not rethrown.
         AppLogger logger = BluetoothService.LOGGER;
         Level level = Level.INFO;
         short key = (short)(PcgRandom.getSalt() ^ 0x13e6);
         int[] decoded = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int ch = cursor.next();
            CharKind kind = CharKind.kindOf(ch);
            // Here twice the key plus the position is added to each character's value.
            decoded[count] = kind.encode(key + key + count + kind.decode(ch));
            count++;
         }
         logger.logException(level, new String(decoded, 0, count), e);
      }
   }

   public void write(byte[] bytes) throws IOException {
      try {
         this.outputStream.write(bytes);
         return;
      } catch (IOException e) {
         BluetoothService.LOGGER.logException(Level.WARNING, Mixer.decodeKeyed("", (short)(SeedSource.getSeedInt() ^ 0x45c9)), e);
         // A connection failure is reported only when the owner's state is not 4.
         if (BluetoothService.getState(this.owner) != 4) {
            BluetoothService.callConnectionFailed(this.owner, this.device);
         }
         // The exception is rethrown, so the caller sees the failed write after it has been logged
         // and reported.
         throw e;
      }
   }

   @Override
   public void run() {
      AppLogger logger = BluetoothService.LOGGER;
      Level level = Level.INFO;
      short key = (short)(MersenneTwister.nextInt() ^ 0xffff8695);
      short offset = (short)(MersenneTwister.nextInt() ^ 0xffffea4d);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int ch = cursor.next();
         CharKind kind = CharKind.kindOf(ch);
         // The start-up message subtracts key plus position, and then offset, from each value.
         decoded[count] = kind.encode(kind.decode(ch) - (key + count) - offset);
         count++;
      }
      logger.logLeveled(level, new String(decoded, 0, count));

      try {
         // When the owner has no listener or the reader is null, the loop checks the condition
         // again at once without reading.
         while (!this.isInterrupted()) {
            if (BluetoothService.getListener(this.owner) != null && this.reader != null) {
               // readLine blocks until a full line or end of stream arrives. A null result is
               // skipped and the loop continues.
               this.line = this.reader.readLine();
               if (this.line != null) {
                  // The listener is fetched from the owner again instead of reusing the value that
                  // was checked above.
                  BluetoothService.getListener(this.owner).onResult(this.line);
               }
            }
         }
         // The loop ends normally only when the thread has been interrupted.
         return;
      } catch (IOException e) {
         AppLogger errorLogger = BluetoothService.LOGGER;
         Level errorLevel = Level.WARNING;
         short errorKey = (short)(XorKeyD.getSeedInt() ^ 0x77ae);
         int[] errorDecoded = new int["".length()];
         CharCursor errorCursor = new CharCursor("");
         int errorCount = 0;
         while (errorCursor.hasNext()) {
            int ch = errorCursor.next();
            CharKind kind = CharKind.kindOf(ch);
            errorDecoded[errorCount] = kind.encode(kind.decode(ch) - (errorKey + errorCount));
            errorCount++;
         }
         errorLogger.logException(errorLevel, new String(errorDecoded, 0, errorCount), e);
         // A read failure ends the thread and is reported in the same way as a failed write.
         if (BluetoothService.getState(this.owner) != 4) {
            BluetoothService.callConnectionFailed(this.owner, this.device);
         }
      }
   }
}
