/*
 * Wraps an output stream and, when the platform line separator is not CR LF, rewrites each CR LF
 * pair to that separator while passing other bytes through. When the separator is CR LF, every
 * write goes straight to the wrapped stream. A CR is held back until the next byte shows whether
 * it starts a pair, so close must run to flush a trailing CR.
 */
package app.scanner;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CrlfOutputStream extends FilterOutputStream {
   /**
    * True while a CR has been consumed but not yet written. It carries across write calls, so a
    * pair split between two buffers is still caught.
    */
   public boolean pendingCarriageReturn = false;

   public CrlfOutputStream(OutputStream out) {
      super(out);
   }

   // Replaces each CR LF pair with the line separator; a lone CR or LF is written as is.
   private void filterByte(int b) throws IOException {
      switch(b) {
         case 10:
            if (this.pendingCarriageReturn) {
               this.out.write(LineSeparator.SEPARATOR);
            } else {
               this.out.write(10);
            }

            this.pendingCarriageReturn = false;
            break;
         case 13:
            this.pendingCarriageReturn = true;
            break;
         default:
            if (this.pendingCarriageReturn) {
               this.out.write(13);
               this.pendingCarriageReturn = false;
            }

            this.out.write(b);
      }

   }

   @Override
   public synchronized void write(int b) throws IOException {
      if (LineSeparator.IS_CRLF) {
         this.out.write(b);
      } else {
         this.filterByte(b);
      }

   }

   @Override
   public synchronized void write(byte[] buf) throws IOException {
      this.write(buf, 0, buf.length);
   }

   @Override
   public synchronized void write(byte[] buf, int off, int len) throws IOException {
      if (LineSeparator.IS_CRLF) {
         this.out.write(buf, off, len);
      } else {
         for(int i = 0; i < len; ++i) {
            // A byte of 0x80 or above arrives here as a negative int, falls to the default case,
            // and write(int) keeps its low 8 bits.
            this.filterByte(buf[off + i]);
         }
      }

   }

   @Override
   public synchronized void close() throws IOException {
      if (LineSeparator.IS_CRLF) {
         super.close();
      } else {
         if (this.pendingCarriageReturn) {
            this.out.write(13);
         }

         super.close();
      }

   }
}
