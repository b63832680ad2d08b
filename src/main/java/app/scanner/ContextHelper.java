/*
 * Attaches a ScanController to an Android context, with the discovery listener wrapped in a
 * FileSourceAdapter. A ReaderException is turned into a ConfigException3 that carries its
 * localized message.
 */
package app.scanner;

import android.content.Context;

public class ContextHelper
{
  public static void attach(Context context, PrinterDiscoveryListener listener)
    throws ConfigException3, InterruptedException
  {
    try
    {
      ScanController.attach(context, new FileSourceAdapter(listener));
    }
    catch (ReaderException e)
    {
      throw new ConfigException3(e.getLocalizedMessage());
    }
  }
}
