/*
 * Opens a Connection2 to an address during construction, then observes an AbstractOption request.
 * start registers the client once and sends the request. update keeps the returned Binding only
 * when the option reports error status 0, and clears it otherwise. getValue and getResponseData
 * read from that stored binding and throw TlsException until a successful update has arrived. Two
 * static helpers sit alongside: one spreads evenly spaced millisecond marks over a duration, and
 * one checks that a string parses as a Frame.
 */
package app.scanner;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractObserverClient
  implements Observer
{
  public AbstractOption observable;
  public Connection2 connection;
  public Binding response;
  public String name = StringDecoder.decode("", (short)(SeedProvider.getSeedInt() ^ 0x533A));
  public String address;
  public int timeout;
  public boolean started;
  /**
   * Shared by all instances and passed to every Connection2 that openConnection creates.
   */
  public static int sequence = 161;
  public static final int[] EMPTY = new int[0];
  
  public static int[] computeThresholds(int seconds, int count)
  {
    if ((count <= 0) || (seconds <= 0)) {
      // Non-positive input gives the shared zero-length array, not null.
      return EMPTY;
    }
    int[] intervals = new int[count];
    for (int i = 0; i < count; i++) {
      // Division happens before the multiply, so seconds=1 and count=3 give 1000/3=333 and marks
      // 333, 666, 999, which fall short of 1000. seconds*1000 overflows int above 2147483 seconds.
      intervals[i] = (seconds * 1000 / count * (i + 1));
    }
    return intervals;
  }
  
  public AbstractOption getObservable()
  {
    return this.observable;
  }
  
  public static boolean isValidUri(String paramString)
    throws IllegalArgumentException
  {
    // The method never returns false: it returns true, or it throws for null and for unparsable
    // input.
    if (paramString == null)
    {
      short s1 = (short)(PcgRandom.getSalt() ^ 0x52D6);
      // decode the obfuscated message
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
      throw new IllegalArgumentException(new String(arrayOfInt, 0, i));
    }
    try
    {
      // The Frame is built only to test parsing. Any exception from it becomes an
      // IllegalArgumentException whose message contains the input.
      new Frame(paramString);
      return true;
    }
    catch (Exception localException)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      short s1 = (short)(SeedSource.getSeedInt() ^ 0x1EB);
      // decode the obfuscated message
      int[] arrayOfInt = new int["".length()];
      StringCursor localCursor = new StringCursor("");
      int i = 0;
      while (localCursor.hasNext())
      {
        int j = localCursor.next();
        CharMapper localMapper = CharMapper.forCodePoint(j);
        arrayOfInt[i] = localMapper.fromCode(localMapper.toCode(j) - (s1 + s1 + i));
        i++;
      }
      String str = localStringBuilder.append(new String(arrayOfInt, 0, i)).append(paramString)
        .append(PairKeyDecoder.decode("", (short)(PcgRandom.getSalt() ^ 0x15B9), (short)(PcgRandom.getSalt() ^ 0xB00))).toString();
      throw new IllegalArgumentException(str);
    }
  }
  
  public void openConnection(String community)
    throws IOException
  {
    // Reads the address and name fields, so address must be set first, as the constructor does
    // before calling this.
    this.connection = new Connection2(this.address, sequence, this.name);
    this.connection.open(community);
  }
  
  public void setObservable(AbstractOption observable)
  {
    this.observable = observable;
  }
  
  public AbstractObserverClient(String address)
    throws IOException
  {
    // Uses a built-in community string and a timeout of 5.
    this(address, ApkIntegrityChecker.decodeRotated("", (short)(ScrambledRandom.getSeedInt() ^ 0x32A9)), 5);
  }
  
  public AbstractObserverClient(String address, String community, int timeout)
    throws IOException
  {
    this.address = address;
    this.timeout = timeout;
    // The connection opens inside the constructor, so a failure to open surfaces as IOException
    // from new.
    openConnection(community);
  }
  
  public Connection2 getConnection()
  {
    return this.connection;
  }
  
  public Object getValue()
    throws TlsException
  {
    if (this.response == null) {
      throw new TlsException();
    }
    return this.response.getKey().toObject();
  }
  
  public void destroyConnection()
  {
    getConnection().destroy();
  }
  
  public void setStarted(boolean started)
  {
    this.started = started;
  }
  
  public Object getResponseData()
    throws TlsException
  {
    if (this.response == null) {
      throw new TlsException();
    }
    return this.response.getValue();
  }
  
  public void start()
  {
    if (!this.started)
    {
      // The flag is set before sending, so later calls do nothing even if sendRequest failed.
      // observable must already be set through setObservable.
      this.started = true;
      this.observable.addObserver(this);
      try
      {
        this.observable.sendRequest();
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
      catch (ConfigException5 localConfigException5)
      {
        localConfigException5.printStackTrace();
      }
    }
  }
  
  public void setConnection(Connection2 connection)
  {
    this.connection = connection;
  }
  
  public void update(Observable option, Object binding)
  {
    // Assumes the notifier is an AbstractOption and the argument is a Binding. Any non-zero status
    // discards the earlier response.
    if (((AbstractOption)option).getErrorStatus() == 0) {
      this.response = ((Binding)binding);
    } else {
      this.response = null;
    }
  }
}
