/*
 * Implements ChannelHolder by forwarding each call to one of four collaborators held in public
 * fields: file and invocation calls go to fileStore, string settings to stringSettings, symbology
 * parameters to symbolDecoder, and session control to controlPort. Only transport is set by the
 * constructor; the other four start null and must be assigned before any method that uses them, or
 * the call throws NullPointerException. Arguments, results and exceptions pass through unchanged.
 */
package app.scanner;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public abstract class ForwardingScanner
  implements ChannelHolder
{
  /**
   * Returned as is by getChannel2 and not used by any forwarding method here.
   */
  public Transport3 transport = null;
  /**
   * Receives the calls that read, set and remove string settings.
   */
  public ItemSource stringSettings = null;
  /**
   * Receives the invoke calls, listItems and readBytes.
   */
  public ScannerCommandApi fileStore = null;
  /**
   * Receives every symbology parameter call.
   */
  public PrinterCommandBase symbolDecoder = null;
  /**
   * Receives the session calls: flush, commit, close, reset and writeRecord.
   */
  public ConnectionControl controlPort = null;
  
  public ForwardingScanner(Transport3 transport)
  {
    this.transport = transport;
  }
  
  @Override
  public void invokeWithArgs(String name, String[] values, String encoding)
    throws ReaderException, UnsupportedEncodingException
  {
    fileStore.invokeWithArgs(name, values, encoding);
  }
  
  @Override
  public void flushPending()
    throws ReaderException
  {
    controlPort.flushPending();
  }
  
  @Override
  public void setSymbolParams(String name, Sized size, int first, int second)
    throws ReaderException, ConfigException7
  {
    symbolDecoder.setSymbolParams(name, size, first, second);
  }
  
  @Override
  public String[] readStringSettings()
    throws ReaderException, ConfigException7
  {
    // Returns whatever array listEntries gives, without filtering or copying here.
    return stringSettings.listEntries();
  }
  
  @Override
  public void configureSymbology(String name, int first, int second, int third, int fourth, boolean flag)
    throws ReaderException, IOException
  {
    symbolDecoder.configureSymbology(name, first, second, third, fourth, flag);
  }
  
  @Override
  public void closeSession()
    throws ReaderException
  {
    controlPort.closeSession();
  }
  
  @Override
  public void invokeWithParamMap(String name, Map<Integer, String> values, String encoding)
    throws ReaderException, UnsupportedEncodingException
  {
    fileStore.invokeWithParamMap(name, values, encoding);
  }
  
  @Override
  public String[] readNamedSettings(String[] names)
    throws ReaderException, ConfigException7
  {
    // The names array is passed through, so any filtering is done by stringSettings.
    return stringSettings.listEntriesFiltered(names);
  }
  
  @Override
  public void invokeWithArray(String name, String[] values)
    throws ReaderException
  {
    fileStore.invokeWithArray(name, values);
  }
  
  @Override
  public void setStringSetting(String name, RangeListener listener)
    throws ReaderException
  {
    // Passes the name and listener to fetchTo; no value is stored by this class.
    stringSettings.fetchTo(name, listener);
  }
  
  @Override
  public void applySymbolParams(Sized size, int first, int second, int third, int fourth, boolean flag)
    throws ReaderException
  {
    symbolDecoder.applySymbolParams(size, first, second, third, fourth, flag);
  }
  
  @Override
  public void commitChanges()
    throws ReaderException
  {
    controlPort.commitChanges();
  }
  
  @Override
  public void setSymbolRange(String name, String value, int first, int second)
    throws ReaderException, ConfigException7, IOException
  {
    symbolDecoder.setSymbolRange(name, value, first, second);
  }
  
  @Override
  public void removeStringSetting(String name)
    throws ReaderException
  {
    // Only calls fetch with the name; this class keeps no settings of its own.
    stringSettings.fetch(name);
  }
  
  @Override
  public void setSymbolLimit(String name, int first, int second)
    throws ReaderException, IOException
  {
    symbolDecoder.setSymbolLimit(name, first, second);
  }
  
  @Override
  public Transport3 getChannel2()
  {
    return transport;
  }
  
  @Override
  public RankedName[] listItems(String name)
  {
    return fileStore.listItems(name);
  }
  
  @Override
  public void writeRecord(String value)
    throws ReaderException
  {
    controlPort.writeRecord(value);
  }
  
  @Override
  public void reset()
    throws ReaderException
  {
    controlPort.reset();
  }
  
  @Override
  public byte[] readBytes(String name)
    throws ReaderException
  {
    return fileStore.readBytes(name);
  }
  
  @Override
  public void invokeWithMap(String name, Map<Integer, String> values)
    throws ReaderException
  {
    fileStore.invokeWithMap(name, values);
  }
}
