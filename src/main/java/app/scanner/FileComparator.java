package app.scanner;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares files by their path, using a FilterMode.
 *
 * @see File
 */
public class FileComparator extends FileBase implements Serializable
{
	//CHECKSTYLE:OFF

    /** ascending default */
    public static final Comparator<File> DEFAULT = new FileComparator();
    /** descending default */
    public static final Comparator<File> DEFAULT_DESC = new ReverseFileComparator(DEFAULT);
    /** ascending path */
    public static final Comparator<File> PATH = new FileComparator(FilterMode.PATH);
    /** descending path */
    public static final Comparator<File> PATH_DESC = new ReverseFileComparator(PATH);
    /** ascending name */
    public static final Comparator<File> NAME = new FileComparator(FilterMode.NAME);
    /** descending name */
    public static final Comparator<File> NAME_DESC = new ReverseFileComparator(NAME);

    /** comparison mode */
    public final FilterMode rule;

    /**
     * Construct a file comparator instance with the default mode.
     */
    public FileComparator()
    {
        this.rule = FilterMode.DEFAULT;
    }

    /**
     * Construct a file comparator instance with the specified mode.
     *
     * @param rule  the comparison mode, null means the default mode
     */
    public FileComparator(final FilterMode rule)
    {
        this.rule = (rule == null ? FilterMode.DEFAULT : rule);
    }

    /**
     * Compare the paths of two files using the comparison mode.
     *
     * @param   file1  The first file to compare
     * @param   file2  The second file to compare
     * @return  a negative value if the first file comes before the second, zero if they are equal,
     *          or a positive value if the first file comes after the second
     */
    @Override
    public int compare(final File file1, final File file2)
    {
        return rule.compare(file1.getPath(), file2.getPath());
    }

    /**
     * String representation of this file comparator.
     *
     * @return String representation of this file comparator
     */
    @Override
    public String toString()
    {
        final String prefix = super.toString() + ApkIntegrityChecker.decodeMixed( "" , (short)(PseudoRandom.getSeed() ^ 0xffffc206), (short)(PseudoRandom.getSeed() ^ 0xffffe1bd)) + rule;
        // decode the suffix
        final short key = (short)(XorKeyD.getKey() ^ 0x7787);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            final int c = reader.next();
            final CharTable table = CharTable.forCodePoint(c);
            codes[n] = table.fromIndex((key ^ n) + table.toIndex(c));
            n++;
        }
        return prefix + new String(codes, 0, n);
    }
//CHECKSTYLE:ON
}
