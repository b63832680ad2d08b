/*
 * Collects written bytes in an in-memory chunked buffer and moves them to a file once the size
 * threshold is exceeded. Writes go through whatever getDelegate returns, and onLimitExceeded
 * switches that from the buffer to a file stream. While the data is in memory, toByteArray returns
 * it; after the switch, getFile names where it went. writeTo replays whichever source is current,
 * but only after close.
 */
package app.scanner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A class extends {@link LimitedOutputStream} to implement variable length data storage,
 * which will use disk space instead of memory when too much data come.
 * <p/>
 * The data can be stored in memory (as byte array) or be loaded from
 * a file.
 */
public class FileBackedBody extends LimitedOutputStream {

  public File file;
  /**
   * Set to null after the switch to disk, which is how toByteArray signals that the bytes are no
   * longer held in memory.
   */
  public ChunkedByteBuffer buffer;
  public OutputStream stream;

  /**
   * When non-null, a temporary file is created at spill time and replaces any file given to the
   * constructor.
   */
  public final String tempPrefix;
  public final String tempSuffix;
  public final File tempDir;

  public boolean closed = false;

  public FileBackedBody(int sizeThreshold, File file, String tempPrefix, String tempSuffix, File tempDir) {
    super(sizeThreshold);
    this.file = file;
    this.buffer = new ChunkedByteBuffer();
    this.stream = this.buffer;
    this.tempPrefix = tempPrefix;
    this.tempSuffix = tempSuffix;
    this.tempDir = tempDir;
  }

  public FileBackedBody(int sizeThreshold, File file) {
    this(sizeThreshold, file, null, null, null);
  }

  public FileBackedBody(int sizeThreshold, String tempPrefix, String tempSuffix, File tempDir) {
    this(sizeThreshold, null, tempPrefix, tempSuffix, tempDir);

    // Requires a prefix because this constructor has no fixed file, so spilling can only work by
    // creating a temporary file.
    if (tempPrefix == null)
      throw new IllegalArgumentException(ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.getSeedInt()
                ^ 0x2de1)));
  }

  @Override
  public OutputStream getDelegate() throws IOException {
    return stream;
  }

  @Override
  public void onLimitExceeded() throws IOException {
    if (tempPrefix != null) {
      file = File.createTempFile(tempPrefix, tempSuffix, tempDir);
    }
    FileOutputStream fileStream = new FileOutputStream(file);
    // Copies everything buffered so far into the new file before redirecting the stream, so
    // earlier bytes are not lost when writing moves to disk.
    buffer.writeTo(fileStream);
    stream = fileStream;
    buffer = null;
  }

  public boolean isInMemory() {
    return !isLimitExceeded();
  }

  public byte[] toByteArray() {
    return buffer != null ? buffer.toByteArray() : null;
  }

  public File getFile() {
    return file;
  }

  @Override
  public void close() throws IOException {
    super.close();
    closed = true;
  }

  public void writeTo(OutputStream out) throws IOException {
    // Refuses to replay before close, so the copy is never taken while writes may still be
    // arriving.
    if (!closed) {
      throw new IOException(CryptoUtil.decodeXorStringA("", (short) (RandomSource2.getSeedValue()
                 ^ 0x57b0)));
    }
    // The in-memory state comes from the superclass limit flag, which matches whether buffer is
    // still set.
    if (isInMemory()) {
      buffer.writeTo(out);
    } else {
      FileInputStream in = new FileInputStream(file);
      try {
        Closer.copy(in, out);
      } finally {
        Closer.close(in);
      }
    }
  }

}
