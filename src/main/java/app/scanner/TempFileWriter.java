/*
 * A Writer that sends all output to a writer on a target file while a companion temp file exists
 * in a temp directory. Construction creates the target's parent directory, checks that the temp
 * directory exists and is writable, creates the temp file (failing if it already exists) and only
 * then opens the target writer. If opening fails, the temp file is removed, along with the target
 * if this call created it. close closes the delegate and deletes the temp file even when closing
 * throws; writes and flushes pass straight to the delegate.
 */
package app.scanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class TempFileWriter extends Writer {
   /**
    * Computed once during class initialization by getDefaultTempDir.
    */
   public static final String defaultDir = getDefaultTempDir();
   public final File tempFile;
   public final Writer delegate;

   private static String getDefaultTempDir() {
      String s = "";
      // The constant is itself two XORed literals, and the short cast keeps only the low 16 bits
      // of the result.
      short key = (short)(PseudoRandom.getSeed() ^ (0x39891550 ^ 0xc676fcb9));
      return ApkIntegrityChecker.decodeXorStringA(s, key);
   }

   /**
    * Each shorter constructor fills in false for append, null for encoding and null for tempDir,
    * and all of them end in the four-argument File constructor.
    */
   public TempFileWriter(String fileName) throws IOException {
      this(fileName, false, null);
   }

   public TempFileWriter(String fileName, boolean append) throws IOException {
      this(fileName, append, null);
   }

   public TempFileWriter(String fileName, boolean append, String tempDir) throws IOException {
      this(new File(fileName), append, tempDir);
   }

   public TempFileWriter(File file) throws IOException {
      this(file, false, null);
   }

   public TempFileWriter(File file, boolean append) throws IOException {
      this(file, append, null);
   }

   public TempFileWriter(File file, boolean append, String tempDir) throws IOException {
      this(file, null, append, tempDir);
   }

   public TempFileWriter(File file, String encoding) throws IOException {
      this(file, encoding, false, null);
   }

   public TempFileWriter(File file, String encoding, boolean append, String tempDir) throws IOException {
      // Made absolute so getParentFile finds a directory even for a bare name such as out.txt,
      // whose relative File has no parent.
      file = file.getAbsoluteFile();
      if (file.getParentFile() != null) {
         FileArrays.ensureDirectory(file.getParentFile());
      }

      // Checked after the parent directory is made, so a target that is itself a directory fails
      // before any temp file exists.
      if (file.isDirectory()) {
         String encoded = "";
         short key = (short)(PseudoRandom.getSeed() ^ 0xffffebdf);
         throw new IOException(Mixer.decodeStringSum(encoded, key));
      } else {
         // With no tempDir given, a system property named by the rebuilt string supplies it. Each
         // char is shifted down by twice the key plus its position. If that property is unset,
         // getProperty returns null and new File(tempDir) throws NullPointerException.
         if (tempDir == null) {
            String encoded = "";
            short key = (short)(RandomSource2.getSeedValue() ^ 1212);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor(encoded);

            int index;
            for(index = 0; cursor.hasNext(); ++index) {
               int ch = cursor.nextChar();
               CharKind kind = CharKind.kindOf(ch);
               int decoded = kind.decode(ch);
               codes[index] = kind.encode(decoded - (key + key + index));
            }

            String propertyName = new String(codes, 0, index);
            tempDir = System.getProperty(propertyName);
         }

         File dir = new File(tempDir);
         // The directory is created first, then checkWritable rejects it if it still does not
         // exist or cannot be written.
         FileArrays.ensureDirectory(dir);
         this.checkWritable(dir);
         // The temp name is the target's file name plus a rebuilt suffix. Two writers for
         // same-named targets in different folders, using the same temp directory, therefore map
         // to one temp path, and the second fails in createTempFile.
         StringBuilder builder = (new StringBuilder()).append(file.getName());
         short offset = (short)(ScrambledRandom.getSeedInt() ^ 16428);
         short base = (short)(ScrambledRandom.getSeedInt() ^ 3762);
         String suffix = "";
         int[] codes = new int["".length()];
         CharCursor cursor = new CharCursor(suffix);

         int index;
         for(index = 0; cursor.hasNext(); ++index) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int decoded = kind.decode(ch);
            // Each char moves down by offset plus position and then by base; with offset 3 and
            // base 1 at index 2, 6 is subtracted.
            codes[index] = kind.encode(decoded - (offset + index) - base);
         }

         suffix = new String(codes, 0, index);
         builder = builder.append(suffix);
         String tempName = builder.toString();
         this.tempFile = new File(dir, tempName);
         // The temp file is created before the target writer opens, so openWriter's cleanup always
         // has a temp file to remove.
         this.createTempFile();
         this.delegate = this.openWriter(file, encoding, append);
      }
   }

   /**
    * Throws IOException with a message ending in the directory's absolute path, using one message
    * when the directory is missing and another when it exists but is not writable. Otherwise it
    * returns without effect.
    */
   private void checkWritable(File dir) throws IOException {
      if (!dir.exists()) {
         StringBuilder builder = new StringBuilder();
         String message = "";
         short offset = (short)(ScrambledRandom.getSeedInt() ^ 16444);
         short step = (short)(ScrambledRandom.getSeedInt() ^ 32456);
         int[] codes = new int["".length()];
         CharCursor cursor = new CharCursor(message);

         int index;
         for(index = 0; cursor.hasNext(); ++index) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int decoded = kind.decode(ch);
            short[] keys = KeyTable.keys;
            // The KeyTable entry is picked by position and wraps once index passes the table
            // length.
            int mask = keys[index % keys.length];
            // By precedence this subtracts (index * step + offset) ^ mask.
            codes[index] = kind.encode(decoded - (index * step + offset ^ mask));
         }

         message = new String(codes, 0, index);
         builder = builder.append(message);
         String path = dir.getAbsolutePath();
         throw new IOException(builder.append(path).toString());
      } else if (!dir.canWrite()) {
         StringBuilder builder = new StringBuilder();
         String message = "";
         short key = (short)(SeedSource.getSeedInt() ^ 31802);
         int[] codes = new int["".length()];
         CharCursor cursor = new CharCursor(message);

         int index;
         for(index = 0; cursor.hasNext(); ++index) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int decoded = kind.decode(ch);
            short[] keys = KeyTable.keys;
            int mask = keys[index % keys.length];
            // By precedence this adds mask ^ (key + key + index) to the decoded value.
            codes[index] = kind.encode(decoded + (mask ^ key + key + index));
         }

         message = new String(codes, 0, index);
         builder = builder.append(message);
         String path = dir.getAbsolutePath();
         throw new IOException(builder.append(path).toString());
      }
   }

   private void createTempFile() throws IOException {
      // Locking on the class makes the create-or-fail step run one caller at a time across every
      // instance in this class loader.
      synchronized(TempFileWriter.class) {
         // createNewFile returns false when the file already exists, and that case becomes an
         // IOException naming the path.
         if (!this.tempFile.createNewFile()) {
            StringBuilder builder = (new StringBuilder()).append(ScannerHelpers.decodeSubtract("", (short)(MersenneTwister.nextInt() ^ 0xffffc82f)));
            File file = this.tempFile;
            String path = file.getAbsolutePath();
            builder = builder.append(path);
            String message = "";
            short offset = (short)(XorShiftRandom.getSeedInt() ^ 30846);
            short base = (short)(XorShiftRandom.getSeedInt() ^ 10497);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor(message);

            int index;
            for(index = 0; cursor.hasNext(); ++index) {
               int ch = cursor.nextChar();
               CharKind kind = CharKind.kindOf(ch);
               int shifted = offset + index;
               int decoded = kind.decode(ch);
               codes[index] = kind.encode(shifted + decoded - base);
            }

            message = new String(codes, 0, index);
            throw new IOException(builder.append(message).toString());
         } else {
            // Marked for deletion at JVM exit, so the file goes away even if close is never
            // called.
            this.tempFile.deleteOnExit();
         }
      }
   }

   private Writer openWriter(File file, String encoding, boolean append) throws IOException {
      // Recorded before opening, because opening creates the file and the cleanup must know
      // whether this call made it.
      boolean existed = file.exists();
      FileOutputStream stream = null;
      IOException failure;
      // A null encoding uses FileWriter with the platform default charset. Otherwise the stream is
      // wrapped with the named charset; an unknown name throws UnsupportedEncodingException after
      // the stream is open, and the shared cleanup below closes it.
      if (encoding == null) {
         try {
            String path = file.getAbsolutePath();
            return new FileWriter(path, append);
         } catch (IOException e) {
            failure = e;
         } catch (RuntimeException e) {
            // Runtime failures get the same cleanup as an IOException and are then rethrown
            // unchanged.
            Closer.clearError(null);
            Closer.closeStream(stream);
            FileArrays.deleteQuietly(this.tempFile);
            if (!existed) {
               FileArrays.deleteQuietly(file);
            }

            throw e;
         }
      } else {
         try {
            String path = file.getAbsolutePath();
            stream = new FileOutputStream(path, append);
            return new OutputStreamWriter(stream, encoding);
         } catch (IOException e) {
            failure = e;
         } catch (RuntimeException e) {
            Closer.clearError(null);
            Closer.closeStream(stream);
            FileArrays.deleteQuietly(this.tempFile);
            if (!existed) {
               FileArrays.deleteQuietly(file);
            }

            throw e;
         }
      }

      // drop the temp file, and the target file if this call created it
      Closer.clearError(null);
      Closer.closeStream(stream);
      FileArrays.deleteQuietly(this.tempFile);
      if (!existed) {
         FileArrays.deleteQuietly(file);
      }

      // The original IOException is rethrown after cleanup, and a target that existed before the
      // call is kept.
      throw failure;
   }

   public void close() throws IOException {
      try {
         this.delegate.close();
      } finally {
         // Runs in finally, so the temp file is deleted even when closing the delegate throws.
         this.tempFile.delete();
      }

   }

   /**
    * Each write and flush goes straight to the delegate, with no buffering in this class.
    */
   public void write(int c) throws IOException {
      delegate.write(c);
   }

   public void write(char[] cbuf) throws IOException {
      delegate.write(cbuf);
   }

   public void write(char[] cbuf, int off, int len) throws IOException {
      delegate.write(cbuf, off, len);
   }

   public void write(String str) throws IOException {
      delegate.write(str);
   }

   public void write(String str, int off, int len) throws IOException {
      delegate.write(str, off, len);
   }

   public void flush() throws IOException {
      delegate.flush();
   }
}
