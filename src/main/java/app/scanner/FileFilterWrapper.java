/*
 * Adapts either a FileFilter or a FilenameFilter to the FileFilterBase type. Each accept call goes
 * to the wrapped filter when that filter handles that call form, and otherwise to the base class.
 */
package app.scanner;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.Serializable;

public class FileFilterWrapper extends FileFilterBase implements Serializable {

    /**
     * Exactly one of this field and filenameFilter is non-null in every instance, because each
     * constructor rejects null and sets the other field to null.
     */
    public final FileFilter fileFilter;

    public final FilenameFilter filenameFilter;

    /**
     * Construct a new FileFilterWrapper using a FilenameFilter.
     *
     * @param filter The FilenameFilter which will be used to decide whether to
     *               accept or reject a file.
     */
    public FileFilterWrapper(FilenameFilter filter) {
        // Rejecting null here is what lets accept and toString rely on one wrapped filter always
        // being present.
        if (filter == null) {
            throw new IllegalArgumentException(ScanUtils.decodeKeyed("", (short) (0x3e8f ^ PcgRandom.getSalt()), (short) (0x6874 ^ PcgRandom.getSalt())));
        } else {
            filenameFilter = filter;
            fileFilter = null;
        }
    }

    public FileFilterWrapper(FileFilter filter) {
        if (filter == null) {
            throw new IllegalArgumentException(CryptoUtil.decodeXorStringC("", (short) (0x36b1 ^ RandomSource2.getSeedValue()), (short) (0x1f5c ^ RandomSource2.getSeedValue())));
        } else {
            fileFilter = filter;
            filenameFilter = null;
        }
    }


    @Override
    public boolean accept(File file) {
        if (fileFilter != null) {
            return fileFilter.accept(file);
        }
        // A wrapper built from a FilenameFilter answers the single-argument form through the base
        // class, never through its filename filter.
        return super.accept(file);
    }


    @Override
    public boolean accept(File file, String s) {
        if (filenameFilter != null) {
            return filenameFilter.accept(file, s);
        }
        // Likewise, a wrapper built from a FileFilter falls back to the base class for the
        // two-argument form.
        return super.accept(file, s);
    }


    @Override
    public String toString() {
        // Needs no null check, since whenever fileFilter is null the constructor has set
        // filenameFilter.
        String delegate =
                fileFilter != null ? fileFilter.toString() : filenameFilter.toString();
        String base = super.toString();
        short key = (short) (XorKeyD.getValue() ^ 0x2b08);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharTable table = CharTable.of(codePoint);
            chars[count] = table.charAt((key ^ count) + table.indexOf(codePoint));
            count++;
        }
        // The result joins, in this order, the base description, the text built in the loop above,
        // the wrapped filter's description and a helper-produced suffix.
        return base + new String(chars, 0, count) + delegate +
                ScannerHelpers.decodeIndexXor("", (short) (0xc83 ^ XorKeyD.getValue()), (short) (0x6aaa ^ XorKeyD.getValue()));
    }
}
