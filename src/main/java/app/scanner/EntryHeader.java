package app.scanner;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * What a zip archive's central directory tells of one entry: whether it is encrypted, and how
 * (mode: NOT_ENCRYPTED, STANDARD or AES).
 */
public class EntryHeader {
    public static final int NOT_ENCRYPTED = -1;
    public static final int STANDARD = 0;
    public static final int AES = 99;

    public final boolean encrypted;
    public final int mode;

    public EntryHeader(boolean encrypted, int mode) {
        this.encrypted = encrypted;
        this.mode = mode;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public int getMode() {
        return mode;
    }

    /** Reads the header of the named entry from the archive's central directory. */
    public static EntryHeader read(String archive, String name) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(archive, "r")) {
            long end = file.length() - 22;
            long stop = Math.max(0, end - 0xffff);
            while (end >= stop && readInt(file, end) != 0x06054b50) {
                end--;
            }
            if (end < stop) {
                throw new IOException(archive);
            }
            int count = readShort(file, end + 10);
            long position = readInt(file, end + 16) & 0xffffffffL;
            byte[] wanted = name.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < count && readInt(file, position) == 0x02014b50; i++) {
                int flags = readShort(file, position + 8);
                int method = readShort(file, position + 10);
                int nameLength = readShort(file, position + 28);
                byte[] entryName = new byte[nameLength];
                file.seek(position + 46);
                file.readFully(entryName);
                if (java.util.Arrays.equals(entryName, wanted)) {
                    boolean encrypted = (flags & 1) != 0;
                    return new EntryHeader(encrypted, !encrypted ? NOT_ENCRYPTED : method == AES ? AES : STANDARD);
                }
                position += 46 + nameLength + readShort(file, position + 30) + readShort(file, position + 32);
            }
            throw new IOException(name);
        }
    }

    static int readInt(RandomAccessFile file, long position) throws IOException {
        file.seek(position);
        return Integer.reverseBytes(file.readInt());
    }

    static int readShort(RandomAccessFile file, long position) throws IOException {
        file.seek(position);
        return Short.reverseBytes(file.readShort()) & 0xffff;
    }
}
