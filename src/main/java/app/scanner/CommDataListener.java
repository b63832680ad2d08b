/*
 * Callback interface through which received communication data is handed over as a ReadBuffer.
 */
package app.scanner;

public abstract interface CommDataListener
{
  public abstract void commDataDel(ReadBuffer buffer);
}
