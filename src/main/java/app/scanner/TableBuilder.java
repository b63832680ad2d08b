/*
 * Builds a UsbSerialProber from a new DecoderRegistry in which four numeric id pairs are each
 * registered to ScannerSerialDriver. Each call creates a fresh registry.
 */
package app.scanner;

public class TableBuilder {

  public static UsbSerialProber buildTable() {
    DecoderRegistry table = new DecoderRegistry();

    table.register(5840, 2174, ScannerSerialDriver.class);
    table.register(1504, 5889, ScannerSerialDriver.class);
    table.register(1504, 6400, ScannerSerialDriver.class);
    table.register(1504, 4608, ScannerSerialDriver.class);

    return new UsbSerialProber(table);
  }

}
