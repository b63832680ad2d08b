/*
 * Adapts a ChannelHolder to RemoteFileStore: each method calls the matching delegate method and
 * turns any ReaderException into a ConfigException3 built only from its message, while
 * UnsupportedEncodingException passes through unchanged.
 */
package app.scanner;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TranslatingScanner
  implements RemoteFileStore
{
  public ChannelHolder delegate;
  
  public TranslatingScanner(ChannelHolder holder)
  {
    delegate = holder;
  }
  
  @Override
  public void writeFiles(String name, String[] values, String encoding)
    throws ConfigException3, UnsupportedEncodingException
  {
    try
    {
      delegate.invokeWithArgs(name, values, encoding);
    }
    catch (ReaderException readerException)
    {
      throw new ConfigException3(readerException.getMessage());
    }
  }
  
  @Override
  public void writeMappedFiles(String name, Map<Integer, String> values, String encoding)
    throws ConfigException3, UnsupportedEncodingException
  {
    try
    {
      delegate.invokeWithParamMap(name, values, encoding);
    }
    catch (ReaderException readerException)
    {
      throw new ConfigException3(readerException.getMessage());
    }
  }
  
  @Override
  public void deleteFiles(String name, String[] values)
    throws ConfigException3
  {
    try
    {
      delegate.invokeWithArray(name, values);
    }
    catch (ReaderException readerException)
    {
      throw new ConfigException3(readerException.getMessage());
    }
  }
  
  @Override
  public ResultStatus[] listEntries(String name)
  {
    // listItems declares no checked exception, so this method needs no translation.
    RankedName[] items = delegate.listItems(name);
    List list = new ArrayList();
    // A null array from the delegate throws NullPointerException here; otherwise each item becomes
    // a ResultStatus of its rank and label.
    for (RankedName item : items) {
      list.add(new ResultStatus(item.rank, item.label));
    }
    // Output order matches the delegate's order, and an empty input gives an empty array.
    return (ResultStatus[])list.toArray(new ResultStatus[0]);
  }
  
  @Override
  public byte[] readFile(String name)
    throws ConfigException3
  {
    try
    {
      return delegate.readBytes(name);
    }
    catch (ReaderException readerException)
    {
      throw new ConfigException3(readerException.getMessage());
    }
  }
  
  @Override
  public void setHeaders(String name, Map<Integer, String> values)
    throws ConfigException3
  {
    try
    {
      delegate.invokeWithMap(name, values);
    }
    catch (ReaderException readerException)
    {
      throw new ConfigException3(readerException.getMessage());
    }
  }
}
