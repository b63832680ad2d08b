package app.scanner;

/**
 * A zip archive entry's header as the extraction reads it: name, directory flag, sizes, DOS time,
 * external attribute bytes, CRC bytes and the password of an encrypted entry.
 */
public class Request {
    public String label;
    public boolean directory;
    public long compressedSize;
    public TaskProgress zip64Sizes;
    public int size;
    public byte[] externalAttributes;
    public byte[] crc;
    public char[] password;

    /** The entry's name in the archive. */
    public String getLabel() {
        return label;
    }

    /** True for a directory entry. */
    public boolean isDirectory() {
        return directory;
    }

    /** The entry's compressed size. */
    public long getCompressedSize() {
        return compressedSize;
    }

    /** The entry's zip64 sizes when it has them (total: uncompressed, processed: compressed), else null. */
    public TaskProgress getZip64Sizes() {
        return zip64Sizes;
    }

    /** The last modification time, in DOS format. */
    public int getSize() {
        return size;
    }

    /** The external file attributes (4 bytes). */
    public byte[] getExternalAttributes() {
        return externalAttributes;
    }

    /** The CRC-32 bytes, low byte first. */
    public byte[] getCrc() {
        return crc;
    }

    /** The password of an encrypted entry. */
    public char[] getPassword() {
        return password;
    }
}
