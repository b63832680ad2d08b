package app.scanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts one entry of a zip archive (the archive's file is the model's name) to a file or a stream,
 * reporting progress and applying the entry's attributes to the extracted file.
 */
public class FrameSource {
    public final ScanSettings3 archive;
    public final Request entry;

    public FrameSource(ScanSettings3 archive, Request entry) throws CodedException {
        if (archive == null || entry == null) {
            throw new CodedException(String.valueOf(entry));
        }
        this.archive = archive;
        this.entry = entry;
    }

    public Request getEntry() {
        return entry;
    }

    /** The entry's header in the archive: whether and how it is encrypted. */
    public EntryHeader getEntryHeader() throws IOException {
        return EntryHeader.read(archive.getName(), entry.getLabel());
    }

    /** Opens the entry's uncompressed data. */
    public TeeInputStream openStream() throws CodedException {
        try {
            ZipFile zip = new ZipFile(archive.getName());
            ZipEntry found = zip.getEntry(entry.getLabel());
            if (found == null) {
                zip.close();
                throw new CodedException(entry.getLabel());
            }
            return new TeeInputStream(zip, zip.getInputStream(found));
        } catch (IOException e) {
            throw new CodedException(e);
        }
    }

    /** Writes the entry under the output folder (as newName when one is given), then sets its attributes. */
    public void extractTo(TaskProgress listener, String output, String newName, ConnectionFlags flags)
            throws CodedException {
        String name = FileOps.isNotEmpty(newName) ? newName : entry.getLabel();
        File file = new File(output + name);
        TeeInputStream in = openStream();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    listener.addProcessed(count);
                    if (listener.isFinished()) {
                        listener.setStatus(3);
                        listener.setStep(0);
                        return;
                    }
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new CodedException(e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        FileCleaner2.applyAttributesWith(entry, file, flags);
    }
}
