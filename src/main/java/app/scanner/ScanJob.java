/*
 * StatusReport subclass that compares two samples to produce a percentage ratio and caches it in
 * ratio. readIfNumber fetches an integer from a Source2 through a ValueWatcher, and toString
 * appends the ratio to the parent's text. LABEL is fixed once by the static block.
 */
package app.scanner;

import java.io.IOException;

public class ScanJob extends StatusReport
{
  public static final String LABEL;
  /**
   * Holds -1 when no valid ratio could be computed. It stays 0 until computeRatio first runs.
   */
  public long ratio;
  
  public ScanJob(Source2 paramSource)
  {
    super(paramSource);
  }
  
  public long getRatio()
  {
    return this.ratio;
  }
  
  public long computeRatio(ScanJob paramScanJob)
  {
    this.ratio = -1L;
    // Both samples must have a positive kind and be ready; otherwise the ratio stays -1.
    if ((this.kind > '\000') && (paramScanJob.kind > '\000') && (this.ready) && (paramScanJob.ready))
    {
      long l1 = this.startTime - paramScanJob.startTime;
      // A zero start-time difference would divide by zero, so that case also leaves -1.
      if (l1 != 0L)
      {
        long l2 = this.offset - paramScanJob.offset;
        long l3 = this.endTime - paramScanJob.endTime;
        long l4 = 100L;
        // Multiplying by 100 before dividing keeps integer precision. For example, offsets 30/10,
        // end times 50/30 and start times 200/100 give 100*(20+20)/100=40. The result is
        // truncated, and it is negative when this sample started earlier.
        this.ratio = (l4 * (l2 + l3) / l1);
      }
    }
    else
    {
      this.ratio = -1L;
    }
    return this.ratio;
  }
  
  public static int readIfNumber(Source2 paramSource2)
    throws ConfigException5, IOException
  {
    int i = 0;
    // A null source, a watcher error or a null value all yield 0, so callers cannot tell these
    // from a real zero.
    if (paramSource2 != null)
    {
      short s1 = (short)(PcgRandom.getSalt() ^ 0x509D);
      // decode the obfuscated string
      int[] arrayOfInt = new int["".length()];
      StringCursor localCursor = new StringCursor("");
      int j = 0;
      while (localCursor.hasNext())
      {
        int k = localCursor.next();
        CharMapper localMapper = CharMapper.forCodePoint(k);
        int m = localMapper.toCode(k);
        short[] arrayOfShort = KeyTable.KEY;
        arrayOfInt[j] = localMapper.fromCode(m - (arrayOfShort[j % arrayOfShort.length] ^ s1 + j));
        j++;
      }
      ValueWatcher localValueWatcher = new ValueWatcher(paramSource2, new String(arrayOfInt, 0, j));
      // execute must run before hasError and getValue are read.
      localValueWatcher.execute();
      if (!localValueWatcher.hasError())
      {
        Integer localInteger = localValueWatcher.getValue();
        if (localInteger != null) {
          i = localInteger.intValue();
        }
      }
    }
    return i;
  }
  
  public String toString()
  {
    StringBuffer localStringBuffer = new StringBuffer(getClass().getName());
    localStringBuffer.append(StringDecoder.decode("", (short)(MersenneTwister.nextInt() ^ 0xFFFF83DA)));
    localStringBuffer.append(super.toString());
    short s1 = (short)(PcgRandom.getSalt() ^ 0x1430);
    // decode the obfuscated string
    int[] arrayOfInt = new int["".length()];
    StringCursor localCursor = new StringCursor("");
    int i = 0;
    while (localCursor.hasNext())
    {
      int j = localCursor.next();
      CharMapper localMapper = CharMapper.forCodePoint(j);
      arrayOfInt[i] = localMapper.fromCode(s1 + s1 + i + localMapper.toCode(j));
      i++;
    }
    localStringBuffer.append(new String(arrayOfInt, 0, i)).append(this.ratio);
    return localStringBuffer.append(LiteralDecoder.decode("", (short)(ScrambledRandom.getSeedInt() ^ 0x1358))).toString();
  }
  
  static
  {
    int i = KeySeedA.getSeedInt() ^ (0x3F26E94D ^ 0x97E3D1EC);
    LABEL = ApkIntegrityChecker.decodeText("", (short)(PcgRandom.getSalt() ^ i));
  }
}
