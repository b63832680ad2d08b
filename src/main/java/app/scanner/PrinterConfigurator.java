/*
 * Pushes a configuration archive to a printer over FTP. configure stores the address and
 * credentials, then runs these steps in a fixed order: delete three directories, upload an entry
 * named by another entry, upload the editable settings, upload converted request settings, and
 * upload the remaining archive entries. Every transfer helper builds a new FtpTransfer from the
 * stored credentials, so configure has to set them before any helper runs. DeviceException from
 * the two middle settings steps is ignored so the later steps still run.
 */
package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrinterConfigurator {
    /**
     * Each step opens its own reader on this path rather than sharing one.
     */
    public final String archivePath;
    /**
     * Set only by configure; the public transfer methods use these fields as they stand, which
     * means null until configure has run.
     */
    public String ipAddress;
    public String username;
    public String password;

    public PrinterConfigurator(String archivePath) throws IOException {
        this.archivePath = archivePath;
    }

    /**
     * Reads one entry as text, then uses that text as the remote location for a second entry,
     * streamed from a fresh reader.
     */
    private void applyArchive(FileSettingsStore zipFileManager) throws ReaderException, FileNotFoundException, IOException {
        ArchiveReader zipReader = new ArchiveReader(this.archivePath);
        short s = (short) (SeedSource.getSeedInt() ^ 27163);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.forChar(ch);
            short[] keys = KeyTable.keys;
            codePoints[i] = kind.encode((keys[i % keys.length] ^ ((s + s) + i)) + kind.decode(ch));
            i++;
        }
        byte[] entryBytes = zipReader.readBytes(new String(codePoints, 0, i));
        // Decodes the bytes with the platform default charset.
        String str = new String(entryBytes);
        // An empty first entry ends the step without uploading anything. The second entry is sent
        // only if its stream opens.
        if (str != null && !str.isEmpty()) {
            ArchiveReader zipReader2 = new ArchiveReader(this.archivePath);
            short s3 = (short) (ScrambledRandom.getSeedInt() ^ 19037);
            short s4 = (short) (ScrambledRandom.getSeedInt() ^ 15721);
            int[] codePoints2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.nextChar();
                CharKind kind = CharKind.forChar(ch);
                codePoints2[i2] = kind.encode(kind.decode(ch) - ((i2 * s4) ^ s3));
                i2++;
            }
            InputStream stream = zipReader2.openStream(new String(codePoints2, 0, i2));
            if (stream != null) {
                short s5 = (short) (MersenneTwister.nextInt() ^ -16778);
                short s6 = (short) (MersenneTwister.nextInt() ^ -18947);
                int[] codePoints3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int i3 = 0;
                while (cursor3.hasNext()) {
                    int ch = cursor3.nextChar();
                    CharKind kind = CharKind.forChar(ch);
                    codePoints3[i3] = kind.encode((kind.decode(ch) - (s5 + i3)) + s6);
                    i3++;
                }
                uploadStream(new String(codePoints3, 0, i3), str, stream);
                zipReader2.close();
            }
        }
    }

    /**
     * Reads every entry that ConfigFileUtil does not report as supported fully into memory, wraps
     * each in a ByteArrayInputStream, and uploads them all in one FtpTransfer call. Memory use
     * therefore grows with the total size of those entries.
     */
    private void loadEntries(String archivePath) throws ReaderException, FileNotFoundException, IOException {
        List<NamedStream2> arrayList = new ArrayList<>();
        ArchiveReader zipReader = new ArchiveReader(archivePath);
        for (String entryName : zipReader.listEntries()) {
            if (!ConfigFileUtil.isSupportedKey(entryName)) {
                byte[] entryBytes = zipReader.readBytes(entryName);
                short seedInt = (short) (ScrambledRandom.getSeedInt() ^ 32272);
                short seedInt2 = (short) (ScrambledRandom.getSeedInt() ^ 22822);
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharKind kind = CharKind.forChar(ch);
                    int decode = kind.decode(ch);
                    short[] keys = KeyTable.keys;
                    codePoints[i] = kind.encode(decode - (((i * seedInt2) + seedInt) ^ keys[i % keys.length]));
                    i++;
                }
                arrayList.add(new NamedStream2(new String(codePoints, 0, i), entryName, new ByteArrayInputStream(entryBytes)));
            }
        }
        pushEntries(arrayList);
    }

    /**
     * Serializes the request settings read from the archive through RecordStore into an in-memory
     * connection, then uploads that text as bytes.
     */
    private void sendEntries(String archivePath) throws DeviceException, ReaderException, FileNotFoundException, IOException {
        List<RequestSettings> readEntryList = ConfigFileUtil.readEntryList(archivePath);
        MemoryConnection memoryConnection = new MemoryConnection();
        RecordStore.saveAll(readEntryList, memoryConnection);
        String content = memoryConnection.getContent();
        String decodeSubtract = ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 47843));
        // Encodes with the platform default charset.
        byte[] bytes = content.getBytes();
        short seedValue = (short) (RandomSource2.getSeedValue() ^ 6369);
        short seedValue2 = (short) (RandomSource2.getSeedValue() ^ 6956);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.forChar(ch);
            codePoints[i] = kind.encode((i + seedValue + kind.decode(ch)) - seedValue2);
            i++;
        }
        uploadBytes(decodeSubtract, bytes, new String(codePoints, 0, i));
    }

    public void pushEntries(List<NamedStream2> list) throws ReaderException {
        new FtpTransfer(this.ipAddress, this.username, this.password).uploadAll(list);
    }

    /**
     * Deletes three built directory paths in one FtpTransfer call. configure runs this first, so
     * the deletion happens before any upload.
     */
    public void applyDefaults() throws ReaderException {
        FtpTransfer transfer = new FtpTransfer(this.ipAddress, this.username, this.password);
        String[] paths = new String[3];
        short s = (short) (RandomSource2.getSeedValue() ^ 25758);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.forChar(ch);
            codePoints[i] = kind.encode(kind.decode(ch) - (((s + s) + s) + i));
            i++;
        }
        paths[0] = new String(codePoints, 0, i);
        short s1 = (short) (XorShiftRandom.getSeedInt() ^ 13578);
        short s2 = (short) (XorShiftRandom.getSeedInt() ^ 25938);
        int[] codePoints1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            CharKind kind = CharKind.forChar(ch);
            codePoints1[i1] = kind.encode(s1 + i1 + kind.decode(ch) + s2);
            i1++;
        }
        paths[1] = new String(codePoints1, 0, i1);
        short salt = (short) (PcgRandom.getSalt() ^ 28981);
        short salt2 = (short) (PcgRandom.getSalt() ^ 13933);
        int[] codePoints2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharKind kind = CharKind.forChar(ch);
            short[] keys = KeyTable.keys;
            codePoints2[i2] = kind.encode((keys[i2 % keys.length] ^ ((salt + salt) + (i2 * salt2))) + kind.decode(ch));
            i2++;
        }
        paths[2] = new String(codePoints2, 0, i2);
        transfer.deleteDirectories(Arrays.asList(paths));
    }

    public void uploadStream(String label, String location, InputStream inputStream) throws ReaderException {
        new FtpTransfer(this.ipAddress, this.username, this.password).uploadStream(label, location, inputStream);
    }

    /**
     * The arguments are reordered for FtpTransfer, which takes the location before the bytes.
     */
    public void uploadBytes(String label, byte[] bytes, String location) throws ReaderException {
        new FtpTransfer(this.ipAddress, this.username, this.password).uploadBytes(label, location, bytes);
    }

    /**
     * Stores the connection details, then runs each step in order. The returned list is created
     * here.
     */
    public List<String> configure(String ipAddress, String username, String password) throws ReaderException, FileNotFoundException, IOException {
        this.ipAddress = ipAddress;
        this.username = username;
        this.password = password;
        ArrayList<String> arrayList = new ArrayList<>();
        // Lies outside any try block, so a failure here stops configure before anything is
        // uploaded.
        applyDefaults();
        // A DeviceException anywhere in this block skips the rest of the block but lets the
        // following steps run.
        try {
            FileSettingsStore zipFileManager = new FileSettingsStore(this.archivePath);
            applyArchive(zipFileManager);
            // All editable settings entries are encoded together into one byte array, which is
            // uploaded in a single call.
            byte[] archiveBytes = ArchiveBytes.encodeMap(zipFileManager.getEditableEntries());
            String decodeXorStringB = CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ -27668));
            short salt = (short) (PcgRandom.getSalt() ^ 27597);
            short salt2 = (short) (PcgRandom.getSalt() ^ 19577);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.forChar(ch);
                codePoints[i] = kind.encode(((i * salt2) ^ salt) + kind.decode(ch));
                i++;
            }
            uploadBytes(decodeXorStringB, archiveBytes, new String(codePoints, 0, i));
        } catch (DeviceException unused) {
        }
        // A DeviceException or UnsupportedEncodingException here skips only this step.
        try {
            sendEntries(this.archivePath);
        } catch (DeviceException | UnsupportedEncodingException unused) {
        }
        // No catch here, so a ReaderException or IOException propagates after the earlier steps
        // have already changed the printer.
        loadEntries(this.archivePath);
        return arrayList;
    }
}
