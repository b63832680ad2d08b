package app.scanner;

import java.io.File;
import java.io.Serializable;

/**
 * A filter comparing a file's last modification time with a reference time; the result can be inverted.
 */
public class ModifiedSinceFilter extends FileFilterBase implements Serializable {
  public final boolean inverted;
  public final long timestamp;

  /**
   * Creates an inverted filter for the given reference time.
   *
   * @param timestamp the reference last modification time.
   */
  public ModifiedSinceFilter(long timestamp) {
    this(timestamp, true);
  }

  /**
   * Creates a filter for the given reference time.
   *
   * @param timestamp the reference last modification time.
   * @param inverted whether the result of the comparison is inverted.
   */
  public ModifiedSinceFilter(long timestamp, boolean inverted) {
    super();
    this.inverted = inverted;
    this.timestamp = timestamp;
  }

  /**
   * Creates an inverted filter for the given reference date.
   *
   * @param date the reference last modification time.
   */
  public ModifiedSinceFilter(java.util.Date date)
  {
    this(date, true);
  }

  /**
   * Creates a filter for the given reference date.
   *
   * @param date the reference last modification time.
   * @param inverted whether the result of the comparison is inverted.
   */
  public ModifiedSinceFilter(java.util.Date date, boolean inverted)
  {
    this(date.getTime(), inverted);
  }

  /**
   * Creates an inverted filter using the last modification time of the given file.
   *
   * @param file the reference file.
   */
  public ModifiedSinceFilter(File file) {
    this(file, true);
  }

  /**
   * Creates a filter using the last modification time of the given file.
   *
   * @param file the reference file.
   * @param inverted whether the result of the comparison is inverted.
   */
  public ModifiedSinceFilter(File file, boolean inverted)
  {
    this(file.lastModified(), inverted);
  }

  /**
   * Compares the file's last modification time with the reference time, inverting the result if requested.
   *
   * @param file the file being filtered
   * @return the result of the comparison.
   */
  @Override
  public boolean accept(File file) {
    boolean modifiedEarlier = FileArrays.isModifiedSince(file, timestamp);
    if (inverted) {
      return !modifiedEarlier;
    }
    return modifiedEarlier;
  }

  /**
   * Returns a string representation of the filter.
   *
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString()
  {
    String negate;
    if(inverted)
    {
      short seed = (short) (PseudoRandom.getSeed() ^ 0xffffd946);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int c = cursor.next();
        CharKind kind = CharKind.kindOf(c);
        chars[i] = kind.encode(kind.decode(c) - (seed + seed + i));
        i++;
      }
      negate = new String(chars, 0, i);
    } else
    {
      negate = ScannerHelpers.decodeAddDifference("8", (short) (ScrambledRandom.getSeedInt() ^ 0x5704), (short) (ScrambledRandom.getSeedInt() ^ 0x3844));
    }
    return super.toString() + ScanUtils.decodeShifted("\\", (short) (PseudoRandom.getSeed() ^ 0xffffff7a), (short) (PseudoRandom.getSeed() ^ 0xffffb801)) + negate + timestamp
        + ScannerHelpers.decodeSubtract(".", (short) (XorKeyD.getKey() ^ 0x374e));
  }
}
