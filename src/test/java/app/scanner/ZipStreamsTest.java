package app.scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// An entry deflated by DeflateOutputStream is a valid zip entry (checksum and sizes), and InflaterStream reads it back.
@RunWith(RobolectricTestRunner.class)
public class ZipStreamsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void deflatedEntryReadsBack() throws Exception {
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i % 97 * (i / 1000));
        }
        File source = folder.newFile("data.txt");
        File zip = folder.newFile("data.zip");
        FormatConfig config = new FormatConfig();
        config.setOffset(6);
        DeflateOutputStream out = new DeflateOutputStream(new FileOutputStream(zip), new ScanSettings3());
        out.putNextEntry(source, config);
        out.write(data);
        out.finish();
        out.closeEntry();
        out.close();

        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            assertEquals("data.txt", in.getNextEntry().getName());
            assertArrayEquals(data, readAll(in));
        }
        long stored;
        try (ZipFile read = new ZipFile(zip)) {
            ZipEntry entry = read.getEntry("data.txt");
            assertEquals(data.length, entry.getSize());
            stored = entry.getCompressedSize();
        }
        ScanSettings3 archive = new ScanSettings3();
        archive.setName(zip.getPath());
        Request entry = new Request();
        entry.label = "data.txt";
        entry.size = data.length;
        InflaterStream in = new InflaterStream(new RandomAccessFile(zip, "r"), 30 + entry.label.length(), stored,
                new FrameSource(archive, entry));
        assertArrayEquals(data, readAll(in));
        in.close();
    }

    // a checksum reports its progress to a progress that has no total yet
    @Test
    public void checksumWithProgressWithoutTotal() throws Exception {
        File file = folder.newFile("data.bin");
        Files.write(file.toPath(), new byte[] { 1, 2, 3 });
        CRC32 crc = new CRC32();
        crc.update(new byte[] { 1, 2, 3 });
        assertEquals(crc.getValue(), FileChecksum.crc32(file.getPath(), new TaskProgress()));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] buffer = new byte[1000];
        int count;
        while ((count = in.read(buffer)) != -1) {
            all.write(buffer, 0, count);
        }
        return all.toByteArray();
    }
}
