package app.scanner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipOutputStream;

/**
 * Writes a zip archive entry by entry: putNextEntry writes the entry's local header, write takes the
 * entry's data as stored (raw deflate data for a deflated entry), finish ends the entry's data,
 * closeEntry writes its sizes and checksum, and close writes the central directory.
 */
public class EntryOutputStream extends OutputStream {
    public final OutputStream out;
    public final ScanSettings3 archive;
    public FormatConfig entryConfig;
    public final CRC32 crc = new CRC32();
    public final Inflater inflater = new Inflater(true);
    public final byte[] inflated = new byte[4096];
    public final ByteArrayOutputStream directory = new ByteArrayOutputStream();
    public int entryCount;
    public long written;
    public long entryStart;
    public long compressedSize;
    public long size;
    public byte[] entryName;
    public int entryTime;

    public EntryOutputStream(OutputStream out, ScanSettings3 archive) {
        this.out = out;
        this.archive = archive;
    }

    public void putNextEntry(File file, FormatConfig config) throws CodedException {
        entryConfig = config;
        crc.reset();
        inflater.reset();
        compressedSize = 0;
        size = 0;
        entryName = file.getName().getBytes(StandardCharsets.UTF_8);
        entryTime = dosTime(file.lastModified());
        entryStart = written;
        try {
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, 0x04034b50);
            writeShort(header, 20);
            writeEntryFields(header, 0, 0, 0);
            writeShort(header, entryName.length);
            writeShort(header, 0);
            header.write(entryName);
            writeRaw(header.toByteArray());
        } catch (IOException e) {
            throw new CodedException(e);
        }
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[] {(byte) b}, 0, 1);
    }

    /** Writes the entry's data as stored; the checksum and size are of the data it stands for. */
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        writeRaw(b, off, len);
        compressedSize += len;
        if (entryConfig.getRadix() != ZipOutputStream.DEFLATED) {
            crc.update(b, off, len);
            size += len;
            return;
        }
        inflater.setInput(b, off, len);
        try {
            int count;
            while ((count = inflater.inflate(inflated)) > 0) {
                crc.update(inflated, 0, count);
                size += count;
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        }
    }

    /** Takes back count bytes of the entry's stored data (written, but not part of the data). */
    public void trimOutput(int count) {
        compressedSize -= count;
    }

    /** Ends the entry's data. */
    public void finish() throws IOException, CodedException {
        out.flush();
    }

    /** Writes the entry's checksum and sizes after its data, and keeps its central directory record. */
    public void closeEntry() throws IOException, CodedException {
        ByteArrayOutputStream descriptor = new ByteArrayOutputStream();
        writeInt(descriptor, 0x08074b50);
        writeInt(descriptor, (int) crc.getValue());
        writeInt(descriptor, (int) compressedSize);
        writeInt(descriptor, (int) size);
        writeRaw(descriptor.toByteArray());

        writeInt(directory, 0x02014b50);
        writeShort(directory, 20);
        writeShort(directory, 20);
        writeEntryFields(directory, crc.getValue(), compressedSize, size);
        writeShort(directory, entryName.length);
        writeShort(directory, 0);
        writeShort(directory, 0);
        writeShort(directory, 0);
        writeShort(directory, 0);
        writeInt(directory, 0);
        writeInt(directory, (int) entryStart);
        directory.write(entryName);
        entryCount++;
    }

    /** Writes the central directory and its end record, and closes the stream. */
    @Override
    public void close() throws IOException {
        long start = written;
        writeRaw(directory.toByteArray());
        ByteArrayOutputStream end = new ByteArrayOutputStream();
        writeInt(end, 0x06054b50);
        writeShort(end, 0);
        writeShort(end, 0);
        writeShort(end, entryCount);
        writeShort(end, entryCount);
        writeInt(end, (int) (written - start));
        writeInt(end, (int) start);
        writeShort(end, 0);
        writeRaw(end.toByteArray());
        out.close();
    }

    /** Flags (sizes after the data, UTF-8 name), method, time, checksum and sizes. */
    private void writeEntryFields(ByteArrayOutputStream to, long checksum, long stored, long length) {
        writeShort(to, 0x0808);
        writeShort(to, entryConfig.getRadix());
        writeInt(to, entryTime);
        writeInt(to, (int) checksum);
        writeInt(to, (int) stored);
        writeInt(to, (int) length);
    }

    private void writeRaw(byte[] b) throws IOException {
        writeRaw(b, 0, b.length);
    }

    private void writeRaw(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        written += len;
    }

    private static void writeShort(ByteArrayOutputStream to, int value) {
        to.write(value & 0xff);
        to.write((value >>> 8) & 0xff);
    }

    private static void writeInt(ByteArrayOutputStream to, int value) {
        writeShort(to, value & 0xffff);
        writeShort(to, value >>> 16);
    }

    /** The time in MS-DOS form: date in the high half, time (two-second steps) in the low. */
    private static int dosTime(long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        int year = time.get(Calendar.YEAR);
        if (year < 1980) {
            return (1 << 21) | (1 << 16);
        }
        return (year - 1980) << 25 | (time.get(Calendar.MONTH) + 1) << 21 | time.get(Calendar.DAY_OF_MONTH) << 16
                | time.get(Calendar.HOUR_OF_DAY) << 11 | time.get(Calendar.MINUTE) << 5 | time.get(Calendar.SECOND) >> 1;
    }
}
