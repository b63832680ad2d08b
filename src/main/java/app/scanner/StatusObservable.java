/*
 * Loads statuses from a Source2 query through the Framework10 base class. It keeps only the status
 * at index 0 and sends that one status to its Observers when notified.
 */
package app.scanner;

import java.io.IOException;
import java.util.Observer;

public class StatusObservable extends Framework10 {

  public static final String TAG;

  public Status currentStatus;

  static
  {
    int mask = RandomSource2.getSeedValue() ^ (0x63bfcb47 ^ 0xc214fb44);
    TAG = CryptoUtil.decodeXorStringB("", (short)(ScrambledRandom.getSeedInt() ^ mask));
  }


  public StatusObservable(Source2 source )
  {
    super(source );
  }

  public StatusObservable( Source2 source, String query)
    throws ConfigException5, IOException
  {
     this( source, query, null );
  }

  /**
   * The initial observer is added before setQuery and load, so it can receive any notification
   * that loading triggers.
   */
  public StatusObservable( Source2 source, String query, Observer initialObserver )
    throws ConfigException5, IOException
  {
    super( source );
    if( initialObserver != null ) addObserver( initialObserver);
    setQuery( query );
    load();
  
  }

  @Override
  public void setStatusAt( int index, Status status )
  {
    // Statuses at any other index are dropped, so currentStatus reflects only index 0.
    if( index == 0 )
        currentStatus = status;
  }

  @Override
  public void notifyStatusChanged()
  {
        notifyObservers( currentStatus );
  }


}
