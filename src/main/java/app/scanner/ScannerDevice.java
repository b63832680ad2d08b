/*
 * Describes a scanner device by its name, its type name and a Host configuration.
 */
package app.scanner;

public abstract interface ScannerDevice
{
  public abstract String getName();
  
  public abstract String getTypeName();
  
  public abstract Host getConfig();
}
