/*
 * Deletes files in one of two styles, both routed through deleteFile: deleteQuietly reports
 * success as a boolean and swallows IOException, while deleteOrThrow raises IOException when an
 * existing file cannot be removed. Because both paths call the overridable deleteFile, a subclass
 * changes the behaviour of both at once. NOOP holds a NoOpFileDeleter instance and DEFAULT a plain
 * FileDeleter; both are shared static instances. The label is used only by toString.
 */
package app.scanner;

import java.io.File;
import java.io.IOException;

public class FileDeleter {
    public final String label;
    public static final FileDeleter NOOP = new NoOpFileDeleter();
    /**
     * The DEFAULT label is computed once, at class load, from two salts fetched from PcgRandom.
     */
    public static final FileDeleter DEFAULT = new FileDeleter(Mixer.decodeStringTwoKeys("", (short) (PcgRandom.getSalt() ^ 0x159f), (short) (PcgRandom.getSalt() ^ 0x28d2)));

    @Override
    public String toString() {
        // The result is a decoded prefix, then the label, then a suffix built by the character
        // loop below.
        StringBuilder builder = new StringBuilder().append(ApkIntegrityChecker.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 0x1d6)))
                .append(this.label);
        short seed = (short) (PcgRandom.getSalt() ^ 0x1ec5);
        short offset = (short) (PcgRandom.getSalt() ^ 0x1f47);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder charDecoder = CharDecoder.kindOf(ch);
            chars[i] = charDecoder.encode(seed + i + charDecoder.decode(ch) + offset);
            i++;
        }
        return builder.append(new String(chars, 0, i)).toString();
    }

    public FileDeleter(String label) {
        this.label = label;
    }

    /**
     * Null or already missing files count as deleted and return true without touching the disk; an
     * IOException from deleteFile leaves the result false.
     */
    public boolean deleteQuietly(File file) {
        boolean deleted = file == null || !file.exists();
        try {
            if (!deleted) {
                deleted = deleteFile(file);
            }
        } catch (IOException ignored) {
        }
        return deleted;
    }

    public void deleteOrThrow(File file) throws IOException {
        // A file that does not exist is not an error, so nothing is thrown. A null file throws
        // NullPointerException at file.exists().
        if (file.exists() && !deleteFile(file)) {
            short seed = (short) (RandomSource2.getSeedValue() ^ 0x6b9c);
            short offset = (short) (RandomSource2.getSeedValue() ^ 0x3361);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharDecoder charDecoder = CharDecoder.kindOf(ch);
                chars[i] = charDecoder.encode(charDecoder.decode(ch) - (seed + i) + offset);
                i++;
            }
            // The built message is followed by the file's path.
            throw new IOException(new String(chars, 0, i) + file);
        }
    }

    /**
     * File.delete reports failure by returning false rather than throwing; the throws clause lets
     * overriding subclasses signal errors.
     */
    public boolean deleteFile(File file) throws IOException {
        return file.delete();
    }
}
