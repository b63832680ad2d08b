package app.scanner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;

/**
 * File helpers of the zip extraction: existence, DOS attributes of the extracted file, DOS time.
 */
public class FileOps {

    public static boolean isNotEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static boolean hasText(String text) {
        return isNotEmpty(text);
    }

    public static boolean exists(String path) throws CodedException {
        if (!hasText(path)) {
            throw new CodedException(String.valueOf(path));
        }
        return new File(path).exists();
    }

    /** Checks that the file can be read. */
    public static void prepareRead(String path) throws CodedException {
        if (!exists(path) || !new File(path).canRead()) {
            throw new CodedException(path);
        }
    }

    /** The file name without its extension. */
    public static String stripExtension(String name) throws CodedException {
        if (!hasText(name)) {
            throw new CodedException(String.valueOf(name));
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The signatures of the zip headers (local, data descriptor, central, end, digital signature, archive extra data, split, zip64 locator and end, zip64 extra field, AES extra field). */
    public static long[] getSignatures() {
        return new long[] {0x04034b50L, 0x08074b50L, 0x02014b50L, 0x06054b50L, 0x05054b50L, 0x08064b50L,
                0x08074b50L, 0x07064b50L, 0x06064b50L, 0x0001L, 0x9901L};
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    public static void setReadOnly(File file) {
        file.setReadOnly();
    }

    public static void setHidden(File file) {
        setDosAttribute(file, "dos:hidden");
    }

    public static void setArchive(File file) {
        setDosAttribute(file, "dos:archive");
    }

    public static void setSystem(File file) {
        setDosAttribute(file, "dos:system");
    }

    /** Sets a DOS attribute where the file system has them; elsewhere there is nothing to set. */
    private static void setDosAttribute(File file, String attribute) {
        try {
            Files.setAttribute(file.toPath(), attribute, Boolean.TRUE);
        } catch (UnsupportedOperationException | IllegalArgumentException | IOException e) {
        }
    }

    /** The Java time of a DOS date and time (date in the high 16 bits, 2-second resolution). */
    public static long toJavaTime(int dosTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(((dosTime >> 25) & 0x7f) + 1980, ((dosTime >> 21) & 0x0f) - 1, (dosTime >> 16) & 0x1f,
                (dosTime >> 11) & 0x1f, (dosTime >> 5) & 0x3f, (dosTime & 0x1f) * 2);
        return calendar.getTimeInMillis();
    }
}
