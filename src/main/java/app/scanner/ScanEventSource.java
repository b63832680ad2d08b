/*
 * Closeable source that takes scan, error and status listeners; its close declares no IOException.
 */
package app.scanner;

import java.io.Closeable;

public abstract interface ScanEventSource
  extends Closeable
{
  public abstract void addScanListener(PropertyMap paramPropertyMap);
  
  public abstract void addErrorListener(RowCursor paramRowCursor);
  
  public abstract void close();
  
  public abstract void addStatusListener(ConfigMarker paramConfigMarker);
}
