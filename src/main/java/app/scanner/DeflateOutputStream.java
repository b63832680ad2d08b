/*
 * Compresses the data of entries whose getRadix equals ZipOutputStream.DEFLATED with one reused
 * Deflater, and passes other entries' bytes straight to EntryOutputStream. The Deflater emits a
 * zlib wrapper, so deflateChunk drops its 2-byte header and 4-byte trailer, leaving raw deflate
 * data. Calls run putNextEntry, which resets the Deflater and sets its level, then writes, then
 * finish, which drains the Deflater and rearms header skipping for the next entry.
 */
package app.scanner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipOutputStream;

public class DeflateOutputStream extends EntryOutputStream {
  public Deflater mDeflater = new Deflater();
  public byte[] mBuf = new byte[4096];
  public boolean mHeaderSkipped = false;

  public DeflateOutputStream(OutputStream out, ScanSettings3 settings) {
    super(out, settings);
  }

  @Override
  public void putNextEntry(File f, FormatConfig e) throws CodedException {
    super.putNextEntry(f, e);

    if (e.getRadix() == ZipOutputStream.DEFLATED) {
      mDeflater.reset();
      
      // Levels -1 (DEFAULT_COMPRESSION) to 9 are accepted: 6 goes to setLevel, while 12 or -3
      // throws CodedException.
      if (e.getOffset() < Deflater.DEFAULT_COMPRESSION || e.getOffset() > Deflater.BEST_COMPRESSION) {
        if (e.getOffset() != Deflater.DEFAULT_COMPRESSION) {
          short key = (short) (KeyBase.get() ^ 0x5f05);
          int[] messageChars = new int["".length()];
          CodePointReader messageSource = new CodePointReader("");
          int messageLength = 0;
          while (messageSource.hasNext()) {
            int codePoint = messageSource.next();
            CharMapper mapper = CharMapper.of(codePoint);
            messageChars[messageLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + messageLength));
            messageLength++;
          }
          throw new CodedException(new String(messageChars, 0, messageLength));
        }
      } else {
        mDeflater.setLevel(e.getOffset());
      }
    }
  }

  @Override
  public void write(byte[] b) throws IOException {
    write(b, 0, b.length);
  }

  /**
   * For example, a small entry finishing in one call with 12 bytes out is 2 header + 6 data + 4
   * trailer, so got drops to 8 and bytes 2 to 7 are written. If fewer than 4 bytes arrive at the
   * end, the start of the trailer was already written, and trimOutput takes those bytes back.
   */
  private void deflateChunk() throws IOException {
    int got = mDeflater.deflate(mBuf, 0, mBuf.length);
    if (got > 0) {
      // Suppress zlib stream trailer
      if (mDeflater.finished()) {
        if (got == 4) {
          return;
        } else if (got < 4) {
          trimOutput(4-got);
          return;
        } else {
          got -= 4;
        }
      }
      if (!mHeaderSkipped) {
        // Suppress zlib stream header
        super.write(mBuf, 2, got-2);
        mHeaderSkipped = true;
      } else {
        super.write(mBuf, 0, got);
      }
    }
    
  }
  
  @Override
  public void write(int b) throws IOException {
    byte data[] = new byte[1];
    data[0] = (byte) b;

    write(data, 0, 1);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    if (entryConfig.getRadix() != ZipOutputStream.DEFLATED) {
      super.write(b, off, len);
    } else {
      mDeflater.setInput(b, off, len);
      // Loops until the Deflater has taken all input; output it still holds comes out in finish.
      while (!mDeflater.needsInput()) {
        deflateChunk();
      }
    }
  }

  @Override
  public void finish() throws IOException, CodedException {
    if (entryConfig.getRadix() == ZipOutputStream.DEFLATED) {
      if (!mDeflater.finished()) {
        mDeflater.finish();
        while (!mDeflater.finished()) {
          deflateChunk();
        }
      }
      // Reset so the header of the next deflated entry is skipped too.
      mHeaderSkipped = false;
    }
    super.finish();
  }

  @Override
  public void closeEntry() throws IOException, CodedException {
    super.closeEntry();
  }
}
