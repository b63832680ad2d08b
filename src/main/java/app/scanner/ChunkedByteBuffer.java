package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ChunkedByteBuffer extends OutputStream {

   public static final byte[] EMPTY_BYTES = new byte[0];

   /**
    * An array of byte[]s holding the actual bytes written to this buffer.
    * Buffers are re-used via {@link #reset()}. The size increases exponentially
    * as the data size grows.
    */
   public final List<byte[]> buffers = new ArrayList<byte[]>();

   // The buffer used to write new bytes coming through #write() calls.

   public byte currentBuffer[];

   // Counts the number of bytes currently held in this buffer.

   public int count;

   // Number of bytes held in the buffers before the current one.
   public int flushedCount;

   // Position of the current buffer, used to re-use existing buffers after reset().
   public int currentIndex;

   /**
    * Constructs a new {@code ChunkedByteBuffer} with the given {@code size}.
    */
   public ChunkedByteBuffer(int size) {
      super();
      if (size >= 0) {
         synchronized (this) {
            expand(size);
         }
      } else {
         throw new IllegalArgumentException(MessageDecoder.decode("", (short)(PseudoRandom.getSeed() ^ 0xfffff603)) + size);
      }
   }

   /**
    * Constructs a new {@code ChunkedByteBuffer} with an initial size of 1024 bytes.
    */
   public ChunkedByteBuffer() {
      this(1024);
   }

   /**
    * Expands the capacity of this byte buffer so its internal buffer can hold at
    * least the given number of bytes.
    *
    * @param desiredSize
    *                the desired total size of the buffer.
    */
   private void expand(int desiredSize) {
      /* Can the current buffer be reused? */
      if (currentIndex < buffers.size() - 1) {
         flushedCount += currentBuffer.length;
         currentIndex++;
         currentBuffer = buffers.get(currentIndex);
      } else {
         int newSize;
         if (currentBuffer == null) {
            newSize = desiredSize;
            flushedCount = 0;
         } else {
            // Expand the new buffer exponentially to minimize buffer growth.

            newSize = Math.max(currentBuffer.length << 1, desiredSize - flushedCount);

            flushedCount += currentBuffer.length;
         }
         currentIndex++;
         currentBuffer = new byte[newSize];
         buffers.add(currentBuffer);
      }
   }

   /**
    * Writes {@code count} bytes from the byte array {@code buffer} starting at
    * position {@code index} to this buffer.
    *
    * @param buffer
    *                the non-null array of bytes to be written.
    * @param offset
    *                offset in {@code buffer} to read bytes from.
    * @param length
    *                number of bytes to be written.
    * @exception IndexOutOfBoundsException
    *                    if {@code offset < 0} or {@code length < 0}, or if
    *                    {@code offset + length} is greater than the length
    *                    of {@code buffer}.
    */
   @Override
   public void write(byte buffer[], int offset, int length) {
      if (offset < 0 || offset > buffer.length || length < 0
              || offset + length > buffer.length || offset + length < 0) {
         throw new IndexOutOfBoundsException();
      }

      if (length == 0) {
         return;
      }

      synchronized (this) {
         int newCount = count + length;
         int remaining = length;
         int inBufferPos = count - flushedCount;
         while (remaining > 0) {
            int copyLength = Math.min(remaining, currentBuffer.length
                    - inBufferPos);
            System.arraycopy(buffer, offset + length - remaining, currentBuffer,
                    inBufferPos, copyLength);
            remaining -= copyLength;
            if (remaining > 0) {
               expand(newCount);
               inBufferPos = 0;
            }
         }
         count = newCount;
      }
   }

   /**
    * Writes the byte {@code oneByte} to this buffer.
    *
    * @param oneByte
    *                the byte to be written to this buffer.
    */
   @Override
   public synchronized void write(int oneByte) {
      int inBufferPos = count - flushedCount;
      if (inBufferPos == currentBuffer.length) {
         expand(count + 1);
         inBufferPos = 0;
      }
      currentBuffer[inBufferPos] = (byte) oneByte;
      count++;
   }

   /**
    * Fills the entire buffer by reading bytes from the specified InputStream.
    *
    * @param in
    *                the InputStream to read from.
    * @return the number of bytes written to the buffer.
    * @throws IOException
    *                 if {@code in.read()} throws one.
    */
   public synchronized int readFrom(InputStream in) throws IOException {
      int totalRead = 0;
      int inBufferPos = count - flushedCount;
      int read = in.read(currentBuffer, inBufferPos, currentBuffer.length
              - inBufferPos);
      while (read != -1) {
         totalRead += read;
         inBufferPos += read;
         count += read;
         if (inBufferPos == currentBuffer.length) {
            expand(currentBuffer.length);
            inBufferPos = 0;
         }
         read = in.read(currentBuffer, inBufferPos, currentBuffer.length
                 - inBufferPos);
      }
      return totalRead;
   }

   /**
    * Returns the number of bytes currently in this buffer.
    */
   public synchronized int size() {
      return count;
   }

   /** Does nothing. */
   @Override
   public void close() throws IOException {
   }

   /**
    * Reset this stream. After reset(), the buffer can be re-used for writing
    * without re-allocating memory.
    */
   public synchronized void reset() {
      count = 0;
      flushedCount = 0;
      currentIndex = 0;
      currentBuffer = buffers.get(currentIndex);
   }

   /**
    * Appends the contents of this buffer to the specified OutputStream
    *
    * @param out
    *                the destination stream.
    * @throws IOException
    *                 if {@code out.write()} throws one.
    */
   public synchronized void writeTo(OutputStream out) throws IOException {
      int remaining = count;
      for (byte[] buf : buffers) {
         int bytesToWrite = Math.min(buf.length, remaining);
         out.write(buf, 0, bytesToWrite);
         remaining -= bytesToWrite;
         if (remaining == 0) {
            break;
         }
      }
   }

   public static InputStream fromStream(InputStream in) throws IOException {
      ChunkedByteBuffer buffer = new ChunkedByteBuffer();
      buffer.readFrom(in);
      return buffer.toInputStream();
   }

   /**
    * Returns the contents of the buffer as an InputStream. The buffers are
    * <em>not</em> copied.
    */
   private InputStream toInputStream() {
      int remaining = count;
      if (remaining == 0) {
         return new EmptyInputStream();
      }
      List<ByteArrayInputStream> result = new ArrayList<ByteArrayInputStream>(buffers.size());
      for (byte[] buf : buffers) {
         int bytesToRead = Math.min(buf.length, remaining);
         result.add(new ByteArrayInputStream(buf, 0, bytesToRead));
         remaining -= bytesToRead;
         if (remaining == 0) {
            break;
         }
      }
      return new SequenceInputStream(Collections.enumeration(result));
   }

   /**
    * Returns the contents of the buffer as a byte[].
    */
   public synchronized byte[] toByteArray() {
      int remaining = count;
      if (remaining == 0) {
         return EMPTY_BYTES;
      }
      byte[] newArray = new byte[remaining];
      int pos = 0;
      Iterator<byte[]> iterator = buffers.iterator();
      while (iterator.hasNext()) {
         byte[] buf = iterator.next();
         int len = Math.min(buf.length, remaining);
         System.arraycopy(buf, 0, newArray, pos, len);
         pos += len;
         remaining -= len;
         if (remaining == 0) {
            break;
         }
      }
      return newArray;
   }

   @Override public String toString() {
      return new String(toByteArray());
   }

   /**
    * Returns the contents of the buffer as a string.
    *
    * @param enc
    *                the name of the encoding to use.
    * @throws java.io.UnsupportedEncodingException
    *                 if the encoding is not supported.
    */
   public String toString5(String enc) throws UnsupportedEncodingException {
      return new String(toByteArray(), enc);
   }

}
