package app.scanner;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Reads and writes the entries of a zip archive on disk, and turns a key/value map into the JSON
 * payload a printer takes (and a reply back into a map).
 */
public class ArchiveReader {
    public final String path;
    public ZipFile zip;

    public ArchiveReader(String path) {
        this.path = path;
    }

    public ZipFile open() throws IOException {
        if (zip == null) {
            zip = new ZipFile(path);
        }
        return zip;
    }

    public List<String> getEntryNames() throws IOException {
        List<String> names = new ArrayList<String>();
        Enumeration<? extends ZipEntry> entries = open().entries();
        while (entries.hasMoreElements()) {
            names.add(entries.nextElement().getName());
        }
        return names;
    }

    public List<String> listEntries() throws IOException {
        return getEntryNames();
    }

    public InputStream openStream(String name) throws IOException {
        ZipEntry entry = open().getEntry(name);
        if (entry == null) {
            throw new IOException(name);
        }
        return zip.getInputStream(entry);
    }

    public byte[] readEntry(String name) throws IOException {
        InputStream in = openStream(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public byte[] readBytes(String name) throws IOException {
        return readEntry(name);
    }

    public String readText(String name) throws IOException {
        return new String(readEntry(name));
    }

    /** Writes the entry, replacing one of the same name and keeping the others; makes the archive if it is missing. */
    public void writeEntry(String name, byte[] content) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
        if (new File(path).exists()) {
            for (String entryName : getEntryNames()) {
                entries.put(entryName, readEntry(entryName));
            }
        }
        close();
        entries.put(name, content);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(path));
        try {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                out.putNextEntry(new ZipEntry(entry.getKey()));
                out.write(entry.getValue());
                out.closeEntry();
            }
        } finally {
            out.close();
        }
    }

    public void close() throws IOException {
        if (zip != null) {
            zip.close();
            zip = null;
        }
    }

    public static byte[] toPayload(Map<String, String> values) {
        return new Gson().toJson(values).getBytes();
    }

    public static Map<?, ?> fromPayload(byte[] reply) {
        return new Gson().fromJson(new String(reply), Map.class);
    }
}
