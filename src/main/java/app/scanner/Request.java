package app.scanner;

/**
 * A zip archive entry's header as the extraction reads it: name, directory flag, sizes, DOS time,
 * external attribute bytes, CRC bytes and the password of an encrypted entry.
 */
public class Request {
    public String label;
    public boolean valid;
    public long duration;
    public TaskProgress listener;
    public int size;
    public byte[] externalAttributes;
    public byte[] buffer;
    public char[] chars;

    /** The entry's name in the archive. */
    public String getLabel() {
        return label;
    }

    /** True for a directory entry. */
    public boolean isValid() {
        return valid;
    }

    /** The entry's compressed size. */
    public long getDuration() {
        return duration;
    }

    /** The entry's zip64 sizes when it has them (total: uncompressed, processed: compressed), else null. */
    public TaskProgress getListener() {
        return listener;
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
    public byte[] getBuffer() {
        return buffer;
    }

    /** The password of an encrypted entry. */
    public char[] getChars() {
        return chars;
    }
}
