/*
 * Writes bytes to a RandomAccessFile and, when a size limit is set, rolls over to numbered sibling
 * files once the current file is full. A maxSize of -1 means no limit, and limits from 0 to 65535
 * are refused at construction. Every write goes through the three-argument write, which tracks
 * bytesWritten for the current part and calls rotate to rename the full file away and reopen the
 * original path. Callers can also check fitsInCurrentFile or call rotateIfWouldOverflow before
 * writing, so that a record lands whole in one part.
 */
package app.scanner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class RotatingFileOutputStream extends OutputStream {
    public RandomAccessFile file;
    /**
     * Either -1 for unlimited or at least 65536; other negative values pass the constructor, but
     * then each non-empty write throws.
     */
    public long maxSize;
    public File baseFile;
    public File currentFile;
    /**
     * Counts rotations so far; part names end in fileIndex + 1, so the first rolled part ends in
     * 1.
     */
    public int fileIndex;
    /**
     * Counts bytes in the current part only, not the total across parts.
     */
    public long bytesWritten;

    /**
     * When FileOps.hasText rejects the path, a null File is passed on to the main constructor.
     */
    public RotatingFileOutputStream(String path) throws FileNotFoundException, CodedException {
        this(FileOps.hasText(path) ? new File(path) : null);
    }

    /**
     * A maxSize of -1 gives an unlimited stream that never rotates.
     */
    public RotatingFileOutputStream(File file) throws FileNotFoundException, CodedException {
        this(file, -1L);
    }

    public RotatingFileOutputStream(String path, long maxSize) throws FileNotFoundException, CodedException {
        this(FileOps.hasText(path) ? new File(path) : null, maxSize);
    }

    public RotatingFileOutputStream(File file, long maxSize) throws FileNotFoundException, CodedException {
        // Limits from 0 to 65535 are rejected; -1, other negative values and limits of 65536 or
        // more fall through.
        if (maxSize >= 0L && maxSize < 65536L) {
            throw new CodedException(Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x39e8)));
        } else {
            // The file is opened right away, so a path that cannot be opened fails here with
            // FileNotFoundException rather than on the first write.
            this.file = new RandomAccessFile(file, ScanUtils.decodeShifted("", (short) (RandomSource2.getSeedValue() ^ 0x5845), (short) (RandomSource2.getSeedValue() ^ 0x6969)));
            this.maxSize = maxSize;
            this.baseFile = file;
            this.currentFile = file;
            this.fileIndex = 0;
            this.bytesWritten = 0L;
        }
    }

    @Override
    public void write(int b) throws IOException {
        // A single byte goes through the three-argument write, so size accounting and rotation
        // apply to it too.
        this.write(new byte[]{(byte)b}, 0, 1);
    }

    @Override
    public void write(byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Zero or negative lengths are ignored and the file is not touched.
        if (len > 0) {
            if (this.maxSize == -1L) {
                this.file.write(b, off, len);
                this.bytesWritten += len;
            } else if (this.maxSize < 65536L) {
                short base = (short) (RandomSource2.getSeedValue() ^ 0x2e7);
                short step = (short) (RandomSource2.getSeedValue() ^ 0x20);
                int[] codes = new int["".length()];
                CodePointIterator reader = new CodePointIterator("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    codes[count] = mapper.fromOffset((count * step ^ base) + mapper.toOffset(codePoint));
                    count++;
                }
                String message = new String(codes, 0, count);
                throw new IOException(message);
            } else if (this.bytesWritten >= this.maxSize) {
                this.rotate();
                this.file.write(b, off, len);
                this.bytesWritten = len;
            } else if (this.bytesWritten + len > this.maxSize) {
                // Data that starts with a known signature moves whole to the next part, leaving
                // the current part short of maxSize.
                if (this.matchesKnownSignature(b)) {
                    this.rotate();
                    this.file.write(b, off, len);
                    this.bytesWritten = len;
                } else {
                    // Fills the current part exactly to maxSize. Because rotate leaves
                    // bytesWritten unchanged, the same maxSize - bytesWritten still gives the
                    // split point for the remainder. For example, with maxSize 100000,
                    // bytesWritten 99000 and len 3000, 1000 bytes go here, 2000 go after rotating,
                    // and bytesWritten ends at 2000.
                    this.file.write(b, off, (int)(this.maxSize - this.bytesWritten));
                    this.rotate();
                    this.file.write(b, (int)(this.maxSize - this.bytesWritten) + off, (int)(len - (this.maxSize - this.bytesWritten)));
                    this.bytesWritten = len - (this.maxSize - this.bytesWritten);
                }
            } else {
                this.file.write(b, off, len);
                this.bytesWritten += len;
            }
        }

    }

    // Closes the current file, renames it to the next numbered part and reopens the original path.
    private void rotate() throws IOException {
        try {
            // The extension is stripped, so part names are built from the bare base name plus a
            // suffix and the part number.
            String baseName = FileOps.stripExtension(this.baseFile.getName());
            String currentPath = this.currentFile.getAbsolutePath();
            File nextFile;
            // Both branches build the path as parent directory + a system property value + base
            // name + a suffix + (fileIndex + 1); they differ in how the property key and suffix
            // strings are produced.
            if (this.fileIndex < 9) {
                nextFile = new File(this.baseFile.getParent() + System.getProperty(KeyedStringDecoder.decodeWithKey("", (short) (RuntimeSeed.value() ^ 0x2cbc))) + baseName + KeyedStringDecoder.decodeWithKeyPair("", (short) (BuildSeed.value() ^ 0x42e7), (short) (BuildSeed.value() ^ 0x799e)) + (this.fileIndex + 1));
            } else {
                String parent = this.baseFile.getParent();
                short base = (short) (BuildSeed.value() ^ 0x5424);
                short step = (short) (BuildSeed.value() ^ 0x1dfb);
                int[] codes = new int["".length()];
                CodePointIterator reader = new CodePointIterator("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    codes[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (count * step ^ base));
                    count++;
                }
                String separatorKey = new String(codes, 0, count);
                nextFile = new File(parent + System.getProperty(separatorKey) + baseName + ScanUtils.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x363d), (short) (XorKeyD.getKey() ^ 0x28d4)) + (this.fileIndex + 1));
            }

            // The handle is closed before the rename and stays closed if a later step throws.
            this.file.close();
            // An existing file with the target name is never overwritten; the rotation fails
            // instead.
            if (nextFile.exists()) {
                throw new IOException(ScanUtils.decodeKeyed("", (short) (BuildSeed.value() ^ 0x1e36), (short) (BuildSeed.value() ^ 0x1358)) + nextFile.getName() + Mixer.decodeStringTable("", (short) (RandomSource2.getSeedValue() ^ 0x599d)));
            } else if (this.currentFile.renameTo(nextFile)) {
                // currentFile was renamed along with the data, so it is rebuilt from the saved
                // absolute path to name the original location again.
                this.currentFile = new File(currentPath);
                this.file = new RandomAccessFile(this.currentFile, CryptoUtil.decodeXorStringC("", (short) (StaticSeed.value() ^ 0xf9f), (short) (StaticSeed.value() ^ 0x466f)));
                // bytesWritten is not reset here; each caller sets it after rotating.
                ++this.fileIndex;
            } else {
                throw new IOException(ApkIntegrityChecker.decodeCipher("", (short) (RuntimeSeed.value() ^ 0x5766)));
            }
        } catch (CodedException e) {
            throw new IOException(e.getMessage());
        }
    }

    // True when the data starts with a known header signature, so it is not split across files.
    private boolean matchesKnownSignature(byte[] data) {
        // Fewer than four bytes cannot hold the leading int, so such data never counts as a
        // signature.
        if (data != null && data.length >= 4) {
            int firstInt = ByteUtils2.readIntAt(data, 0);
            long[] allSignatures = FileOps.getSignatures();
            // A null or empty signature list means no data is kept whole.
            if (allSignatures != null && allSignatures.length > 0) {
                for (int i = 0; i < allSignatures.length; i++) {
                    // Entries equal to 134695760 are skipped, so data starting with that value is
                    // split like any other data.
                    if (allSignatures[i] != 134695760L && allSignatures[i] == firstInt) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Rotates ahead of a write of writeLength bytes when fitsInCurrentFile reports that the write
     * would cross the limit. It then resets bytesWritten to 0 and returns true, and it returns
     * false when no rotation was needed. Negative lengths throw, and an IOException from rotate is
     * wrapped in a CodedException.
     */
    public boolean rotateIfWouldOverflow(int writeLength) throws CodedException {
        if (writeLength < 0) {
            short base = (short) (XorKeyD.getKey() ^ 0x37c7);
            short step = (short) (XorKeyD.getKey() ^ 0x462c);
            int[] codes = new int["".length()];
            CodePointIterator reader = new CodePointIterator("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int offset = mapper.toOffset(codePoint);
                short[] table = KeyTable.entries;
                codes[count] = mapper.fromOffset((table[count % table.length] ^ base + base + count * step) + offset);
                count++;
            }
            String message = new String(codes, 0, count);
            throw new CodedException(message);
        } else if (!this.fitsInCurrentFile(writeLength)) {
            try {
                this.rotate();
                this.bytesWritten = 0L;
                return true;
            } catch (IOException e) {
                throw new CodedException(e);
            }
        } else {
            return false;
        }
    }

    /**
     * Always true when maxSize is below 65536, which includes the unlimited -1. Otherwise it is
     * true only while bytesWritten + length stays within maxSize. For example, with maxSize 65536
     * and bytesWritten 65000, a length of 536 fits but 600 gives 65600 and does not.
     */
    public boolean fitsInCurrentFile(int length) throws CodedException {
        if (length < 0) {
            throw new CodedException(CryptoUtil.decodeSingleKey("", (short) (RuntimeSeed.value() ^ 0x716e)));
        } else {
            return this.maxSize >= 65536L && this.bytesWritten + length > this.maxSize ? false : true;
        }
    }

    /**
     * Moves the pointer within the current part only; bytesWritten is not adjusted, so later size
     * checks still count bytes written, not the position.
     */
    public void seekTo(long position) throws IOException {
        this.file.seek(position);
    }

    @Override
    public void close() throws IOException {
        // Closes only the current part, because rolled parts were already closed before they were
        // renamed.
        if (this.file != null) {
            this.file.close();
        }

    }

    /**
     * Nothing to flush, since this class keeps no buffer and passes each write straight to the
     * RandomAccessFile.
     */
    @Override
    public void flush() throws IOException {
    }

    /**
     * Gives the position within the current part, not across all parts.
     */
    public long getPosition() throws IOException {
        return this.file.getFilePointer();
    }

    /**
     * False only for -1. Other negative values count as limited here, even though
     * fitsInCurrentFile treats them as always fitting.
     */
    public boolean hasSizeLimit() {
        return this.maxSize != -1L;
    }

    public long getMaxSize() {
        return this.maxSize;
    }

    /**
     * Equals the number of successful rotations.
     */
    public int getFileIndex() {
        return this.fileIndex;
    }
}
