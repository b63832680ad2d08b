package app.scanner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps a zip archive (the model's file): merges a split archive (parts NAME.z01, NAME.z02, ... and the
 * model's NAME.zip) into one file, or removes an entry. WorkerThread and WorkerThread3 run these off the
 * caller's thread.
 */
public class FileTask {

    static void execute(FileTask task, ScanSettings3 archive, File output, TaskOptions options) throws CodedException {
        task.merge(archive, output);
    }

    /** Merges the parts into output: offsets on later parts move by the lengths before them, all on disk 0. */
    private void merge(ScanSettings3 archive, File output) throws CodedException {
        File last = new File(archive.getName());
        try {
            long end;
            int lastDisk;
            try (RandomAccessFile in = new RandomAccessFile(last, "r")) {
                end = findEnd(in);
                lastDisk = EntryHeader.readShort(in, end + 4);
            }
            long[] starts = new long[lastDisk + 1];
            long written = 0;
            try (OutputStream out = new FileOutputStream(output)) {
                for (int disk = 0; disk <= lastDisk; disk++) {
                    File part = disk == lastDisk ? last : partFile(last, disk + 1);
                    try (InputStream in = new FileInputStream(part)) {
                        starts[disk] = written;
                        if (disk == 0) {
                            // the first part may begin with the split archive's marker, which the merged file drops
                            byte[] head = new byte[4];
                            int count = Math.max(in.read(head), 0);
                            int skip = count == 4 && littleEndian(head, 0) == 0x08074b50 ? 4 : 0;
                            starts[0] = -skip;
                            out.write(head, skip, count - skip);
                            written += count - skip;
                        }
                        byte[] buffer = new byte[8192];
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            written += count;
                        }
                    }
                }
            }
            try (RandomAccessFile merged = new RandomAccessFile(output, "rw")) {
                long newEnd = written - (last.length() - end);
                int total = EntryHeader.readShort(merged, newEnd + 10);
                long position = starts[EntryHeader.readShort(merged, newEnd + 6)]
                        + (EntryHeader.readInt(merged, newEnd + 16) & 0xffffffffL);
                writeInt(merged, newEnd + 4, 0);
                writeShort(merged, newEnd + 8, total);
                writeInt(merged, newEnd + 16, (int) position);
                for (int i = 0; i < total; i++) {
                    int disk = EntryHeader.readShort(merged, position + 34);
                    long offset = EntryHeader.readInt(merged, position + 42) & 0xffffffffL;
                    writeShort(merged, position + 34, 0);
                    writeInt(merged, position + 42, (int) (starts[disk] + offset));
                    position += 46 + EntryHeader.readShort(merged, position + 28)
                            + EntryHeader.readShort(merged, position + 30) + EntryHeader.readShort(merged, position + 32);
                }
            }
        } catch (IOException e) {
            throw new CodedException(e);
        }
    }

    /** Removes the entry's local record and central directory record from the archive, and from the model. */
    public void execute(ScanSettings3 archive, Request entry, TaskOptions options) throws TaskException {
        File file = new File(archive.getName());
        File temp = new File(file.getPath() + ".tmp");
        try {
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                long end = findEnd(in);
                int total = EntryHeader.readShort(in, end + 10);
                long directory = EntryHeader.readInt(in, end + 16) & 0xffffffffL;
                byte[] wanted = entry.getLabel().getBytes(StandardCharsets.UTF_8);
                ArrayList<byte[]> records = new ArrayList<>();
                long start = -1;
                long position = directory;
                for (int i = 0; i < total; i++) {
                    int nameLength = EntryHeader.readShort(in, position + 28);
                    byte[] record = new byte[46 + nameLength + EntryHeader.readShort(in, position + 30)
                            + EntryHeader.readShort(in, position + 32)];
                    in.seek(position);
                    in.readFully(record);
                    if (start < 0 && Arrays.equals(Arrays.copyOfRange(record, 46, 46 + nameLength), wanted)) {
                        start = littleEndian(record, 42) & 0xffffffffL;
                    } else {
                        records.add(record);
                    }
                    position += record.length;
                }
                if (start < 0) {
                    throw new TaskException(entry.getLabel());
                }
                long next = directory;
                for (byte[] record : records) {
                    long offset = littleEndian(record, 42) & 0xffffffffL;
                    if (offset > start && offset < next) {
                        next = offset;
                    }
                }
                long removed = next - start;
                try (OutputStream out = new FileOutputStream(temp)) {
                    copy(in, 0, start, out);
                    copy(in, next, directory - next, out);
                    ByteArrayOutputStream tail = new ByteArrayOutputStream();
                    for (byte[] record : records) {
                        long offset = littleEndian(record, 42) & 0xffffffffL;
                        if (offset > start) {
                            putInt(record, 42, (int) (offset - removed));
                        }
                        tail.write(record);
                    }
                    byte[] endRecord = new byte[(int) (in.length() - end)];
                    in.seek(end);
                    in.readFully(endRecord);
                    putShort(endRecord, 8, records.size());
                    putShort(endRecord, 10, records.size());
                    putInt(endRecord, 12, tail.size());
                    putInt(endRecord, 16, (int) (directory - removed));
                    tail.write(endRecord);
                    tail.writeTo(out);
                }
            }
            if (!file.delete() || !temp.renameTo(file)) {
                throw new TaskException(file.getPath());
            }
            ResultHolder2 holder = archive.getHandler();
            if (holder != null && holder.getResults() != null) {
                holder.getResults().remove(entry);
            }
        } catch (IOException e) {
            temp.delete();
            throw new TaskException(e);
        }
    }

    private static File partFile(File last, int number) {
        String name = last.getPath();
        int dot = name.lastIndexOf('.');
        return new File((dot < 0 ? name : name.substring(0, dot)) + (number < 10 ? ".z0" : ".z") + number);
    }

    /** The position of the end of central directory record. */
    private static long findEnd(RandomAccessFile file) throws IOException {
        long end = file.length() - 22;
        long stop = Math.max(0, end - 0xffff);
        while (end >= stop && EntryHeader.readInt(file, end) != 0x06054b50) {
            end--;
        }
        if (end < stop) {
            throw new IOException(String.valueOf(file.length()));
        }
        return end;
    }

    private static void copy(RandomAccessFile in, long from, long length, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        in.seek(from);
        while (length > 0) {
            int count = in.read(buffer, 0, (int) Math.min(buffer.length, length));
            if (count < 0) {
                throw new IOException(String.valueOf(from));
            }
            out.write(buffer, 0, count);
            length -= count;
        }
    }

    private static int littleEndian(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }

    private static void putShort(byte[] b, int at, int value) {
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >>> 8);
    }

    private static void putInt(byte[] b, int at, int value) {
        putShort(b, at, value);
        putShort(b, at + 2, value >>> 16);
    }

    private static void writeShort(RandomAccessFile file, long position, int value) throws IOException {
        file.seek(position);
        file.writeShort(Short.reverseBytes((short) value));
    }

    private static void writeInt(RandomAccessFile file, long position, int value) throws IOException {
        file.seek(position);
        file.writeInt(Integer.reverseBytes(value));
    }
}
