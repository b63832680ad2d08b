/*
 * Callbacks a printer discovery reports to: a printer that was found, an error message, and
 * completion.
 */
package app.scanner;

public interface PrinterDiscoveryListener {
   void discoveryError(String message);

   void discoveryFinished();

   void foundPrinter(NamedValue4 printer);
}
